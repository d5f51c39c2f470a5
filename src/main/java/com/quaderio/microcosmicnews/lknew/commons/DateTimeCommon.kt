/*
 * Formats epoch times with a few fixed patterns and supplies the current time in milliseconds,
 * taken from Instant on API 26 and above.
 */
package com.quaderio.microcosmicnews.lknew.commons

import android.os.Build
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

object DateTimeCommon {
    val FormatYMDHM = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
    val FormatMDHM = SimpleDateFormat("MM-dd HH:mm", Locale.ROOT)
    val FormatHM = SimpleDateFormat("HH:mm", Locale.ROOT)

    fun epochMilliToString(dateFormat:SimpleDateFormat, epochMilli: Long): String {
        return dateFormat.format(Date(epochMilli))
    }
    fun epochMilliStrToString(dateFormat:SimpleDateFormat, second: String): String {
        // The input is taken as seconds. For example, "90" becomes 90000 ms, and text that does
        // not parse falls back to the current time, truncated to whole seconds.
        val l = (second.toLongOrNull() ?: (currentEpochMillis()/1000))*1000
        return dateFormat.format(Date(l))
    }

    fun currentEpochMillis(): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return java.time.Instant.now().toEpochMilli()
        }
        return System.currentTimeMillis()
    }
}
