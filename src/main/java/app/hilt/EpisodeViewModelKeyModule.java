/*
 * Installs EpisodeViewModel_HiltModules.KeyModule in Hilt's ActivityRetainedComponent, the partner
 * of its BindsModule in ViewModelComponent; the body is empty.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.module.common.view.workhome.episodeview.EpisodeViewModel_HiltModules.KeyModule")
public class EpisodeViewModelKeyModule {
}
