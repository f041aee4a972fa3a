/*
 * Hilt entry point in the singleton component that injects dependencies into ComicsApplication.
 */
package com.module.common;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ComicsApplication.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ComicsComponent {
    void injectComicsApplication(ComicsApplication comicsApplication);
}
