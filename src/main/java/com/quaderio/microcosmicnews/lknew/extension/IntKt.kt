/*
 * Formats a millisecond count as a zero-padded clock string: 00:SS under a minute, MM:SS under an
 * hour, HH:MM:SS beyond.
 */
package com.quaderio.microcosmicnews.lknew.extension

fun Int.millisecondToHms(): String =
    when {
        this / 1000 < 60 -> "00:${(this / 1000).toDoublePositionTime()}"
        this / 1000 / 60 < 60 -> "${(this / 1000 / 60).toDoublePositionTime()}:${(this / 1000 % 60).toDoublePositionTime()}"
        else -> {
            val hour = (this / 1000) / 60 / 60
            val minute = ((this / 1000) / 60) % 60
            // For example, 3725000 ms gives hour 1, minute 62 % 60 = 2 and second 125 % 60 = 5,
            // which formats as 01:02:05.
            val second = (this / 1000 - (hour * 60 * 60)) % 60
            "${hour.toDoublePositionTime()}:${minute.toDoublePositionTime()}:${second.toDoublePositionTime()}"
        }
    }

/**
 * Pads a single digit with a leading zero, so 7 becomes 07.
 */
fun Int.toDoublePositionTime() = if (toString().length > 1) toString() else "0${toString()}"
