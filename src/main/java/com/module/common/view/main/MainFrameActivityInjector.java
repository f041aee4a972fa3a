/*
 * An entry point in the Hilt activity component that injects the fields of a MainFrameActivity.
 */
package com.module.common.view.main;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MainFrameActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainFrameActivityInjector {
    void inject(MainFrameActivity activity);
}
