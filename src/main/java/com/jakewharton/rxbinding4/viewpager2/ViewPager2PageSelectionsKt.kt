@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("RxViewPager2")
@file:JvmMultifileClass

package com.jakewharton.rxbinding4.viewpager2

import androidx.annotation.CheckResult
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding4.InitialValueObservable

/**
 * Create an observable of page indices, starting with the current page, for `view`.
 */
@CheckResult
public fun ViewPager2.pageSelections(): InitialValueObservable<Int> =
    PageSelectedObservable(this)
