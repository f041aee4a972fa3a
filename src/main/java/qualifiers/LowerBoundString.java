package qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.b0_2;
import org.checkerframework.framework.qual.e_2;
import org.checkerframework.framework.qual.f0_2;
import org.checkerframework.framework.qual.i0_2;
import org.checkerframework.framework.qual.s_2;

/**
 * Usable on type uses and type parameters and kept at runtime; its f0_2 argument ties it to
 * Bottom, so renaming Bottom means updating this reference.
 */
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@b0_2(s_2.STRING)
@e_2(i0_2.LOWER_BOUND)
@f0_2(Bottom.class)
public @interface LowerBoundString {}
