/*
 * Registers module com.module.di.ApiModule into Hilt's ActivityRetainedComponent; the empty class
 * only carries this annotation.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.module.di.ApiModule")
public class ApiModule {
}
