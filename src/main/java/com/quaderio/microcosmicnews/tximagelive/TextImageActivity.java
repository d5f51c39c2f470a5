/*
 * Shows one text-and-image live item, chosen by the "id" intent extra, as a pull-to-refresh list
 * of detail entries under a header with cover, title, date, summary, watch count and a year
 * picker. Every reload goes through getContent, which sends the id with the current keyWord and
 * year. On success, setContent fills the header and stores the entity, and the detail list is
 * refilled in place for the adapter. Reloads come from pull-to-refresh, the Enter key in the
 * search box, the search button and a year picked in the bottom dialog. Share and the year picker
 * do nothing until a load has set entity.
 */
package com.quaderio.microcosmicnews.tximagelive;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.BottomPickViewDialog;
import com.quaderio.microcosmicnews.dialog.ShareDialog;
import com.quaderio.microcosmicnews.network.bean.tximg.TxImgEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.tximagelive.adapater.LiveAdapater;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class TextImageActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.search_edit)
    EditText search;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Built in initAdaper around arrayList, so it renders whatever that list holds after
     * notifyDataSetChanged.
     */
    LiveAdapater liveAdapater;
    /**
     * The adapter keeps this same instance, so it is never reassigned, only cleared and refilled.
     */
    ArrayList<TxImgEntity.DetailListBean> arrayList = new ArrayList<>();
    /**
     * keyWord and year are the filters sent with every request; both stay empty until the user
     * types a word or picks a year.
     */
    String keyWord = "";
    String year = "";
    ImageView topImg;
    TextView topTitle, topDate, topContent, seeCount, allYear;
    /**
     * Last successfully loaded item; null until the first success, which is why the share and year
     * handlers check it.
     */
    TxImgEntity entity;
    String id = "";
    BottomPickViewDialog bottomPickViewDialog;

    @Override
    protected void setupView() {
        // Read once here; every later reload sends this same id.
        id = getIntent().getStringExtra("id");
        customToolBar.setBackIcon(R.mipmap.back_white);
        customToolBar.setTitle("图文直播");
        customToolBar.setTitleColor(Color.WHITE);
        customToolBar.setRightIcon(R.mipmap.share_gray);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing can be shared before a load has succeeded.
                if (entity == null) return;
                showShare(mContext, CFLconfig.IMGTEXTLIVE + entity.getId(),
                        entity.getTitle(), entity.getZhaiyao(), entity.getCoverImg()
                        , 15, entity.getId() + "", "", false);
            }
        });
        // Order matters: initView creates the header views, including allYear, which initClick
        // wires up and setContent fills, so running initClick first would meet a null allYear.
        initView();
        initAdaper();
        initClick();
        getContent();
    }

    private void getContent() {
        NetworkManager.getInstance().getTxImg(new ProgressSubscriber<>(mContext, new
                SubscriberOnNextListener<NetworkResult<TxImgEntity>>() {
                    @Override
                    public void onNext(NetworkResult<TxImgEntity> result) {
                        // The refresh indicator is stopped on every response, success or not, and
                        // again on error, so a pull never stays spinning.
                        RecyclerViewDismiss(refreshRecyclerView);
                        if (result.isSuccess()) {
                            setContent(result.getEntity());
                            // Cleared and refilled rather than replaced because the adapter holds
                            // this list instance.
                            arrayList.clear();
                            arrayList.addAll(result.getEntity().getDetailList());
                            liveAdapater.notifyDataSetChanged();
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(refreshRecyclerView);
            }
        }, true, ""), id, keyWord, year);
    }

    private void setContent(TxImgEntity entity) {
        this.entity = entity;
        //顶部封面
        GlideUtils.loadImageView(mContext, entity.getCoverImg(), topImg);
        topTitle.setText(entity.getTitle());
        topDate.setText(DateUtil.dateToString(entity
                .getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        topContent.setText(entity.getZhaiyao());
        seeCount.setText("  " + entity.getWatchCount());
    }

    private void initClick() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // keyWord follows every edit, including setText("") from the buttons, but no
                // request is sent until Enter or the search button.
                keyWord = search.getText().toString();
            }
        });
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN counts, so one Enter press, which delivers a down and an up
                // event, sends one request; returning false leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {
                    getContent();
                }
                return false;
            }
        });
        allYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year list comes from the loaded entity.
                if (entity == null) return;
                // The first tap builds and shows the dialog, gives it the current entity's year
                // list and registers the submit callback; later taps only toggle it, so the list
                // stays the one from that first tap.
                if (bottomPickViewDialog == null) {
                    bottomPickViewDialog = new BottomPickViewDialog(mContext);
                    bottomPickViewDialog.show();
                    bottomPickViewDialog.setList(entity.getYearList());
                    setClick();
                } else {
                    if (bottomPickViewDialog.isShowing())
                        bottomPickViewDialog.dismiss();
                    else
                        bottomPickViewDialog.show();
                }

            }
        });
    }

    private void setClick() {
        bottomPickViewDialog.setSubmitClick(new BottomPickViewDialog.OnItemClick() {
            @Override
            public void subMit(String year) {
                // The parameter shadows the field, hence the qualified name; the chosen year is
                // stored, shown on the label, then used for a reload.
                TextImageActivity.this.year = year;
                allYear.setText(TextImageActivity.this.year);
                getContent();
            }
        });
    }

    private void initAdaper() {
        // Gets the same arrayList that getContent refills.
        liveAdapater = new LiveAdapater(mContext, arrayList, R.layout.item_lin_tx_img_live);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(manager);
        refreshRecyclerView.setAdapter(liveAdapater);
    }

    private void initView() {
        refreshRecyclerView.setRefreshLimitHeight(200);
        refreshRecyclerView.setPullRefreshEnabled(true);
        // Load-more is off and onLoadMore is empty; the whole list comes from one request.
        refreshRecyclerView.setLoadingMoreEnabled(false);
        refreshRecyclerView.displayLastRefreshTime(false);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                getContent();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The header is inflated without a parent and added to the list; its child views are kept
        // in fields so setContent and initClick can reach them.
        View view = View.inflate(mContext, R.layout.header_tx_img_live, null);
        topImg = view.findViewById(R.id.top_img);
        topTitle = view.findViewById(R.id.top_title);
        topDate = view.findViewById(R.id.top_date);
        topContent = view.findViewById(R.id.top_content);
        seeCount = view.findViewById(R.id.see_count);
        allYear = view.findViewById(R.id.all_year);
        refreshRecyclerView.addHeaderView(view);
    }


    @OnClick({R.id.edit_delete_all, R.id.search_tx})
    public void onClick(View view) {

        switch (view.getId()) {
            // Clearing the box resets keyWord through the watcher but sends no request, so the
            // list keeps the last results.
            case R.id.edit_delete_all:
                search.setText("");
                break;
            case R.id.search_tx:
                // Clears the keyword and reloads, which gives the list for the current year with
                // no keyword filter.
                keyWord = "";
                search.setText("");
                getContent();
                break;
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_tx_img_live;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback is paused when the screen leaves the foreground, and all players are
        // released in onDestroy.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    public void showShare(final Context mContext, final String toUrl, final String id, final String title, final String content, final String thumburi, final int type, final String
            reportId, final String extra, boolean showHaibao) {
        final ShareDialog shareDialog = new ShareDialog(mContext);
        shareDialog.show();
        // The poster option is shown only when showHaibao is true.
        if (showHaibao)
            shareDialog.setHaibaoVis(View.VISIBLE);
        else
            shareDialog.setHaibaoVis(View.GONE);
        shareDialog.setSubmitClick(new ShareDialog.OnItemClick() {
            @Override
            public void subMit(int item) {
                // Items 1 to 5 each share the same link, toUrl plus "&id=" plus id, to a different
                // platform; for example toUrl "u" and id "7" give "u&id=7". Item 6 opens a report
                // with reportId, and any other value does nothing.
                switch (item) {
                    case 1:
                        Share(mContext, toUrl + "&id=" + id, title, content, thumburi, SHARE_MEDIA.QQ);
                        break;
                    case 2:
                        Share(mContext, toUrl + "&id=" + id, title, content, thumburi, SHARE_MEDIA.QZONE);
                        break;
                    case 3:
                        Share(mContext, toUrl + "&id=" + id, title, content, thumburi, SHARE_MEDIA.WEIXIN);
                        break;
                    case 4:
                        Share(mContext, toUrl + "&id=" + id, title, content, thumburi, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 5:
                        Share(mContext, toUrl + "&id=" + id, title, content, thumburi, SHARE_MEDIA.SINA);
                        break;
                    case 6:
                        showReport(item, reportId);
                        break;
                }
            }
        });
    }
}
