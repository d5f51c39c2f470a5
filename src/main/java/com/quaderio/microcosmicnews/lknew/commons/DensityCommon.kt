package com.quaderio.microcosmicnews.lknew.commons

/**
 * Screen size and dp conversion, read from the application's display metrics on each call.
 */
object DensityCommon {
    private val displayMetrics get() = AppContext.getApplication().resources.displayMetrics

    val screenWidthDp: Int
        get() = (displayMetrics.widthPixels / displayMetrics.density).toInt()

    val screenHeightDp: Int
        get() = (displayMetrics.heightPixels / displayMetrics.density).toInt()

    fun dip2px(dpValue: Float): Int = (dpValue * displayMetrics.density + 0.5f).toInt()
}
