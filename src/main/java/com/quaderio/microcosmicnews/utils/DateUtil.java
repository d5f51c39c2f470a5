package com.quaderio.microcosmicnews.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time conversions between Date, millisecond values and formatted text.
 */
public class DateUtil {

    /**
     * Formats a date with the given pattern, e.g. "yyyy-MM-dd". A null date gives "".
     */
    public static String dateToString(Date date, String formatType) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(formatType, Locale.CHINA).format(date);
    }

    /**
     * Formats a millisecond value with the given pattern. The value goes through a Date parsed back
     * from its own text, so a pattern that cannot be read back throws ParseException.
     */
    public static String longToString(long currentTime, String formatType) throws ParseException {
        Date date = longToDate(currentTime, formatType);
        return dateToString(date, formatType);
    }

    /**
     * Parses text in the given pattern and returns its millisecond value, or 0 when the text is
     * null.
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType);
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    private static Date longToDate(long currentTime, String formatType) throws ParseException {
        Date dateOld = new Date(currentTime);
        String sDateTime = dateToString(dateOld, formatType);
        return stringToDate(sDateTime, formatType);
    }

    private static Date stringToDate(String strTime, String formatType) throws ParseException {
        if (strTime == null) {
            return null;
        }
        return new SimpleDateFormat(formatType, Locale.CHINA).parse(strTime);
    }
}
