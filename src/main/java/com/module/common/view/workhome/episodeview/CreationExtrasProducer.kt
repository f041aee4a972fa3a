/*
 * Yields CreationExtras for ViewModel creation, choosing the source each time it is invoked rather
 * than at construction.
 */
package com.module.common.view.workhome.episodeview

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用 producer 提供的 CreationExtras，为空时回退到 activity 默认的 CreationExtras。
 */
internal class CreationExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The fallback triggers only when producer itself is null, since a supplied producer returns
     * non-null CreationExtras.
     */
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
