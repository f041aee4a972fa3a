package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.b0_2;
import org.checkerframework.framework.qual.f0_2;
import org.checkerframework.framework.qual.s_2;

/**
 * Points f0_2 at PolyNullMarker, not PolyNullQualifier; the two are declared identically, so only
 * the class literal tells them apart.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@b0_2({
        s_2.INT,
        s_2.LONG,
        s_2.FLOAT,
        s_2.DOUBLE,
        s_2.BOOLEAN
})
@f0_2(PolyNullMarker.class)
public @interface NumericQualifier {
}
