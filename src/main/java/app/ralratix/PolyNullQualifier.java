package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.f0_2;
import org.checkerframework.framework.qual.h_2;
import org.checkerframework.framework.qual.q_2;

/**
 * The empty f0_2 array names no class, ending the chain that AliasQualifier and BoundQualifier
 * lead into.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({})
@h_2
@q_2
public @interface PolyNullQualifier {
}
