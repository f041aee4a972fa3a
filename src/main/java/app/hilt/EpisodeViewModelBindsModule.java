/*
 * Installs EpisodeViewModel_HiltModules.BindsModule in Hilt's ViewModelComponent, paired with its
 * KeyModule registered for ActivityRetainedComponent; the body is empty.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.module.common.view.workhome.episodeview.EpisodeViewModel_HiltModules.BindsModule")
public class EpisodeViewModelBindsModule {
}
