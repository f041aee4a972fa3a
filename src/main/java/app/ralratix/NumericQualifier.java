package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.LiteralKind;

/**
 * Points SubtypeOf at PolyNullMarker, not PolyNullQualifier; the two are declared identically, so only
 * the class literal tells them apart.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierForLiterals({
        LiteralKind.INT,
        LiteralKind.LONG,
        LiteralKind.FLOAT,
        LiteralKind.DOUBLE,
        LiteralKind.BOOLEAN
})
@SubtypeOf(PolyNullMarker.class)
public @interface NumericQualifier {
}
