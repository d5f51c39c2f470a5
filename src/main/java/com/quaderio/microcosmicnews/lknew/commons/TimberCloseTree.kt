package com.quaderio.microcosmicnews.lknew.commons

import timber.log.Timber

/**
 * Tree that discards all log output.
 */
class TimberCloseTree : Timber.Tree(){
    /**
     * Empty body, so planting this tree keeps Timber calls working while printing nothing.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
