/*
 * Registers module com.module.di.AppModule into Hilt's SingletonComponent; the empty class only
 * carries this annotation.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", modules = "com.module.di.AppModule")
public class AppModule {
}
