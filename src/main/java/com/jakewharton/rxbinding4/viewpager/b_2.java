package com.jakewharton.rxbinding4.viewpager;

import androidx.annotation.j_2;
import androidx.viewpager.widget.ViewPager;

import annotations.NotNull;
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
   // Each method only forwards the pager and returns the result unchanged: a forwards to d_2, b to
   // c_2, and c to e_2. No check or wrapping is added here.
   @NotNull
   @j_2
   public static final io.reactivex.rxjava3.core.i0_2<f_2> a(@NotNull ViewPager pager) {
      return d_2.a(pager);
   }

   @NotNull
   @j_2
   public static final io.reactivex.rxjava3.core.i0_2<Integer> b(@NotNull ViewPager pager) {
      return c_2.a(pager);
   }

   @NotNull
   @j_2
   public static final com.jakewharton.rxbinding4.a_2<Integer> c(@NotNull ViewPager pager) {
      return e_2.a(pager);
   }
}
