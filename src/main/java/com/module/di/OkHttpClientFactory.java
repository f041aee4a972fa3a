/*
 * Supplies the singleton OkHttpClient and needs no inputs. create returns one shared factory from
 * a lazily loaded holder. Each get calls AppModule.provideOkHttpClient and throws if it returns
 * null. RetrofitFactory takes a client of this type as its only dependency.
 */
package com.module.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public static OkHttpClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient());
    }

    private static final class InstanceHolder {
        private static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();
    }
}
