/*
 * Supplies TestData under the singleton scope. create returns one shared factory kept in a holder
 * class. Each get calls AppModule.provideTestData through provideAppConfig, which throws if the
 * result is null.
 */
package com.module.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppConfigFactory implements Factory<TestData> {
    @Override
    public TestData get() {
        return provideAppConfig();
    }

    public static AppConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TestData provideAppConfig() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTestData());
    }

    // Loaded on the first create call, so the shared factory is built lazily and only once.
    private static final class InstanceHolder {
        private static final AppConfigFactory INSTANCE = new AppConfigFactory();
    }
}
