/*
 * Registers EpisodeViewModel with Hilt's ViewModel lookup in two parts that must use the same
 * class-name string. ViewModelKeyModule adds that name to the key set held for the retained
 * activity, which marks the class as a Hilt ViewModel. ViewModelBindingModule maps the same name
 * to an EpisodeViewModel inside the ViewModel component. If the two strings drift apart, the key
 * set and the map no longer match.
 */
package com.module.common.view.workhome.episodeview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
        topLevelClass = EpisodeViewModel.class
)
public final class EpisodeViewModelHiltModules {
    private EpisodeViewModelHiltModules() {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @Module
    public static final class ViewModelKeyModule {
        private ViewModelKeyModule() {
        }

        @HiltViewModelMap.KeySet
        @IntoSet
        @Provides
        public static String provideViewModelKey() {
            return "com.module.common.view.workhome.episodeview.EpisodeViewModel";
        }
    }

    @InstallIn(ViewModelComponent.class)
    @Module
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @IntoMap
        @StringKey("com.module.common.view.workhome.episodeview.EpisodeViewModel")
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(EpisodeViewModel viewModel);
    }
}
