package com.quaderio.microcosmicnews.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Text and millisecond conversions for the date picker.
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * Milliseconds of a date written "yyyy-MM-dd" (or "yyyy-MM-dd HH:mm" when showTime), or 0
     * when the text does not fit the pattern.
     */
    public static long str2Long(String dateStr, boolean showTime) {
        String pattern = showTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
