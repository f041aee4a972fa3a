/*
 * Creates the ComicApi Retrofit interface from the singleton Retrofit and keeps one instance per
 * activity-retained scope, so it survives configuration changes.
 */
package com.module.di

import app.api.ComicApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import retrofit2.Retrofit

/**
 * RepositoryModule provides repository dependencies
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
object RepositoryModule {

    @Provides
    @ActivityRetainedScoped
    fun provideComicApi(retrofit: Retrofit): ComicApi {
        return retrofit.create(ComicApi::class.java)
    }
}
