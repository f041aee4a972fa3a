package com.jakewharton.rxbinding4.viewpager2;

import androidx.annotation.CheckResult;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;

// Multi-file facade; each method delegates to one of the parts listed in d1.
@Metadata(
   mv = {1, 4, 0},
   bv = {1, 0, 3},
   k = 4,
   d1 = {"com/jakewharton/rxbinding4/viewpager2/g", "com/jakewharton/rxbinding4/viewpager2/h", "com/jakewharton/rxbinding4/viewpager2/i"},
   d2 = {}
)
public final class f_2 {
   // Each method only forwards the pager and returns the part's result unchanged: a forwards to
   // PageScrolled, b to PageScrollStateChanged, c to PageSelected. Nothing is checked or added here.
   @NotNull
   @CheckResult
   public static final io.reactivex.rxjava3.core.Observable<PageScrollEvent> a(@NotNull androidx.viewpager2.widget.ViewPager2 pager) {
      return RxViewPager2__PageScrolledObservableKt.pageScrollEvents(pager);
   }

   @NotNull
   @CheckResult
   public static final io.reactivex.rxjava3.core.Observable<Integer> b(@NotNull androidx.viewpager2.widget.ViewPager2 pager) {
      return RxViewPager2__PageScrollStateChangedObservableKt.pageScrollStateChanges(pager);
   }

   @NotNull
   @CheckResult
   public static final com.jakewharton.rxbinding4.InitialValueObservable<Integer> c(@NotNull androidx.viewpager2.widget.ViewPager2 pager) {
      return RxViewPager2__PageSelectedObservableKt.pageSelections(pager);
   }
}
