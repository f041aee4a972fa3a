package com.module.common.view.main;

import dagger.hilt.InstallIn;

@InstallIn(i4.a_2.class)
@r4.a_2(
        topLevelClass = MainFrameActivity.class
)
@t4.e_2
public interface MainFrameActivityInjector {
    /**
     * Called from MainFrameBaseActivity.injectActivity to fill MainFrameActivity's injected
     * fields.
     */
    void inject(MainFrameActivity activity);
}
