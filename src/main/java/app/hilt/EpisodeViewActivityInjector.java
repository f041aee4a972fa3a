/*
 * Registers EpisodeViewActivity_GeneratedInjector as an entry point of Hilt's ActivityComponent;
 * the empty class only carries this annotation.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.module.common.view.workhome.episodeview.EpisodeViewActivity_GeneratedInjector")
public class EpisodeViewActivityInjector {
}
