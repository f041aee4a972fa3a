/*
 * Hilt module installed in the singleton component, so each object it provides is built once and
 * shared across the whole app. The OkHttpClient built here is passed into provideRetrofit, which
 * adds the base URL, the RxJava3 call adapter and the Gson converter; RepositoryModule then uses
 * that Retrofit to create ComicApi. The WorksDao from provideWorksDBService is injected into the
 * TendencyUpdateModule provider, so both use the same database access object. TestData and
 * ContextInfo are simple application-wide values.
 */
package com.module.di

import android.app.Application
import com.module.common.cfg.AdConfig
import com.module.common.db.WorksDao
import com.module.common.http.common.ApiEndpoints
import com.module.common.util.ContextInfo
import com.module.common.view.user.preferredgenre.TendencyUpdateModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideTestData(): TestData {
        return TestData("test data 1")
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // When the kill switch is on, HTTP traffic is not logged at all; otherwise full request
        // and response bodies, with headers, go to the log.
        if (AdConfig.isKillSwitch()) {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        }
        // Connect, read and write each wait at most 30 seconds before the call fails with a
        // timeout.
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        client: OkHttpClient
    ): Retrofit {

        // The base URL is read once here, so it stays fixed for the singleton's lifetime.
        return Retrofit.Builder()
            .baseUrl(ApiEndpoints.getBaseUrl())
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun providePreferredGenreService(
        application: Application,
        worksDBService: WorksDao
    ): TendencyUpdateModule {
        return TendencyUpdateModule(application, worksDBService)
    }


    @Provides
    @Singleton
    fun provideAppUtils(
        application: Application
    ): ContextInfo {
        return ContextInfo(application)
    }

    @Provides
    @Singleton
    fun provideWorksDBService(
        application: Application
    ): WorksDao {
        // Obtained through WorksDao.getInstance rather than a constructor.
        return WorksDao.getInstance(application)
    }

}
