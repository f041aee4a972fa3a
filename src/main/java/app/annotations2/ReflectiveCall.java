/*
 * Declares a qualifier below NoBoundsMarker. Its three array elements have no defaults, so each
 * use must give all three. It has no TargetLocations, so it may appear on any type use.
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
@SubtypeOf(NoBoundsMarker.class)
public @interface ReflectiveCall {

    String[] className();

    int[] params();

    String[] methodName();
}
