/*
 * Fills the glideRequestManager field of an EpisodeViewActivity from a Dagger provider. The
 * constructor, or create, stores the provider. injectMembers asks the provider for a
 * RequestManager and passes it to the static injectGlideRequestManager. That method writes the
 * field directly, so the field must stay visible inside this package.
 */
package com.module.common.view.workhome.episodeview;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EpisodeViewActivityMembersInjector implements MembersInjector<EpisodeViewActivity> {
    private final Provider<RequestManager> glideRequestManagerProvider;

    public EpisodeViewActivityMembersInjector(Provider<RequestManager> glideRequestManagerProvider) {
        this.glideRequestManagerProvider = glideRequestManagerProvider;
    }

    public static MembersInjector<EpisodeViewActivity> create(
            Provider<RequestManager> glideRequestManagerProvider) {
        return new EpisodeViewActivityMembersInjector(glideRequestManagerProvider);
    }

    @Override
    public void injectMembers(EpisodeViewActivity instance) {
        // A fresh get on the provider runs for every injection; whether the same RequestManager
        // comes back each time depends on the scope behind the provider, not on this class.
        injectGlideRequestManager(instance, glideRequestManagerProvider.get());
    }

    @InjectedFieldSignature("com.module.common.view.workhome.episodeview.EpisodeViewActivity.glideRequestManager")
    public static void injectGlideRequestManager(EpisodeViewActivity instance,
                                                 RequestManager glideRequestManager) {
        instance.glideRequestManager = glideRequestManager;
    }
}
