/*
 * Supplies the ComicApi service to Dagger under the retained-activity scope. get takes a Retrofit
 * from its provider and passes it to provideApiService. That method asks RepositoryModule to build
 * the API and throws if the result is null. The factory itself stores no ComicApi; every get
 * reaches the module again.
 */
package com.module.di;

import app.api.ComicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiServiceFactory implements Factory<ComicApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ComicApi get() {
        return provideApiService(retrofitProvider.get());
    }

    public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }

    public static ComicApi provideApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideComicApi(retrofit));
    }
}
