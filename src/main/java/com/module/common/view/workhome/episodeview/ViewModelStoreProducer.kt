/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels kept there are scoped to that
 * activity and survive configuration changes.
 */
package com.module.common.view.workhome.episodeview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 返回 activity 的 ViewModelStore。
 */
internal class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
