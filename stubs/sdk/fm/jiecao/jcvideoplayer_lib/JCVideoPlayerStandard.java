// Stand-in for JCVideoPlayer's standard player view (the served jiecao AAR needs the old support
// appcompat-v7 and crashes on an androidx app): the base player (states, no decoding) with a
// thumb image filling the view and a start button in the middle that plays, pauses and resumes.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    private ImageView startButton;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        startButton.setContentDescription("播放");
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING) {
                    pausePlay();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    resumePlay();
                } else {
                    startPlay();
                }
            }
        });
    }

    @Override
    void setUiState(int state) {
        super.setUiState(state);
        if (startButton == null) {
            return; // called during construction
        }
        boolean playing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING;
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setContentDescription(playing ? "暂停" : "播放");
        thumbImageView.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
    }
}
