/*
 * Lets Java callers get two SearchBar streams through static methods. Each method hands the bar to
 * one delegate and returns that delegate's Observable unchanged. The class keeps no state, so the
 * calls can be made in any order.
 */
package com.jakewharton.rxbinding4.leanback;

import androidx.annotation.CheckResult;
import androidx.leanback.widget.SearchBar;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

// Static entry points of the extension functions in the parts listed under d1.
@Metadata(
   mv = {1, 4, 0},
   bv = {1, 0, 3},
   k = 4,
   d1 = {"com/jakewharton/rxbinding4/leanback/c", "com/jakewharton/rxbinding4/leanback/d"},
   d2 = {}
)
public final class SearchBarObservables {
   @NotNull
   @CheckResult
   public static final Observable<SearchBarSearchQueryEvent> events(@NotNull SearchBar $this$events) {
      // Returns whole SearchBarSearchQueryEvent objects, while textChanges below returns only
      // String values.
      return RxSearchBar__SearchBarSearchQueryChangeEventsObservableKt.searchQueryChangeEvents($this$events);
   }

   @NotNull
   @CheckResult
   public static final Observable<String> textChanges(@NotNull SearchBar $this$textChanges) {
      // The delegate's name differs from the wrapper's; Java code sees only textChanges.
      return RxSearchBar__SearchBarSearchQueryChangesObservableKt.searchQueryChanges($this$textChanges);
   }
}
