package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.e_2;
import org.checkerframework.framework.qual.f0_2;
import org.checkerframework.framework.qual.g0_2;
import org.checkerframework.framework.qual.i0_2;

/**
 * Points f0_2 at AliasQualifier, which in turn points at PolyNullQualifier, so this sits two links
 * above the end of that chain.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e_2(value = i0_2.LOWER_BOUND)
@f0_2(AliasQualifier.class)
@g0_2({
        i0_2.EXPLICIT_LOWER_BOUND,
        i0_2.EXPLICIT_UPPER_BOUND
})
public @interface BoundQualifier {
}
