/*
 * Registers MainFrameActivity_GeneratedInjector as an entry point of Hilt's ActivityComponent; the
 * empty class only carries this annotation.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.module.common.view.main.MainFrameActivity_GeneratedInjector")
public class MainFrameActivityInjector {
}
