package com.belravel.nba.mobile.home.cards.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view that reports its scroll position (so a carousel can move its page
 * control) and lets its owner decide about touch interception.
 */
class ReactiveHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    fun interface OnScrollListener {
        /**
         * [position] is the scroll x, [scrollViewWidth] the visible width and [contentWidth] the
         * width of the scrolled content.
         */
        fun onScroll(scrollView: View, position: Int, scrollViewWidth: Int, contentWidth: Int)
    }

    fun interface InterceptTouchListener {
        fun onInterceptTouch(event: MotionEvent): Boolean
    }

    private var scrollListener: OnScrollListener? = null
    private var interceptTouchListener: InterceptTouchListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    fun setInterceptTouchListener(listener: InterceptTouchListener?) {
        interceptTouchListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val contentWidth = if (childCount > 0) getChildAt(0).width else 0
        scrollListener?.onScroll(this, l, width, contentWidth)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        interceptTouchListener?.onInterceptTouch(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
