package com.module.common;

import dagger.hilt.InstallIn;

@InstallIn(s4.a_2.class)
@r4.a_2(
    topLevelClass = ComicsApplication.class
)
@t4.e_2
public interface ComicsComponent {
    /**
     * Member-injects the application instance passed in.
     */
    void inject(ComicsApplication comicsApplication);
}
