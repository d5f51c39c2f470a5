/*
 * Builds the audio home screen: a banner carousel of cover images, a horizontal tab strip, and a
 * vertical stack of section rows inside childLin. The stack holds one "热门" row, which is kept at
 * index 0, and one row per tab. setupView installs the listeners and then fires three independent
 * requests: banner, tabs and hot list. Their responses can arrive in any order, so setHotAlbum
 * inserts at index 0, and setAudioTab clears childLin but puts the existing hot row back. The
 * banner advances itself: play posts runnable after 5 s, the page change re-arms play, and
 * onPageScrolled maps the raw pager position onto an indicator dot and a title.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.audiovisual.adapater.AudioHotAdapater;
import com.quaderio.microcosmicnews.audiovisual.adapater.AudioRecommendAdapater;
import com.quaderio.microcosmicnews.audiovisual.adapater.AudioTabAdapater;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.audio.AudioAlbumEntity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioChildEntity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioTabEntity;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AudioFragment extends BaseFragment {
    @BindView(R.id.audio_tab)
    RecyclerView audioTab;
    @BindView(R.id.banner)
    ViewPager mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    @BindView(R.id.viewPagerFrame)
    FrameLayout pageFrame;
    @BindView(R.id.banner_title)
    TextView bannerTitle;
    @BindView(R.id.chiild_lin)
    LinearLayout childLin;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLoadLayout;
    ViewPagerAdapter adapter;
    /**
     * Raw ViewPager position of the selected page. It is only ever incremented or overwritten from
     * onPageSelected, never wrapped, so later reads reduce it modulo scaollSize.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set in setBanner on each non-empty load and used both as the
     * modulus for pager positions and as the dot count; it stays 0 until the first non-empty
     * banner response.
     */
    int scaollSize = 0;
    /**
     * This one list instance is cleared and refilled on every banner load, and it is handed to the
     * adapter only when the adapter is first created.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Banner entities in the same order as mList, so a pager index selects both the title and the
     * click target.
     */
    List<HandHouseRotaEntity> audioList;
    /**
     * The current hot row, kept so that a reload can remove exactly that row and setAudioTab can
     * re-add it after clearing the stack.
     */
    View hotView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_audio;
    }

    @Override
    protected void setupView() {
        // Listeners are installed before any request goes out, so the first responses already find
        // the pager and the refresh listeners in place.
        setClick();
        getContent();
    }

    private void getContent() {
        getBanner();//请求轮播图
        getAudioTab();
        getAudioHotList();
    }

    private void getAudioHotList() {
        // In AudioHotOtherActivity, the same call takes a page number and a page size in the last
        // two arguments, so this asks for page 1 with 3 albums.
        NetworkManager.getInstance().getAudioHotList(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AudioAlbumEntity>>() {
                    @Override
                    public void onNext(NetworkResult<AudioAlbumEntity> data) {
                        // A result that is not successful leaves the row that is already shown
                        // untouched.
                        if (data.isSuccess()) {
                            setHotAlbum(data.getContent());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, true, ""), 1, 3);
    }

    /**
     * Builds the horizontal "热门" row. The removal below replaces only the previous hot row, so
     * tab rows already added stay.
     */
    private void setHotAlbum(List<AudioAlbumEntity> content) {
        //清除子View
        if (hotView != null) {
            childLin.removeView(hotView);
        }
        // Each call builds a fresh adapter and row; nothing from the previous hot row is reused.
        AudioHotAdapater adapater = new AudioHotAdapater(mContext, content, R.layout.item_audio_hot);
        View view = View.inflate(mContext, R.layout.audio_child_view, null);
        TextView name = view.findViewById(R.id.child_name);
        name.setText("热门");
        RecyclerView recyclerView = view.findViewById(R.id.audio_recomend_recy);
        TextView other = view.findViewById(R.id.audio_other_recommend);
        LinearLayoutManager managera = new LinearLayoutManager(mContext);
        // The hot row scrolls sideways, while tab rows built in setChildAlbum scroll vertically.
        managera.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(managera);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AudioDetailsActivity.class);
                intent.putExtra("id", content.get(position).getId());
                // The cast throws ClassCastException when the clicked entity does not implement
                // Serializable.
                intent.putExtra("bean", (Serializable) content.get(position));
                startActivity(intent);
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AudioHotOtherActivity.class);
                intent.putExtra("id", "999");
                // AudioHotOtherActivity reads this "name" extra as its toolbar title.
                intent.putExtra("name", "热门");
                startActivity(intent);
            }
        });
        // Index 0 keeps the hot row on top even when tab rows were appended before this response
        // came back.
        childLin.addView(view, 0);
        hotView = view;
    }

    /**
     * Builds one section row for a single tab and appends it. Rows therefore appear in the order
     * the responses arrive, not necessarily in tab order; id and names are captured for the row's
     * "more" link.
     */
    private void setChildAlbum(List<AudioChildEntity> content, String id, String names) {
        AudioRecommendAdapater adapater = new AudioRecommendAdapater(mContext, content, R.layout.item_audio_reommend);
        View view = View.inflate(mContext, R.layout.audio_child_view, null);
        TextView name = view.findViewById(R.id.child_name);
        name.setText(names);
        RecyclerView recyclerView = view.findViewById(R.id.audio_recomend_recy);
        TextView other = view.findViewById(R.id.audio_other_recommend);
        LinearLayoutManager managera = new LinearLayoutManager(mContext);
        managera.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(managera);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AudioDetailsActivity.class);
                intent.putExtra("id", content.get(position).getId());
                intent.putExtra("bean", (Serializable) content.get(position));
                startActivity(intent);
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same "id" and "name" extras as a tap on the tab strip, so both routes
                // open the same screen for a given tab.
                Intent intent = new Intent(mContext, AudioOtherActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", names);
                startActivity(intent);
            }
        });
        childLin.addView(view);

    }

    //首先拉取tab
    private void getAudioTab() {
        NetworkManager.getInstance().getAudioTab(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AudioTabEntity>>() {
                    @Override
                    public void onNext(NetworkResult<AudioTabEntity> data) {
                        if (data.isSuccess()) {
                            setAudioTab(data.getContent());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, false, ""), 1, 10, "1");
    }

    /**
     * Binds the tab strip and then rebuilds the section stack for the new tabs. removeAllViews
     * drops the tab rows from any previous load, for example after a pull-to-refresh, and the hot
     * row is put back so it survives.
     */
    private void setAudioTab(List<AudioTabEntity> content) {
        AudioTabAdapater adapater = new AudioTabAdapater(mContext, content, R.layout.item_audio_tab);
        LinearLayoutManager mgr = new LinearLayoutManager(mContext);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        audioTab.setLayoutManager(mgr);
        audioTab.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AudioOtherActivity.class);
                intent.putExtra("id", content.get(position).getId());
                intent.putExtra("name", content.get(position).getName());
                startActivity(intent);
            }
        });
        // On refresh, the old hotView is re-added here; if the new hot response arrives later,
        // setHotAlbum removes that old row and inserts the new one at index 0.
        childLin.removeAllViews();
        if (hotView != null) {
            childLin.addView(hotView);
        }
        getChildList(content);

    }

    //请求子列表内容
    private void getChildList(List<AudioTabEntity> list) {
        // Fires one request per tab: with 5 tabs, 5 requests run independently and each appends
        // its row when it succeeds.
        for (AudioTabEntity bean : list) {
            getAudioList(bean.getId(), bean.getName());
        }
    }

    /**
     * Requests page 1 with 3 entries for the given tab id; id and name are closed over so the
     * callback can label and link the row.
     */
    private void getAudioList(String id, String name) {
        NetworkManager.getInstance().getAudioList(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AudioChildEntity>>() {
                    @Override
                    public void onNext(NetworkResult<AudioChildEntity> data) {
                        if (data.isSuccess()) {
                            setChildAlbum(data.getContent(), id, name);
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, false, ""), 1, 3, id);
    }

    private void getBanner() {
        NetworkManager.getInstance().getHandHouseRota(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HandHouseRotaEntity> data) {
                        if (data.isSuccess()) {
                            audioList = data.getContent();
                            // mList is rebuilt from audioList in the same order, so pager page i
                            // shows the cover of audioList.get(i).
                            mList.clear();
                            for (int i = 0; i < audioList.size(); i++) {
                                mList.add(audioList.get(i).getCoverImg());
                            }
                            setBanner();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, false, ""), "yp_db_lb");
    }

    private void setClick() {
        // Four colours that the refresh spinner cycles through.
        swipeRefreshLoadLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // 刷新监听
        swipeRefreshLoadLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-runs all three requests; the callbacks replace the hot row and the tab rows
                // rather than duplicating them.
                getContent();
                // The spinner is hidden and the toast shown after a fixed 2000 ms, whether or not
                // the requests have finished by then.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swipeRefreshLoadLayout.setRefreshing(false);
                        toastMessage("刷新完成");
                    }
                }, 2000);
            }
        });
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reduces the raw pager position to an image index; for example, with 4 images,
                // position 6 gives index 2.
                int newPosition = position % scaollSize;
                try {
                    // Any exception from the title or dot update is caught and dropped here, so
                    // scrolling continues.
                    setInitialSavedStates(newPosition);
                } catch (Exception i) {
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, manual or automatic, cancels the pending advance and
                // schedules a new one 5 s later. For an automatic advance, the runnable calls
                // setCurrentItem, which lands here and re-arms play, and that is what keeps the
                // carousel looping.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the title of the entity at newPosition and enables only the dot with the same index
     * among linearLayout's children, disabling the others.
     */
    private void setInitialSavedStates(int newPosition) {
        bannerTitle.setText(audioList.get(newPosition).getTitle());
        try {
            for (int j = 0; j < scaollSize; j++) {
                // Exactly one dot stays enabled; for example, with 3 dots and newPosition 1, dots
                // 0 and 2 are disabled.
                if (j == newPosition) {
                    linearLayout.getChildAt(newPosition).setEnabled(true);
                } else {
                    linearLayout.getChildAt(j).setEnabled(false);
                }
            }
        } catch (Exception i) {
        }
    }

    /**
     * An empty banner list hides the whole banner frame. The first non-empty load clears the dots
     * and creates the adapter with the indicator container; later loads notify the existing
     * adapter and reset its dot count to the new size.
     */
    private void setBanner() {
        if (mList.size() == 0) {
            pageFrame.setVisibility(View.GONE);
        } else {
            pageFrame.setVisibility(View.VISIBLE);
            scaollSize = mList.size();
            //如果没有数据的时候，引导页还隐藏，所以当有数据的时候，让引导页显示
            if (adapter == null) {
                //移除所有点
                linearLayout.removeAllViews();
                adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
                mBanner.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
                adapter.setIndicatorDot(scaollSize);
            }
            // The click handler reads audioList at click time, so it always uses the latest banner
            // response.
            adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
                @Override
                public void clikc(int position) {
                    StartActivityUtil.startActivity(mContext, audioList.get(position).getContentType(), audioList.get(position).getContentId());
                }
            });
            // Starts the auto-advance timer once the banner has data.
            play();
        }
    }


    //播放
    public void play() {
        // Posts a single delayed advance; repetition comes from onPageSelected calling play again.
        handler.postDelayed(runnable, 5000);
    }

    //取消
    public void cancel() {
        // Removes a pending advance; called before re-arming and when the view is destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the views go away, and hotView is dropped so that a
        // recreated view never tries to remove or re-add a row from the old layout.
        cancel();
        hotView = null;
        super.onDestroyView();
    }


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; runnable is posted to it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            play();
        }

        ;
    };

    ;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The pre-increment moves one page forward from the last selected position; for
            // example, 3 becomes 4, and the resulting page change re-arms the timer.
            mBanner.setCurrentItem(++currentIndex);

        }
    };
}
