/*
 * Fills MainFrameActivity's testModule field with a TestData taken from the provider.
 * injectMembers fetches a value and hands it to the static setter, which can also be called
 * directly with any value.
 */
package com.module.common.view.main;

import com.module.di.TestData;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainFrameActivityMembersInjector implements MembersInjector<MainFrameActivity> {
  private final Provider<TestData> moduleProvider;

  public MainFrameActivityMembersInjector(Provider<TestData> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static MembersInjector<MainFrameActivity> create(Provider<TestData> moduleProvider) {
    return new MainFrameActivityMembersInjector(moduleProvider);
  }

  @Override
  public void injectMembers(MainFrameActivity instance) {
    // Asks the provider on every call, so whether instances are shared depends on how the provider
    // is scoped.
    injectTestModule(instance, moduleProvider.get());
  }

  @InjectedFieldSignature("com.module.common.view.main.MainFrameActivity.testModule")
  public static void injectTestModule(MainFrameActivity instance, TestData testModule) {
    instance.testModule = testModule;
  }
}
