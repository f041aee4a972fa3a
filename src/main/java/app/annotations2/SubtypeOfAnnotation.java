/*
 * Declares a qualifier below NoBoundsAnnotation that requires a string array. It has no
 * TargetLocations, so it may be written on any type use, and BoundedAnnotation sits beneath it.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@SubtypeOf(NoBoundsAnnotation.class)
public @interface SubtypeOfAnnotation {
    String[] value();
}
