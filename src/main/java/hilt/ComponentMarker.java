package hilt;

import annotations.ComponentAnnotation;

/**
 * Declares no members; it carries meaning only through its two annotations.
 */
@ComponentAnnotation
@dagger.hilt.a_2
public interface ComponentMarker
{
  
}
