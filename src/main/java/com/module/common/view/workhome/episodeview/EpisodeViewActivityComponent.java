/*
 * Hilt entry point installed in the activity component; calling inject hands an
 * EpisodeViewActivity to Dagger so that its injected fields get filled.
 */
package com.module.common.view.workhome.episodeview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = EpisodeViewActivity.class
)
public interface EpisodeViewActivityComponent {
    void inject(EpisodeViewActivity episodeViewActivity);
}
