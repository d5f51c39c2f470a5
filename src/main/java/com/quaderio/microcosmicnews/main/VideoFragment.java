package com.quaderio.microcosmicnews.main;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.audiovisual.AudioFragment;
import com.quaderio.microcosmicnews.audiovisual.VideosFragment;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.my.MessageActivity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.SearchActivity;
import com.quaderio.microcosmicnews.publicentity.PauseVideoEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频/音频 tab: the video list (page 0) and the audio home (page 1) in a ViewPager, with the
 * search button and the message button that shows the unread count.
 */
public class VideoFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.message)
    FrameLayout mesLin;
    @BindView(R.id.message_count)
    TextView messageCount;
    @BindView(R.id.vidoe_tx)
    TextView videoText;
    @BindView(R.id.audio_tx)
    TextView audioText;
    @BindView(R.id.index_1)
    View index1;
    @BindView(R.id.index_2)
    View index2;

    private List<Fragment> fragments;

    @Override
    protected int setLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void setupView() {
        initClick();
        // The list order is the page index: VideosFragment is page 0 and AudioFragment is page 1.
        fragments = new ArrayList<>();
        fragments.add(new VideosFragment());
        fragments.add(new AudioFragment());
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(tabLayoutAdapter);
        selectTab(0);
    }

    private void initClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Leaving the video list pauses the video playing in it.
                if (position == 1) {
                    EventBus.getDefault().post(new PauseVideoEntity());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Bolds the label of the page shown and shows only its underline.
     */
    private void selectTab(int position) {
        videoText.setTypeface(Typeface.defaultFromStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL));
        audioText.setTypeface(Typeface.defaultFromStyle(position == 1 ? Typeface.BOLD : Typeface.NORMAL));
        index1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        index2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity switches tabs with show/hide, so the count is refreshed when shown again.
        if (!hidden) {
            getMessageCount();
        }
    }

    /**
     * Shows the number of unread messages on the message button; logged out, or with none unread,
     * the badge is hidden.
     */
    private void getMessageCount() {
        if (messageCount == null) {
            return;
        }
        if (getToken().equals("")) {
            messageCount.setVisibility(View.GONE);
            return;
        }
        NetworkManager.getInstance().findNotReadCount(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Integer>>() {
            @Override
            public void onNext(NetworkResult<Integer> result) {
                if (messageCount == null) {
                    return;
                }
                Integer count = result.getEntity();
                if (result.isSuccess() && count != null && count > 0) {
                    messageCount.setText(count > 99 ? "99+" : String.valueOf(count));
                    messageCount.setVisibility(View.VISIBLE);
                } else {
                    messageCount.setVisibility(View.GONE);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""));
    }

    @OnClick({R.id.message, R.id.vidoe_tx, R.id.audio_tx, R.id.to_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vidoe_tx:
                viewPager.setCurrentItem(0);
                break;
            case R.id.audio_tx:
                viewPager.setCurrentItem(1);
                break;
            case R.id.message:
                // Messages need a login: an empty token opens password login instead.
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                } else {
                    startActivity(MessageActivity.class);
                }
                break;
            case R.id.to_search:
                startActivity(SearchActivity.class);
                break;
        }
    }
}
