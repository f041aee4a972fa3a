/*
 * Registers ComicsApplication_GeneratedInjector as an entry point of Hilt's SingletonComponent;
 * the empty class only carries this annotation.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.module.common.ComicsApplication_GeneratedInjector")
public class ComicsApplicationInjector {
}
