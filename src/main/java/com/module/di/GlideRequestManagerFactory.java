/*
 * Supplies a Glide RequestManager tied to an Activity, under the activity scope. get takes the
 * Activity from its provider and passes it to provideGlideRequestManager. That method calls
 * RequestManagerModule.provideRequestManager and throws if the result is null. RequestManager is
 * the type EpisodeViewActivityMembersInjector writes into the activity's field.
 */
package com.module.di;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GlideRequestManagerFactory implements Factory<RequestManager> {
    private final Provider<Activity> activityProvider;

    public GlideRequestManagerFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public RequestManager get() {
        return provideGlideRequestManager(activityProvider.get());
    }

    public static GlideRequestManagerFactory create(Provider<Activity> activityProvider) {
        return new GlideRequestManagerFactory(activityProvider);
    }

    public static RequestManager provideGlideRequestManager(Activity activity) {
        return Preconditions.checkNotNullFromProvides(RequestManagerModule.INSTANCE.provideRequestManager(activity));
    }
}
