/*
 * Registers module com.module.di.ActivityModule into Hilt's ActivityComponent; the empty class
 * only carries this annotation.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", modules = "com.module.di.ActivityModule")
public class ActivityModule {
}
