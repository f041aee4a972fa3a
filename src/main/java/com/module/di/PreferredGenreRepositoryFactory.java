/*
 * Supplies TendencyUpdateModule under the singleton scope; building it needs both the Application
 * and a WorksDao. get pulls one value from each provider, Application first, and hands both to
 * providePreferredGenreRepository. That method calls AppModule.providePreferredGenreService and
 * throws if it gets null back.
 */
package com.module.di;

import android.app.Application;

import com.module.common.db.WorksDao;
import com.module.common.view.user.preferredgenre.TendencyUpdateModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PreferredGenreRepositoryFactory implements Factory<TendencyUpdateModule> {
    private final Provider<Application> applicationProvider;

    private final Provider<WorksDao> databaseProvider;

    public PreferredGenreRepositoryFactory(Provider<Application> applicationProvider,
                                           Provider<WorksDao> databaseProvider) {
        this.applicationProvider = applicationProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public TendencyUpdateModule get() {
        // Both providers are read on every call and no result is stored, so repeated get calls
        // each reach the module.
        return providePreferredGenreRepository(applicationProvider.get(), databaseProvider.get());
    }

    public static PreferredGenreRepositoryFactory create(Provider<Application> applicationProvider,
                                                         Provider<WorksDao> databaseProvider) {
        return new PreferredGenreRepositoryFactory(applicationProvider, databaseProvider);
    }

    public static TendencyUpdateModule providePreferredGenreRepository(Application application,
                                                                       WorksDao database) {
        // A null from the module throws here, at provision time, rather than later inside whatever
        // receives the repository.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferredGenreService(application, database));
    }
}
