/*
 * Declares an empty Hilt component interface scoped with the Singleton annotation.
 */
package hilt;

import javax.inject.Singleton;

@Singleton
@dagger.hilt.DefineComponent
public interface ComponentMarker
{
  
}
