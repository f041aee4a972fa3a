package com.jakewharton.rxbinding4.viewpager;

import androidx.annotation.CheckResult;
import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;

// Multi-file facade; each method delegates to one of the parts listed in d1.
@Metadata(
   mv = {1, 4, 0},
   bv = {1, 0, 3},
   k = 4,
   d1 = {"com/jakewharton/rxbinding4/viewpager/c", "com/jakewharton/rxbinding4/viewpager/d", "com/jakewharton/rxbinding4/viewpager/e"},
   d2 = {}
)
public final class b_2 {
   // Each method only forwards the pager and returns the result unchanged: a forwards to the
   // PageScrolled part, b to PageScrollStateChanged, c to PageSelected. No check or wrapping is added here.
   @NotNull
   @CheckResult
   public static final io.reactivex.rxjava3.core.Observable<ViewPagerPageScrollEvent> a(@NotNull ViewPager pager) {
      return RxViewPager__ViewPagerPageScrolledObservableKt.pageScrollEvents(pager);
   }

   @NotNull
   @CheckResult
   public static final io.reactivex.rxjava3.core.Observable<Integer> b(@NotNull ViewPager pager) {
      return RxViewPager__ViewPagerPageScrollStateChangedObservableKt.pageScrollStateChanges(pager);
   }

   @NotNull
   @CheckResult
   public static final com.jakewharton.rxbinding4.InitialValueObservable<Integer> c(@NotNull ViewPager pager) {
      return RxViewPager__ViewPagerPageSelectedObservableKt.pageSelections(pager);
   }
}
