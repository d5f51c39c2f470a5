package net.cynefen.photopicker;

import android.content.Context;

/**
 * Set-up of the photo picker before its first use: it takes hold of the application context, so the
 * picker does not keep the calling screen alive.
 */
public class PhotoPick {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
