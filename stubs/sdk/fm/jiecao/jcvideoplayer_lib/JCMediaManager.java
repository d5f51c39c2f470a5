// Stand-in for JCVideoPlayer's media manager (the served jiecao AAR needs the old support
// appcompat-v7 and crashes on an androidx app). Holds one android.media.MediaPlayer that the app
// may pause/reset; the stand-in players never give it a source, so nothing is decoded.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager {
    private static JCMediaManager instance;

    public MediaPlayer mediaPlayer = new MediaPlayer();

    private JCMediaManager() {
    }

    public static synchronized JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }
}
