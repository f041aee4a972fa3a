package qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.f0_2;
import org.checkerframework.framework.qual.h_2;

/**
 * Passes an empty array to f0_2, whereas LowerBoundString passes Bottom there.
 */
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@f0_2({})
@h_2
public @interface Bottom {}
