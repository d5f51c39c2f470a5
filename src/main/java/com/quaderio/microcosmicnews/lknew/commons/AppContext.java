package com.quaderio.microcosmicnews.lknew.commons;

import android.app.Application;

/**
 * Holds the application for code that has no Context at hand. MyApplication sets it in onCreate.
 */
public class AppContext {
    public static Application application;

    public static Application getApplication() {
        return application;
    }
}
