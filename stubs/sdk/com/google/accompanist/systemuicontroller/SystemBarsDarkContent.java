// Part of the stand-in for accompanist systemuicontroller (see SystemUiController.kt). The app calls
// both uiController.setStatusBarDarkContentEnabled(true) and uiController.statusBarDarkContentEnabled
// = false; the served library declares a Kotlin property, which Kotlin will not call by its setter
// name. Declared here in Java, the get/set pair is both a pair of methods and a property to Kotlin.
package com.google.accompanist.systemuicontroller;

public interface SystemBarsDarkContent {
    boolean getStatusBarDarkContentEnabled();

    void setStatusBarDarkContentEnabled(boolean enabled);
}
