/*
 * Gives Java callers static access to three SlidingPaneLayout bindings: a Consumer that accepts
 * Boolean values, an InitialValueObservable of Boolean, and an Observable of Float. Each method
 * passes the layout to one delegate and returns the result unchanged, with no state of its own.
 */
package com.jakewharton.rxbinding4.slidingpanelayout;

import androidx.annotation.CheckResult;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.jakewharton.rxbinding4.InitialValueObservable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

// Static entry points of the extension functions in the parts listed under d1.
@Metadata(
   mv = {1, 4, 0},
   bv = {1, 0, 3},
   k = 4,
   d1 = {"com/jakewharton/rxbinding4/slidingpanelayout/c", "com/jakewharton/rxbinding4/slidingpanelayout/d", "com/jakewharton/rxbinding4/slidingpanelayout/e"},
   d2 = {}
)
public final class SlidingPanelLayoutObservables {
   @NotNull
   @CheckResult
   public static final Consumer<? super Boolean> openedConsumer(@NotNull SlidingPaneLayout $this$openedConsumer) {
      // The only method here that returns a sink: callers push Boolean values into it instead of
      // receiving them.
      return RxSlidingPaneLayout__SlidingPaneLayoutOpenConsumerKt.open($this$openedConsumer);
   }

   @NotNull
   @CheckResult
   public static final InitialValueObservable<Boolean> openedChanges(@NotNull SlidingPaneLayout $this$openedChanges) {
      // Typed as InitialValueObservable rather than plain Observable, unlike slideOffsets below.
      return RxSlidingPaneLayout__SlidingPaneLayoutPaneOpenedObservableKt.panelOpens($this$openedChanges);
   }

   @NotNull
   @CheckResult
   public static final Observable<Float> slideOffsets(@NotNull SlidingPaneLayout $this$slideOffsets) {
      return RxSlidingPaneLayout__SlidingPaneLayoutSlideObservableKt.panelSlides($this$slideOffsets);
   }
}
