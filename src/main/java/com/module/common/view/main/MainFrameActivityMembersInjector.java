package com.module.common.view.main;

import com.module.di.TestData;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import g4.g_2;
import n5.c_2;

@r_2
@e_2
public final class MainFrameActivityMembersInjector implements g_2<MainFrameActivity> {
  private final c_2<TestData> moduleProvider;

  public MainFrameActivityMembersInjector(c_2<TestData> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static g_2<MainFrameActivity> create(c_2<TestData> moduleProvider) {
    return new MainFrameActivityMembersInjector(moduleProvider);
  }

  @Override
  public void a(MainFrameActivity instance) {
    // Calls the provider on every injection; whether this gives a shared instance depends on how
    // TestData is bound.
    injectTestModule(instance, moduleProvider.get());
  }

  @InjectedFieldSignature("com.module.common.view.main.MainFrameActivity.testModule")
  public static void injectTestModule(MainFrameActivity instance, TestData testModule) {
    // Assigns the field directly, so testModule must be visible from this package.
    instance.testModule = testModule;
  }
}
