// Stand-in for PictureSelector 2.x's RxBus thread mode (PictureSelector 2.x is JitPack-only): where
// a subscriber method is called. MAIN posts to the main looper; CURRENT_THREAD calls it at once.
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    CURRENT_THREAD, MAIN
}
