/*
 * Shows a special-topic page: it loads the topic detail by id, optionally filtered by the search
 * text, and renders a header, an optional linked news item, one list section per category and a
 * message list. setupView reads the launch extras and calls getContent. On a non-null result,
 * getContent stores the entity, requests the message list through getLiveing and builds all views
 * in setContent. The category sections are measured by countHeight after a short delay, and the
 * scroll listener maps the scroll position onto the horizontal tab strip. Click handlers read and
 * toggle the stored entity, and one PublishLiveDialog is shared between top-level messages and
 * replies.
 */
package com.quaderio.microcosmicnews.maindetail;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.audiovisual.VideoDetailsActivity;
import com.quaderio.microcosmicnews.audiovisual.adapater.VideoDetailsCommentAdapater;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.maindetail.adapater.SpecialContentAdapater;
import com.quaderio.microcosmicnews.maindetail.adapater.SpecialContentChildAdapater;
import com.quaderio.microcosmicnews.maindetail.adapater.SpecialTabAdapater;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialDetailsEntity;
import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * @name SpecialActivity
 * @describe 专题
 */
public class SpecialActivity extends BaseActivity {
    /**
     * Intent extra keys shared by both showSpecial overloads and setupView.
     */
    private static final String ARG_SPECIAL_ID = "specialId";
    private static final String ARG_SPECIAL_TYPE = "specialType";
    @BindView(R.id.tab_recy)
    RecyclerView tabRecy;
    @BindView(R.id.img)
    ImageView topImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView explain;
    @BindView(R.id.collcation)
    ImageView collcetionIg;
    @BindView(R.id.Content)
    LinearLayout linearContent;
    @BindView(R.id.nestscro)
    NestedScrollView nestscro;
    @BindView(R.id.top_background)
    LinearLayout topTitle;
    @BindView(R.id.search_lin)
    LinearLayout searchLin;
    @BindView(R.id.ex_title)
    TextView exTitle;
    @BindView(R.id.edit)
    EditText searchEdit;
    @BindView(R.id.zan_img)
    ImageView zanImg;
    private SpecialTabAdapater specialTabAdapater;
    private SpecialContentAdapater contentAdapater;
    /**
     * Search text sent with every detail request; it starts empty and is reset to empty when the
     * search bar is cancelled.
     */
    String contents = "";
    private String specialId;
    /**
     * Stays -1 when the page is opened through the one-argument showSpecial, so getContent then
     * sends false for the type flag.
     */
    private int specialType;
    /**
     * These three views come from the message block that setContent inflates, and setLiveing needs
     * them to be assigned before it runs.
     */
    private RelativeLayout relaContent;
    private TextView noContent;
    private RecyclerView liveRecy;
    /**
     * Created lazily by the first message or reply click and reused afterwards; each use replaces
     * its submit listener.
     */
    private PublishLiveDialog dialog;
    /**
     * Latest detail result, kept so the click handlers and the message request can read its id and
     * toggle its like and collection flags.
     */
    private SpecialDetailsEntity specialDetailsEntity;
    @BindView(R.id.news_content)
    TextView newsContent;
    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.newsLin)
    LinearLayout newLin;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    /**
     * 跳转专题页面
     *
     * @param context
     * @param specialId   专题id
     * @param specialType 专题类型
     */
    public static void showSpecial(Context context, String specialId, int specialType) {
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra(ARG_SPECIAL_ID, specialId);
        intent.putExtra(ARG_SPECIAL_TYPE, specialType);
        context.startActivity(intent);
    }
    /**
     * 跳转专题页面
     *
     * @param context
     * @param specialId   专题id
     */
    public static void showSpecial(Context context, String specialId) {
        // No type extra is put here, so setupView falls back to -1.
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra(ARG_SPECIAL_ID, specialId);
        context.startActivity(intent);
    }
    @Override
    protected void setupView() {
        // The intent extras must be read before getContent, because the request sends specialId
        // and the specialType == 2 flag.
        specialId = getIntent().getStringExtra(ARG_SPECIAL_ID);
        specialType = getIntent().getIntExtra(ARG_SPECIAL_TYPE, -1);
        initClick();
        getContent(contents);
    }

    private void initClick() {
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ENTER key-down runs the search, so the matching key-up does not send a
                // second request; returning false lets the EditText handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    contents = searchEdit.getText().toString();
                    goSearch();
                }
                return false;
            }
        });
    }

    private void goSearch() {
        getContent(contents);
    }

    /**
     * Requests the topic detail for specialId with the given search text. It passes true when
     * specialType is 2, so both launch variants share one request path. Errors are ignored, and a
     * null entity leaves the current page unchanged.
     */
    private void getContent(String content) {
        NetworkManager.getInstance()
                .getSpecialDetail(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<SpecialDetailsEntity>>() {
                    @Override
                    public void onNext(NetworkResult<SpecialDetailsEntity> entityNetworkResult) {
                        if (entityNetworkResult.getEntity() != null) {
                            specialDetailsEntity = entityNetworkResult.getEntity();
                            // The entity is stored before getLiveing is called, because that
                            // request reads its id.
                            getLiveing();
                            setContent(entityNetworkResult.getEntity());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable throwable) {

                    }
                }, true, ""), specialId, content, specialType == 2);
    }

    /**
     * Rebuilds the whole page from one detail result. linearContent is cleared and refilled, so a
     * search result replaces every section instead of adding to them. The children are one view
     * per category in allTypeMaps order, then the message block last, and countHeight and the tab
     * click handler depend on that order.
     */
    private void setContent(SpecialDetailsEntity specialDetailsEntity) {
        // A non-null news id is the only thing that shows the linked news row; the same check
        // guards the newsLin click.
        if (specialDetailsEntity.getNews_id()!=null){
            newLin.setVisibility(View.VISIBLE);
            newsTitle.setText(specialDetailsEntity.getNews_title());
            newsContent.setText(specialDetailsEntity.getZhaiyao());
            try {
                // The update date is formatted as yyyy-MM-dd; on a ParseException the date text is
                // simply not set.
                newsDate.setText(DateUtil.longToString(specialDetailsEntity.getUpdate_date(),"yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            newLin.setVisibility(View.GONE);
        }

        title.setText(specialDetailsEntity.getSpecial_name());
        explain.setText(specialDetailsEntity.getSpecial_explain());
        exTitle.setText(specialDetailsEntity.getSpecial_name());
        // The icons read the field rather than the parameter; on the getContent path both are the
        // same object.
        if (this.specialDetailsEntity.getIsFabulous() == 0) {
            zanImg.setImageResource(R.mipmap.item_zan);
        } else {
            zanImg.setImageResource(R.mipmap.zan_red);
        }
        if (this.specialDetailsEntity.getIsCollection() == 0) {
            collcetionIg.setImageResource(R.mipmap.xx);
        } else {
            collcetionIg.setImageResource(R.mipmap.xx_red);
        }
        GlideUtils.loadImageView(mContext, specialDetailsEntity.getImg_url(), topImg);
        List<SpecialDetailsEntity.AllTypeMapBean> allTypeMaps = specialDetailsEntity.getAllTypeMap();
        specialTabAdapater = new SpecialTabAdapater(this, allTypeMaps, R.layout.item_special_tab);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecy.setLayoutManager(manager);
        tabRecy.setAdapter(specialTabAdapater);
        // Clears the views left by an earlier load, so the child index still equals the tab
        // position.
        linearContent.removeAllViews();
        for (SpecialDetailsEntity.AllTypeMapBean typeMap : allTypeMaps) {
            SpecialContentChildAdapater contentAdapater;
            // One-element array so the click listener's thread can increment it from inside the
            // anonymous class.
            final int[] page = {1};
            View bgView = View.inflate(mContext, R.layout.item_special_bottom_news, null);
            RecyclerView recyclerView = bgView.findViewById(R.id.recy);
            TextView name = bgView.findViewById(R.id.name);
            TextView add = bgView.findViewById(R.id.add);
            recyclerView.setNestedScrollingEnabled(false);
            name.setText(typeMap.getSpecial_type());
            final List<SpecialDetailsEntity.AllTypeMapBean.BaseInfoMapBean> baseInfoMapList = typeMap.getNewsInfoMap();
            List<SpecialDetailsEntity.AllTypeMapBean.BaseInfoMapBean> contentArray = new ArrayList<>();
            // Shows at most five items at first. Example: 8 items gives subList(0, 5) and shows
            // the add button, while 3 items shows all three and hides it.
            if (baseInfoMapList.size() < 5) {
                add.setVisibility(View.GONE);
                contentArray = baseInfoMapList;
            } else {
                add.setVisibility(View.VISIBLE);
                contentArray = baseInfoMapList.subList(0, 5);
            }
            final List<SpecialDetailsEntity.AllTypeMapBean.BaseInfoMapBean> finalContentArray = contentArray;
            contentAdapater = new SpecialContentChildAdapater(mContext, contentArray, R.layout.item_special_news);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(contentAdapater);
            final SpecialContentChildAdapater finalContentAdapater = contentAdapater;
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends the items from index 5 onward to the displayed list and hides the
                    // button, so the section grows once to its full length.
                    finalContentArray.addAll(baseInfoMapList.subList(5, baseInfoMapList.size()));
                    add.setVisibility(View.GONE);
                    finalContentAdapater.notifyDataSetChanged();
                    // After expanding, waits 500 ms off the UI thread and then measures again on
                    // the UI thread, so the section bounds include the taller list.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(500);
                                page[0] = page[0] + 1;
                                runOnUiThread(SpecialActivity.this::countHeight);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            });
            finalContentAdapater.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes the full list for this category; it matches because the
                    // displayed list is always a prefix of that list.
                    SpecialDetailsEntity.AllTypeMapBean.BaseInfoMapBean baseInfoMapBean = typeMap.getNewsInfoMap().get(position);
                    if (baseInfoMapBean != null) {
                        if (baseInfoMapBean.isVideo()) {
                            // Video items open the video screen with the id parsed as an int;
                            // other items open the news detail with the id as a string extra.
                            VideoDetailsActivity.showVideoDetail(mContext, Integer.parseInt(baseInfoMapBean.getId()));
                        } else {
                            Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                            intent.putExtra("id", typeMap.getNewsInfoMap().get(position).getId());
                            startActivity(intent);
                        }
                    }
                }
            });
            linearContent.addView(bgView);
        }
        // Appended as the last child of linearContent, after all category sections.
        View view = View.inflate(mContext, R.layout.view_public_liveing, null);
        relaContent = view.findViewById(R.id.liveing_rela);
        liveRecy = view.findViewById(R.id.liveing_recy);
        noContent = view.findViewById(R.id.no_content);
        // This list is always empty, so the block first shows the no-content view; setLiveing
        // fills it when the message request returns.
        List<LiveingEntity> liveings = new ArrayList<>();
        if (liveings.size() == 0) {
            relaContent.setVisibility(View.GONE);
            noContent.setVisibility(View.VISIBLE);
        } else {
            relaContent.setVisibility(View.VISIBLE);
            noContent.setVisibility(View.GONE);

            VideoDetailsCommentAdapater adapater = new VideoDetailsCommentAdapater(mContext, liveings, R.layout.item_comment, commentClickListener);
            LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
            liveRecy.setLayoutManager(manager1);
            liveRecy.setAdapter(adapater);
        }
        linearContent.addView(view);
        // Views report a height of 0 until they are laid out, so measuring waits 500 ms and then
        // runs countHeight on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(500);
                    runOnUiThread(SpecialActivity.this::countHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        nestscro.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every section whose range holds scrollY highlights its tab. Because both bounds
                // are inclusive, a boundary value matches two sections and the later one wins:
                // scrollY 300 with ranges [0,300] and [300,800] ends on tab 1.
                for (int i = 0; i < heightArray.size(); i++) {
                    if (scrollY >= heightArray.get(i).getMin() && scrollY <= heightArray.get(i).getMax()) {
                        specialTabAdapater.setShwoPostion(i);
                        tabRecy.scrollToPosition(i);
                    }
                }
            }
        });
        specialTabAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Child index equals tab index, because the sections are added in allTypeMaps
                // order.
                nestscro.scrollTo(0, linearContent.getChildAt(position).getTop());
                tabRecy.scrollToPosition(position);
                // Also collapses the app bar fully by setting its offset to minus its height, so
                // the chosen section is not pushed down by the header.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-appBarLayout.getHeight());
                }
            }
        });
    }

    /**
     * Scroll ranges of the category sections, in child order; countHeight rebuilds it and the
     * scroll listener reads it.
     */
    ArrayList<Section> heightArray = new ArrayList<>();

    /**
     * Builds one Section for each child except the last (the message block). Each Section spans
     * the summed heights of the children before it up to that sum plus its own height. Example:
     * heights 300, 500 and 400 followed by the message block give [0,300], [300,800] and
     * [800,1200].
     */
    void countHeight() {
        heightArray.clear();
        // The loop stops one before the last child, so i never reaches childCount - 1 and sections
        // are only built through the else branch and the i == 0 branch.
        for (int i = 0; i < linearContent.getChildCount() - 1; i++) {
            Section section = new Section();
            if (i == 0) {
                section.setMin(0);
                section.setMax(linearContent.getChildAt(0).getHeight());
            } else if (i == linearContent.getChildCount() - 1) {
                int top = 0;
                for (int y = 0; y < linearContent.getChildCount() - 2; y++) {
                    top = top + linearContent.getChildAt(y).getHeight();
                }
                int bottom = 0;
                for (int y = 0; y < linearContent.getChildCount() - 1; y++) {
                    bottom = bottom + linearContent.getChildAt(y).getHeight();
                }
                section.setMin(top);
                section.setMax(bottom);
            } else {
                int top = 0;
                for (int y = 0; y < i; y++) {
                    top = top + linearContent.getChildAt(y).getHeight();
                }
                int bottom = 0;
                for (int y = 0; y < i + 1; y++) {
                    bottom = bottom + linearContent.getChildAt(y).getHeight();
                }
                section.setMin(top);
                section.setMax(bottom);
            }
            heightArray.add(section);
        }
    }

    /**
     * Inclusive scroll-offset range for one category section, compared directly against the
     * NestedScrollView's scrollY.
     */
    public class Section {
        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        int min;
        int max;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_special;
    }

    @OnClick({R.id.back, R.id.shoucang_lin, R.id.search_cancle, R.id.search_toggle, R.id.search_del, R.id.zan_lin,
            R.id.share_lin, R.id.liveing_view, R.id.newsLin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zan_lin:
                // Toggles the like flag and icon locally; this handler makes no request.
                if (specialDetailsEntity.getIsFabulous() == 0) {
                    specialDetailsEntity.setIsFabulous(1);
                } else {
                    specialDetailsEntity.setIsFabulous(0);
                }
                zanImg.setImageResource(specialDetailsEntity.getIsFabulous() == 1 ? R.mipmap.zan_red : R.mipmap.item_zan);
                break;
            case R.id.share_lin:
                // The share link is the configured special share URL followed by the topic id, and
                // the title is prefixed with the app's special-topic label.
                showShare(mContext, CFLconfig.specialshareUrl + specialDetailsEntity.getId(), "微观 · 专题 | " + specialDetailsEntity.getSpecial_name(), specialDetailsEntity.getSpecial_explain(), specialDetailsEntity.getImg_url(), 3, specialDetailsEntity.getId() + "", "", false);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.shoucang_lin:
                collcetion();
                break;

            // Closing the search bar clears the keyword and reloads the unfiltered detail.
            case R.id.search_cancle:
                topTitle.setVisibility(View.VISIBLE);
                searchLin.setVisibility(View.GONE);
                contents = "";
                goSearch();
                break;
            case R.id.search_del:
                // Only clears the field; no request is made until ENTER or cancel.
                searchEdit.setText("");
                break;
            case R.id.search_toggle:
                topTitle.setVisibility(View.GONE);
                searchLin.setVisibility(View.VISIBLE);
                break;
            case R.id.liveing_view:
                //直播留言
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                // The dialog is created once and reused. onCommentClick also reuses it and replaces
                // its object id and submit listener, so the top-level listener is set again here.
                if (dialog == null) {
                    dialog = new PublishLiveDialog(mContext);
                    dialog.show();
                    dialogSetClick();
                } else {
                    dialog.show();
                    dialogSetClick();
                }
                break;
            case R.id.newsLin:
                if (specialDetailsEntity.getNews_id() != null) {
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", specialDetailsEntity.getNews_id());
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Requires a login token, then asks PublicApi to toggle collection of this topic with type
     * code 6. The local flag and icon flip only when the callback reports success, so a failed
     * request leaves the icon unchanged.
     */
    private void collcetion() {
        //收藏
        if (getToken().equals("")) {
            startActivity(PassWordLoginActivity.class);
            return;
        }
        PublicApi.userCollection(mContext, specialDetailsEntity.getId(), 6, new PublicApi.CallBack() {
            @Override
            public void FabulousResulet(boolean isCeshi) {
                if (isCeshi) {
                    if (specialDetailsEntity.getIsCollection() == 0) {
                        specialDetailsEntity.setIsCollection(1);
                        collcetionIg.setImageResource(R.mipmap.xx_red);
                    } else {
                        specialDetailsEntity.setIsCollection(0);
                        collcetionIg.setImageResource(R.mipmap.xx);
                    }
                }
            }
        });
    }

    /**
     * Installs the submit listener for a top-level message: it posts the text with a null parent
     * id and toasts whether it was accepted for review or failed.
     */
    private void dialogSetClick() {
        dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
            @Override
            public void subMit(String content) {
                //留言
                PublicApi.specialMessage(mContext, specialDetailsEntity.getId(), content, null, new PublicApi.CallBack() {
                    @Override
                    public void FabulousResulet(boolean isCeshi) {
                        if (isCeshi) {
                            toastMessage("留言成功，审核中");
                        } else {
                            toastMessage("留言失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Passed to each VideoDetailsCommentAdapater built for the message list; handles like taps and
     * reply taps on single messages.
     */
    public VideoDetailsCommentAdapater.CommentClickListener commentClickListener = new VideoDetailsCommentAdapater.CommentClickListener() {

        @Override
        public void onLikeClick(LiveingEntity item) {
            //点赞---------------------------------------------------
            if (item.isLike()) {
                item.setLikeStatus("0");
                if (item.getFabulous_count() > 0) {
                    item.setFabulous_count(item.getFabulous_count() - 1);
                }
            } else {
                item.setLikeStatus("1");
                item.setFabulous_count(item.getFabulous_count() + 1);
            }
        }

        @Override
        public void onCommentClick(final LiveingEntity liveingEntity) {
            //回复留言---------------------------------------------------
            if (dialog == null) {
                dialog = new PublishLiveDialog(SpecialActivity.this);
            }
            dialog.setObjectId(liveingEntity.getId());
            dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
                @Override
                public void subMit(String content) {
                    //留言
                    PublicApi.specialMessage(mContext, specialDetailsEntity.getId(), content, dialog.getObjectId(), new PublicApi.CallBack() {
                        @Override
                        public void FabulousResulet(boolean isCeshi) {
                            if (isCeshi) {
                                toastMessage("留言成功，审核中");
                            } else {
                                toastMessage("留言失败");
                            }
                        }
                    });
                }
            });
            dialog.show();
        }


    };

    /**
     * Requests the message list for the stored topic id, passing "6" (the same code collcetion
     * uses) together with 1 and 1000. On success the content goes to setLiveing, and errors are
     * ignored.
     */
    private void getLiveing() {
        //专题留言列表
        NetworkManager.getInstance()
                .getSpecialMessageList(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<LiveingEntity>>() {
                    @Override
                    public void onNext(NetworkResult<LiveingEntity> liveingEntityNetworkResult) {
                        if (liveingEntityNetworkResult.isSuccess()) {
                            setLiveing(liveingEntityNetworkResult.getContent());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable throwable) {

                    }
                }, true, ""), specialDetailsEntity.getId()+"", "6", 1, 1000);
    }

    /**
     * An empty or null list shows the no-content view. Otherwise it replaces the message list
     * adapter and shows the list.
     */
    private void setLiveing(List<LiveingEntity> liveings) {
        if (liveings != null && liveings.size() != 0) {
            noContent.setVisibility(View.GONE);
            relaContent.setVisibility(View.VISIBLE);
            VideoDetailsCommentAdapater adapater = new VideoDetailsCommentAdapater(mContext, liveings, R.layout.item_comment, commentClickListener);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            liveRecy.setLayoutManager(manager);
            liveRecy.setAdapter(adapater);
        } else {
            noContent.setVisibility(View.VISIBLE);
            relaContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared CFLconfig type and id when this page is destroyed.
        super.onDestroy();
        CFLconfig.type = "";
        CFLconfig.id = "";
    }
}
