package com.quaderio.microcosmicnews.utils;

/**
 * Tells index letters from digits: city names and index letters that begin with a digit are filed
 * under "#".
 */
public class DigitalUtils {

    /**
     * True when the text begins with a digit. Null or empty text is not digital.
     */
    public static boolean isDigital(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        return Character.isDigit(text.charAt(0));
    }
}
