package com.jakewharton.rxbinding4.viewpager2;

import androidx.annotation.j_2;

import annotations.NotNull;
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
   // h_2, b to g_2, and c to i_2. Nothing is checked or added here.
   @NotNull
   @j_2
   public static final io.reactivex.rxjava3.core.i0_2<a_2> a(@NotNull androidx.viewpager2.widget.h_2 pager) {
      return h_2.a(pager);
   }

   @NotNull
   @j_2
   public static final io.reactivex.rxjava3.core.i0_2<Integer> b(@NotNull androidx.viewpager2.widget.h_2 pager) {
      return g_2.a(pager);
   }

   @NotNull
   @j_2
   public static final com.jakewharton.rxbinding4.a_2<Integer> c(@NotNull androidx.viewpager2.widget.h_2 pager) {
      return i_2.a(pager);
   }
}
