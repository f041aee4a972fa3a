/*
 * Supplies WorksDao from the Application under the singleton scope. get fetches the Application
 * from its provider and passes it to provideAppDatabase. That method calls
 * AppModule.provideWorksDBService and turns a null result into an exception. The factory keeps
 * only the provider and no WorksDao of its own, so each get calls the module again.
 */
package com.module.di;

import android.app.Application;

import com.module.common.db.WorksDao;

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
public final class AppDatabaseFactory implements Factory<WorksDao> {
    private final Provider<Application> applicationProvider;

    public AppDatabaseFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WorksDao get() {
        return provideAppDatabase(applicationProvider.get());
    }

    public static AppDatabaseFactory create(Provider<Application> applicationProvider) {
        return new AppDatabaseFactory(applicationProvider);
    }

    public static WorksDao provideAppDatabase(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorksDBService(application));
    }
}
