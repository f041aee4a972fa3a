@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("RxViewPager2")
@file:JvmMultifileClass

package com.jakewharton.rxbinding4.viewpager2

import androidx.annotation.CheckResult
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.core.Observable

/**
 * Create an observable of page scroll state change events for `view`.
 */
@CheckResult
public fun ViewPager2.pageScrollStateChanges(): Observable<Int> =
    PageScrollStateChangedObservable(this)
