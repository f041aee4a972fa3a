/*
 * Shows an integer counting from one value to another over time. A ValueAnimator created in the
 * constructor rewrites the text on every frame, using a DecimalFormat if one is set and plain
 * toString otherwise. The animator's start and end callbacks keep the running flag current, so
 * animate is ignored while a count is in progress. Those callbacks also pass the current value to
 * the optional listener. The setters return the view, so they can be chained before animate.
 */
package com.module.common.view.common

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.text.DecimalFormat

class AnimatedNumberTextView : TextView {
    /**
     * Built only in setupAnimator, so it is non-null once construction finishes; the null checks
     * below do nothing after that.
     */
    private var animator: ValueAnimator? = null
    private var decimalFormat: DecimalFormat? = null
    private var listener: ValueListener? = null
    /**
     * Set true in onAnimationStart and false in onAnimationEnd; animate reads it to refuse
     * overlapping counts.
     */
    private var running = false

    constructor(context: Context?) : this(context, null, 0) {}
    /**
     * All three constructors reach the style constructor, which creates the animator.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupAnimator()
    }

    private fun setupAnimator() {
        animator = ValueAnimator()
        animator!!.addUpdateListener { animation -> updateText(animation) }
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                running = true
                if (listener == null) return
                listener!!.onAnimationStart(animator!!.animatedValue)
            }

            override fun onAnimationEnd(animation: Animator) {
                running = false
                if (listener == null) return
                listener!!.onAnimationEnd(animator!!.animatedValue)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator!!.setDuration(DEFAULT_DURATION)
    }

    private fun updateText(animation: ValueAnimator) {
        // animatedValue is a boxed Int from setIntValues, so DecimalFormat.format(Object) accepts
        // it; for example, with a "#,###" pattern, 12345 shows as "12,345".
        text = if (decimalFormat == null) animation.animatedValue.toString() else decimalFormat!!.format(animation.animatedValue)
    }

    fun resetFormat() {
        decimalFormat = null
    }

    fun animate(start: Int, end: Int) {
        // skip another animation if one is already running
        if (running) return
        if (animator != null) {
            // The start and end values are replaced on every call, and the animator runs for the
            // current duration, which is 1000 ms unless setDuration changed it.
            animator!!.setIntValues(start, end)
            animator!!.start()
        }
    }

    fun setDuration(duration: Long): AnimatedNumberTextView {
        if (animator != null) animator!!.setDuration(duration)
        return this
    }

    fun setListener(listener: ValueListener?): AnimatedNumberTextView {
        this.listener = listener
        return this
    }

    fun setDecimalFormat(decimalFormat: DecimalFormat?): AnimatedNumberTextView {
        this.decimalFormat = decimalFormat
        return this
    }

    fun setInterpolator(value: TimeInterpolator): AnimatedNumberTextView {
        if (animator != null) animator!!.setInterpolator(value)
        return this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // ValueAnimator.cancel also fires onAnimationEnd, so running goes back to false and the
        // listener sees the value at the moment the view was detached.
        if (animator != null) animator!!.cancel()
    }

    /**
     * Both callbacks receive the animator's animatedValue, which is an Int when the count was
     * started by animate.
     */
    interface ValueListener {
        fun onAnimationStart(value: Any?)
        fun onAnimationEnd(value: Any?)
    }

    companion object {
        private const val DEFAULT_DURATION = 1000L
    }
}
