/*
 * Supplies one Glide RequestManager per activity instance; because Glide.with receives the
 * activity, image loads follow that activity's lifecycle and stop when it is destroyed.
 */
package com.module.di

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

/**
 * RequestManagerModule provides a Glide RequestManager bound to an activity.
 */

@Module
@InstallIn(ActivityComponent::class)
object RequestManagerModule {

    @Provides
    @ActivityScoped
    fun provideRequestManager(activity: Activity): RequestManager {
        return Glide.with(activity)
    }

}
