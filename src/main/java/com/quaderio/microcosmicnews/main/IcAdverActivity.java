/*
 * Runs a launch ad screen. It requests the ad list and, if the request fails, returns an error, or
 * returns no ads, it opens `MainActivity` and finishes. Otherwise it adds up each ad's display
 * seconds into one countdown, shows the first image, and has `TimeCount.onTick` update the
 * remaining-seconds label and move `showIndex` to the next image as each ad's time ends. When the
 * countdown finishes, or the label is tapped, the screen moves on to `MainActivity`, unless an ad
 * link was opened (`isLinkTo`). Tapping the image opens the ad's link in `WebActivity`, or reports
 * the click if the ad has no link.
 */
package com.quaderio.microcosmicnews.main;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.publics.IcAdverEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;

import java.util.List;

public class IcAdverActivity extends BaseActivity {

    @BindView(R.id.luacher_tx)
    TextView textTick;
    @BindView(R.id.image)
    ImageView imageView;
    /**
     * Stays null until `setAdver` runs, which is why the click handler and `onDestroy` check it
     * before use.
     */
    TimeCount time;

    List<IcAdverEntity> adverList;
    /**
     * Index of the ad currently on screen; only `onTick` advances it.
     */
    int showIndex = 0;
    /**
     * Holds the total countdown in milliseconds once `setAdver` has run. It starts at 0,
     * accumulates seconds, and is then scaled to milliseconds.
     */
    int allCount = 0;
    /**
     * Set once an ad link is opened so that `onFinish` no longer moves on to `MainActivity`.
     */
    boolean isLinkTo = false;


    @Override
    protected int setLayout() {
        return R.layout.activity_ic_adver;
    }

    @Override
    protected void setupView() {
        NetworkManager.getInstance().findAdver(new ProgressSubscriber<NetworkResult<IcAdverEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<IcAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<IcAdverEntity> networkResult) {
                if (networkResult.isSuccess()) {
                    // A successful reply with an empty list is treated the same as a failure.
                    if (networkResult.getContent().size() != 0) {
                        adverList = networkResult.getContent();
                        setAdver(adverList);
                    } else {
                        startActivity(MainActivity.class);
                        finish();
                    }
                } else {
                    startActivity(MainActivity.class);
                    finish();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable t) {
                startActivity(MainActivity.class);
                finish();
            }
        }, false, ""));
    }

    private void setAdver(List<IcAdverEntity> adverList) {
        if (adverList != null && adverList.size() != 0) {
            for (IcAdverEntity icAdverEntity : adverList) {
                // Example: ads with `show_second` values of 3 and 5 give an `allCount` of 8, which
                // becomes 8000 ms on the next line.
                allCount += icAdverEntity.getShow_second();
            }
            allCount = allCount * 1000;
            GlideUtils.loadImageView(mContext, adverList.get(showIndex).getAdvertisement_url(), imageView);
            // The timer ticks once per second for the combined display time of all ads.
            time = new TimeCount(allCount, 1000);
            time.start();
        } else {
            startActivity(MainActivity.class);
            finish();
        }

    }

    @OnClick({R.id.luacher_tx, R.id.image})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.luacher_tx:
                if (time != null) {
                    // Calling `onFinish` directly leaves the screen at once (unless a link was
                    // opened), and `cancel` stops the timer from finishing again later.
                    time.onFinish();
                    time.cancel();
                }
                break;
            case R.id.image:
                if (adverList != null) {
                    // A non-empty link opens in `WebActivity`. Without a link, the click is only
                    // reported through `PublicApi.AdverClick`.
                    if (adverList.get(showIndex).getLink_to() != null && !adverList.get(showIndex).getLink_to().equals("")) {
                        isLinkTo = true;
                        Intent it = new Intent(mContext, WebActivity.class);
                        it.putExtra("weburl", adverList.get(showIndex).getLink_to());
                        it.putExtra("id", adverList.get(showIndex).getId());
                        it.putExtra("where", 999);
                        startActivity(it);
                    } else {
                        PublicApi.AdverClick(mContext, adverList.get(showIndex).getId(), "kaiping");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            // Cancelling the timer stops any further ticks from touching this activity's views
            // after it is destroyed.
            time.cancel();
        }
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, plus one; for example, 7400 ms remaining shows 8.
            textTick.setText("关闭  " + (millisUntilFinished / 1000 + 1));
            int length = 0;
            // Move on to the next ad once the current one's display time has elapsed
            if (showIndex == 0) {
                // For the first ad, the time elapsed is compared with that ad's own duration. With
                // ads of 3 s and 5 s, the switch happens once 8000 minus `millisUntilFinished`
                // reaches 3000.
                if (allCount - millisUntilFinished >= adverList.get(showIndex).getShow_second() * 1000) {
                    showIndex++;
                    if (showIndex < adverList.size()) {
                        GlideUtils.loadImageView(mContext, adverList.get(showIndex).getAdvertisement_url(), imageView);
                    }
                }
            } else {
                // `length` adds up the seconds of all ads shown before the current one, so the
                // current ad ends at (length + its own seconds) × 1000 ms elapsed.
                for (int i = 0; i < showIndex; i++) {
                    length += adverList.get(i).getShow_second();
                }
                // Example: with `showIndex` 1, a `length` of 3 and an ad of 5 s, the index
                // advances once 8000 ms have elapsed.
                if (allCount - millisUntilFinished >= ((adverList.get(showIndex).getShow_second() * 1000) + (length * 1000))) {
                    showIndex++;
                    if (showIndex < adverList.size()) {
                        GlideUtils.loadImageView(mContext, adverList.get(showIndex).getAdvertisement_url(), imageView);
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            // After an ad link has been opened, the countdown ending does not send the user on to
            // `MainActivity`.
            if (!isLinkTo) {
                startActivity(MainActivity.class);
                finish();
            }
        }
    }
}
