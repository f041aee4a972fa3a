/*
 * Returns the activity's default ViewModel factory, reading it anew on each invoke instead of
 * capturing it at construction.
 */
package com.module.common.view.workhome.episodeview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 返回 activity 默认的 ViewModelProvider.Factory。
 */
internal class FactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
