package com.quaderio.microcosmicnews.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the account forms.
 */
public class VerificationUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern LETTERS_AND_DIGITS = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z]).+$");

    /**
     * True for an 11-digit mainland mobile number (1, then 3-9, then nine digits).
     */
    public static boolean isMobilePhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * True when the password is not a mix of digits and letters (only digits, only letters, or
     * empty).
     */
    public static boolean isWeakPassword(String password) {
        return password == null || !LETTERS_AND_DIGITS.matcher(password).matches();
    }
}
