/*
 * Supplies EpisodeViewModel's key string to Hilt's ViewModel key set. create returns one shared
 * instance from a holder class. get delegates to provideKeySet, which calls the module method and
 * throws if that method returns null.
 */
package com.module.common.view.workhome.episodeview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EpisodeViewModelKeySetFactory implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static EpisodeViewModelKeySetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(EpisodeViewModelHiltModules.ViewModelKeyModule.provideViewModelKey());
    }

    // Java class initialisation builds this single instance lazily and thread-safely, on the first
    // create call, without explicit locking.
    private static final class InstanceHolder {
        private static final EpisodeViewModelKeySetFactory INSTANCE = new EpisodeViewModelKeySetFactory();
    }
}
