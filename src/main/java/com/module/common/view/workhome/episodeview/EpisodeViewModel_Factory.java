/*
 * Builds EpisodeViewModel objects for Dagger. The factory keeps five providers: API service, app
 * preferences, works DAO, genre-tendency repository and SavedStateHandle. get pulls one value from
 * each, in constructor order, and hands them to newInstance, which calls the EpisodeViewModel
 * constructor. create is the static way to build the factory, and newInstance can also be called
 * directly with ready values.
 */
package com.module.common.view.workhome.episodeview;

import androidx.lifecycle.SavedStateHandle;

import app.api.ComicApi;

import com.module.common.db.WorksDao;
import com.module.common.util.ContextInfo;
import com.module.common.view.user.preferredgenre.TendencyUpdateModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EpisodeViewModel_Factory implements Factory<EpisodeViewModel> {
    private final Provider<ComicApi> apiServiceProvider;

    private final Provider<ContextInfo> appPreferencesProvider;

    private final Provider<WorksDao> databaseProvider;

    private final Provider<TendencyUpdateModule> preferredGenreRepositoryProvider;

    // Read on every get call like the other providers, so nothing is cached here; each new
    // EpisodeViewModel receives whatever handle this provider returns at that moment.
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public EpisodeViewModel_Factory(Provider<ComicApi> apiServiceProvider,
                                    Provider<ContextInfo> appPreferencesProvider,
                                    Provider<WorksDao> databaseProvider,
                                    Provider<TendencyUpdateModule> preferredGenreRepositoryProvider,
                                    Provider<SavedStateHandle> savedStateHandleProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.databaseProvider = databaseProvider;
        this.preferredGenreRepositoryProvider = preferredGenreRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public EpisodeViewModel get() {
        // The argument order must match newInstance's parameters. All five types differ, so a
        // swapped pair fails to compile instead of silently mixing values up.
        return newInstance(apiServiceProvider.get(), appPreferencesProvider.get(), databaseProvider.get(), preferredGenreRepositoryProvider.get(), savedStateHandleProvider.get());
    }

    public static EpisodeViewModel_Factory create(Provider<ComicApi> apiServiceProvider,
                                                  Provider<ContextInfo> appPreferencesProvider,
                                                  Provider<WorksDao> databaseProvider,
                                                  Provider<TendencyUpdateModule> preferredGenreRepositoryProvider,
                                                  Provider<SavedStateHandle> savedStateHandleProvider) {
        return new EpisodeViewModel_Factory(apiServiceProvider, appPreferencesProvider, databaseProvider, preferredGenreRepositoryProvider, savedStateHandleProvider);
    }

    public static EpisodeViewModel newInstance(ComicApi apiService,
                                               ContextInfo appPreferences,
                                               WorksDao database,
                                               TendencyUpdateModule preferredGenreRepository,
                                               SavedStateHandle savedStateHandle) {
        // No null checks happen here; whatever each provider returned reaches the ViewModel
        // constructor unchanged.
        return new EpisodeViewModel(apiService, appPreferences, database, preferredGenreRepository, savedStateHandle);
    }
}
