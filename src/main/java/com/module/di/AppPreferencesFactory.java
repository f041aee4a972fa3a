/*
 * Supplies ContextInfo from the Application under the singleton scope. get fetches the Application
 * from its provider and hands it to provideAppPreferences. That method calls
 * AppModule.provideAppUtils and throws if it returns null.
 */
package com.module.di;

import android.app.Application;

import com.module.common.util.ContextInfo;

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
public final class AppPreferencesFactory implements Factory<ContextInfo> {
    private final Provider<Application> applicationProvider;

    public AppPreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ContextInfo get() {
        return provideAppPreferences(applicationProvider.get());
    }

    public static AppPreferencesFactory create(Provider<Application> applicationProvider) {
        return new AppPreferencesFactory(applicationProvider);
    }

    // Static, so a caller that already holds an Application can obtain ContextInfo without
    // building a factory or a provider.
    public static ContextInfo provideAppPreferences(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppUtils(application));
    }
}
