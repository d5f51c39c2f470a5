/*
 * Shows one product's detail page. setupView reads the "id" extra, wires views and adapters, then
 * requests the goods detail. On success it records the visit, fills text, banner, detail images
 * and reviews, and half a second later measures the children of linearContent into scroll ranges.
 * The scroll listener reads those ranges to highlight one of three tabs, and tapping a tab scrolls
 * to the matching child. Other clicks open reviews, the cart, a phone dialog, the collect toggle,
 * a SKU dialog for buy-now or add-to-cart, and a customer-service chat reached through a user-sig
 * request and an IM login; most of these read goodsDetailEntity, which stays null until the detail
 * request succeeds.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.GoodsPopowinow;
import com.quaderio.microcosmicnews.dialog.ToTelDialog;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.progress.ProgressDialogHandler;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.GoodsDetailAdapater;
import com.quaderio.microcosmicnews.shopingmall.adapater.GoodsPJAdapater;
import com.quaderio.microcosmicnews.shopingmall.im.ChatActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.view.DrawLineTextView;
import com.quaderio.microcosmicnews.view.LargeImgView;
import com.quaderio.microcosmicnews.view.LayoutManager;
import com.quaderio.microcosmicnews.view.skuabout.ProductSkuDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GoodDetailsActivity extends BaseActivity {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.price)
    TextView nowPrice;
    @BindView(R.id.price1)
    DrawLineTextView beforePrice;
    @BindView(R.id.xiaoliang)
    TextView xiangliang;
    @BindView(R.id.pingjia_recy)
    RecyclerView pingjia;
    @BindView(R.id.recyLin)
    LinearLayout detailLin;
    @BindView(R.id.detail_recy)
    RecyclerView detailRecy;
    @BindView(R.id.pop_view)
    View popView;
    @BindView(R.id.pl_count)
    TextView plCount;
    @BindView(R.id.pl_hp)
    TextView hpLV;
    @BindView(R.id.activity)
    TextView activityType;
    @BindView(R.id.activity_tj)
    TextView activityTj;
    @BindView(R.id.tab_tx_1)
    TextView tab1;
    @BindView(R.id.tab_tx_2)
    TextView tab2;
    @BindView(R.id.tab_tx_3)
    TextView tab3;
    @BindView(R.id.tab_index_1)
    View index1;
    @BindView(R.id.tab_index_2)
    View index2;
    @BindView(R.id.tab_index_3)
    View index3;
    @BindView(R.id.is_colltion)
    ImageView isColltion;
    @BindView(R.id.lin_content)
    LinearLayout linearContent;
    @BindView(R.id.scroll)
    ScrollView scrollView;


    GoodsDetailAdapater goodsDetailAdapater;
    GoodsPJAdapater goodsPJAdapater;
    BasePopupView basePopupView;
    GoodsPopowinow goodsPopowinow;
    GoodsDetailEntity goodsDetailEntity;
    private ToTelDialog toTelDialog;
    /**
     * Review list owned jointly with goodsPJAdapater, which is built on this same instance, so
     * setContent refills it in place and then notifies the adapter instead of creating a new list.
     */
    ArrayList<GoodsDetailEntity.LiveingBean> pjArr = new ArrayList<>();
    ArrayList<GoodsDetailEntity.DetailImgListBean> detailArr = new ArrayList<>();
    ProgressDialogHandler progressDialog;
    /**
     * Overwritten in setupView by getStringExtra("id"), which yields null rather than this empty
     * default when the extra is absent; the value is sent as the key of the GoodsDetail request.
     */
    private String spuId = "";
    /**
     * Routes the SKU dialog's result: 1 opens OrderDetailActivity, 2 adds to the cart. It is set
     * by the clicked button just before showSkuDialog and read later inside onAdded, so the one
     * shared dialog serves both buttons.
     */
    private int dialogType = 1;
    /**
     * Created lazily on the first showSkuDialog call and reused afterwards, so its data is
     * whatever goodsDetailEntity held at that first call.
     */
    private ProductSkuDialog dialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Order matters here: spuId must be read before getContent sends it, and the adapters and
     * banner loader must exist before the response arrives, because setContent notifies
     * goodsPJAdapater and hands data to the banner.
     */
    @Override
    protected void setupView() {
        spuId = getIntent().getStringExtra("id");
        initView();
        initAdapater();
        initBanner();
        initClick();
        getContent();
    }

    private void initView() {
        banner.setPointsIsVisible(true);
        goodsPopowinow = new GoodsPopowinow(mContext);
        // The popup's submit callback only dismisses basePopupView; nothing else happens on
        // submit.
        goodsPopowinow.setSubmitLisner(new GoodsPopowinow.submitLisner() {
            @Override
            public void submit() {
                basePopupView.dismiss();
            }
        });
    }

    private void initClick() {
        // On every scroll change, each section whose closed range [min, max] contains scrollY
        // selects its tab. Adjacent sections share a boundary, and the loop runs upward, so the
        // later index wins. With child heights 400, 600 and 800, the sections are [0,400],
        // [400,1000] and [1000,1800], and scrollY 400 ends on tab index 1. Before countHeight
        // runs, heightArray is empty and scrolling changes nothing.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("55555", scrollY + "");
                for (int i = 0; i < heightArray.size(); i++) {
                    if (scrollY >= heightArray.get(i).getMin() && scrollY <= heightArray.get(i).getMax()) {
                        setSelect(i);
                    }
                }
            }
        });
    }

    /**
     * Resets all three tabs to black with hidden indicators, then highlights only the requested
     * one in red. Any index other than 0, 1 or 2 leaves no tab highlighted.
     */
    private void setSelect(int i) {
        tab1.setTextColor(mContext.getResources().getColor(R.color.black));
        tab2.setTextColor(mContext.getResources().getColor(R.color.black));
        tab3.setTextColor(mContext.getResources().getColor(R.color.black));
        index1.setVisibility(View.INVISIBLE);
        index2.setVisibility(View.INVISIBLE);
        index3.setVisibility(View.INVISIBLE);
        switch (i) {
            case 0:
                tab1.setTextColor(mContext.getResources().getColor(R.color.red));
                index1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tab2.setTextColor(mContext.getResources().getColor(R.color.red));
                index2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tab3.setTextColor(mContext.getResources().getColor(R.color.red));
                index3.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initAdapater() {
        goodsPJAdapater = new GoodsPJAdapater(mContext, pjArr, R.layout.item_goods_pj);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        pingjia.setLayoutManager(linearLayoutManager);
        pingjia.setAdapter(goodsPJAdapater);
        goodsDetailAdapater = new GoodsDetailAdapater(mContext, detailArr, R.layout.item_max_img);
        // The detail list uses the custom LayoutManager with setCanScroll(false) and nested
        // scrolling disabled, so the outer ScrollView does all vertical scrolling.
        LayoutManager layoutManager = new LayoutManager(mContext);
        layoutManager.setCanScroll(false);
        detailRecy.setLayoutManager(layoutManager);
        detailRecy.setAdapter(goodsDetailAdapater);
        detailRecy.setNestedScrollingEnabled(false);
    }

    private void initBanner() {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });
        // Each banner model is cast to RotationImgListBean, so setBannerData must be given that
        // list type, which is what setContent passes.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GoodsDetailEntity.RotationImgListBean item = ((GoodsDetailEntity.RotationImgListBean) model);
                GlideUtils.loadImageView(mContext, item.getImgUrl(), (ImageView) view);
            }
        });
    }

    private void getContent() {
        NetworkManager.getInstance().GoodsDetail(new ProgressSubscriber<NetworkResult<GoodsDetailEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<GoodsDetailEntity>>() {
            @Override
            public void onNext(NetworkResult<GoodsDetailEntity> result) {
                // A response that arrives but is not successful does nothing: no toast, no finish.
                if (result.isSuccess()) {
                    goodsDetailEntity = result.getEntity();
                    // Records the viewed goods id through addToFoot before any content is shown.
                    addToFoot(goodsDetailEntity.getId());
                    setContent();
                    // Heights read from views that have not been laid out yet are 0. The 500 ms
                    // background sleep lets layout happen first, and countHeight is then posted
                    // back to the UI thread, because views may only be touched there.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            SystemClock.sleep(500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    countHeight();
                                }
                            });
                        }
                    }.start();

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                // A transport failure shows a toast and closes the screen, so the page is never
                // left without data.
                toastMessage("加载失败，请稍后重试");
                finish();
            }
        }, true, ""), spuId);
    }

    private void setContent() {
        title.setText(goodsDetailEntity.getGoodsName());
        tip.setText(goodsDetailEntity.getGoodsDesc());
        // Prices are shown with a currency prefix. The old price goes into DrawLineTextView, while
        // the current price is plain text.
        nowPrice.setText("￥" + goodsDetailEntity.getPrice());
        beforePrice.setText("￥" + goodsDetailEntity.getOldPrice());
        xiangliang.setText("销量：" + goodsDetailEntity.getSalesCount());
        plCount.setText("评价（" + goodsDetailEntity.getCommentCount() + "）");
        hpLV.setText(goodsDetailEntity.getFavorableRating() + "好评");
        // An isCollect of 0 shows the outline icon, and any other value shows the filled one;
        // connGoods keeps this icon and the flag in step afterwards.
        if (goodsDetailEntity.getIsCollect() == 0) {
            isColltion.setImageResource(R.mipmap.shoping_floow);
        } else {
            isColltion.setImageResource(R.mipmap.aixin);
        }
        // Autoplay is switched on only when there are at least two rotation images. A single image
        // stays still.
        banner.setAutoPlayAble(goodsDetailEntity.getRotationImgList().size() > 1);
        banner.setBannerData(R.layout.vp_item1, goodsDetailEntity.getRotationImgList());
        // One lock is shared by every detail-image thread, so their network reads run one at a
        // time. Views are appended in the order the threads take the lock, which ReentrantLock's
        // default mode does not tie to list order.
        final Lock lock = new ReentrantLock();
        for (final GoodsDetailEntity.DetailImgListBean bean : goodsDetailEntity.getDetailImgList()) {
            // The view is inflated on the UI thread with no parent. The root of item_max_img must
            // be a LargeImgView for this cast to succeed.
            final LargeImgView imageView = (LargeImgView) View.inflate(mContext, R.layout.item_max_img, null);

            new Thread() {
                @Override
                public void run() {
                    super.run();
                    lock.lock();
                    try {
                        URL url = new URL(bean.getImgUrl());
                        InputStream inputStream = url.openStream();
                        final BitmapFactory.Options mOptions = new BitmapFactory.Options();
                        // With inJustDecodeBounds, decodeStream reads only the image header. It
                        // allocates no bitmap and returns null, but it fills outHeight. The stream
                        // is closed at once because Glide fetches the URL again on its own.
                        mOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(inputStream, null, mOptions);
                        inputStream.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                // Images taller than 2000 px switch to MATRIX scaling. Shorter
                                // images keep the scale type set in the layout.
                                if (mOptions.outHeight > 2000) {
                                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                                }
                                try {
                                    // Loading and addView run inside runOnUiThread, because
                                    // detailLin may only be changed from the main thread.
                                    GlideUtils.loadImageView(mContext, bean.getImgUrl(), imageView);
                                    detailLin.addView(imageView);
                                } catch (Exception e) {

                                }
                            }
                        });
                    } catch (Exception e) {
                        // If the URL cannot be opened or read, the stack trace is printed and that
                        // image is never added. The finally block still releases the lock, so the
                        // remaining threads proceed.
                        e.printStackTrace();
                    } finally {
                        lock.unlock();
                    }
                }
            }.start();

        }
        // Existing reviews are replaced, not appended, so a repeated load does not duplicate
        // entries.
        pjArr.clear();
        pjArr.addAll(goodsDetailEntity.getGoodsEvaluateList());
        goodsPJAdapater.notifyDataSetChanged();

    }

    /**
     * The vertical pixel range one child of linearContent occupies in ScrollView coordinates. Both
     * ends are inclusive when the scroll listener tests it.
     */
    public class Section {
        int min, max;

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
    }

    /**
     * Section i corresponds to tab i. The list is rebuilt by countHeight and read by the scroll
     * listener.
     */
    ArrayList<Section> heightArray = new ArrayList<>();

    /**
     * 计算每个数据的高度
     * 每个section 最大值和最小值
     */
    void countHeight() {

        // All three branches compute the same thing: min is the sum of the heights of children
        // before i, and max is min plus child i's height. For heights 300, 500 and 700 this gives
        // [0,300], [300,800] and [800,1500]. Summing heights rather than reading getTop means
        // margins between children are not counted.
        heightArray.clear();
        for (int i = 0; i < linearContent.getChildCount(); i++) {
            Section section = new Section();
            if (i == 0) {//第一个特殊处理
                section.setMin(0);
                section.setMax(linearContent.getChildAt(0).getHeight());
            } else if (i == (linearContent.getChildCount() - 1)) {
                //最后一个view
                int min_ = 0;
                // For the last child, min sums every child but the last, and max sums them all.
                for (int j = 0; j < linearContent.getChildCount() - 1; j++) {
                    min_ = min_ + linearContent.getChildAt(j).getHeight();
                }
                int max_ = 0;
                for (int j = 0; j < linearContent.getChildCount(); j++) {
                    max_ = max_ + linearContent.getChildAt(j).getHeight();
                }
                section.setMin(min_);
                section.setMax(max_);
            } else {
                //计算中间值
                int min_ = 0;
                for (int j = 0; j < i; j++) {
                    min_ = min_ + linearContent.getChildAt(j).getHeight();
                }
                int max_ = 0;
                for (int j = 0; j < i + 1; j++) {
                    max_ = max_ + linearContent.getChildAt(j).getHeight();
                }
                section.setMin(min_);
                section.setMax(max_);
            }
            heightArray.add(section);
        }
    }

    @OnClick({R.id.back, R.id.tab_tx_1, R.id.tab_tx_2, R.id.tab_tx_3, R.id.see_all_pj, R.id.to_im, R.id.tel1, R.id.to_car, R.id.add_car, R.id.go_pay, R.id.conn_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.see_all_pj:
                Intent intent = new Intent(mContext, GoodsAllPjActivity.class);
                // The id from the loaded entity is passed as a string extra. This needs the detail
                // load to have succeeded, since goodsDetailEntity is read directly.
                intent.putExtra("id", "" + goodsDetailEntity.getId());
                startActivity(intent);
                break;

            case R.id.tab_tx_1:
                setSelect(0);
                // The selected child's top is used as the scroll target. The three tab cases
                // require linearContent to have at least three children; afterwards the scroll
                // listener may reselect a tab from heightArray.
                scrollView.scrollTo(0, linearContent.getChildAt(0).getTop());
                break;
            case R.id.tab_tx_2:
                setSelect(1);
                scrollView.scrollTo(0, linearContent.getChildAt(1).getTop());
                break;
            case R.id.tab_tx_3:
                setSelect(2);
                scrollView.scrollTo(0, linearContent.getChildAt(2).getTop());
                break;
            case R.id.to_im:
                getSig();
                break;
            case R.id.tel1:
                // The dialog is built and given its number only on the first tap, after show.
                // Later taps reuse the same instance.
                if (toTelDialog == null) {
                    toTelDialog = new ToTelDialog(mContext);
                    toTelDialog.show();
                    toTelDialog.setPhone("010 0000 0000");
                } else {
                    toTelDialog.show();
                }
                break;

            case R.id.to_car:
                Intent intent1 = new Intent(mContext, CarActivity.class);
                intent1.putExtra("where", 999);
                startActivity(intent1);
                break;
            case R.id.add_car:
                // dialogType must be set before showSkuDialog, because the dialog callback reads
                // it only when a SKU is confirmed.
                dialogType = 2;
                showSkuDialog();
                break;
            case R.id.go_pay:
                dialogType = 1;
                showSkuDialog();
                break;
            case R.id.conn_goods:
                // Sends the current collect flag, 0 or 1, unchanged. The server call and
                // connGoods' success branch decide the new state.
                if (goodsDetailEntity.getIsCollect() == 0) {
                    connGoods(goodsDetailEntity.getId(), 0);
                } else {
                    connGoods(goodsDetailEntity.getId(), 1);
                }

                break;
        }
    }

    private void getSig() {
        NetworkManager.getInstance().GetUserSig(new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> result) {
                // The returned entity is used as the IM user signature for login.
                IMLogin(result.getEntity());
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, true, ""));
    }

    private void IMLogin(String entity) {
        //登录
        if (progressDialog == null) {
            progressDialog = new ProgressDialogHandler(mContext, true, "加载中", true);
        } else {
            Message message = new Message();
            message.what = 1;
            progressDialog.handleMessage(message);
        }
        // Logs in as NetworkManager.getUserId() with the fetched signature. The chat opens only
        // from the success path.
        TUIKit.login(NetworkManager.getUserId(), entity, new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                Message message = new Message();
                message.what = 2;
                progressDialog.handleMessage(message);

                List<String> users = new ArrayList<>();
                users.add(NetworkManager.getUserId());
                // After login, the user's own profile is fetched. Its nickname is replaced with
                // NetworkManager.getUserName() when it is empty or longer than 10 characters; an
                // 11-character nickname, for example, is replaced.
                V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        if (v2TIMUserFullInfos.get(0).getNickName().equals("") || v2TIMUserFullInfos.get(0).getNickName().length() > 10) {
                            V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                            v2TIMUserFullInfo.setNickname(NetworkManager.getUserName());
                            // The chat opens whether setSelfInfo succeeds or fails, since both
                            // callbacks build the same intent.
                            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    // Opens a one-to-one conversation whose peer id is the
                                    // product's customer number, titled with a fixed service
                                    // label. FLAG_ACTIVITY_NEW_TASK is added because the start
                                    // goes through mContext.
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                    chatInfo.setId(goodsDetailEntity.getCustomerNumber());
                                    chatInfo.setChatName("客服");
                                    Intent intent1 = new Intent(mContext, ChatActivity.class);
                                    intent1.putExtra("chatInfo", chatInfo);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent1);
                                }

                                @Override
                                public void onError(int i, String s) {
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                    chatInfo.setId(goodsDetailEntity.getCustomerNumber());
                                    chatInfo.setChatName("客服");
                                    Intent intent1 = new Intent(mContext, ChatActivity.class);
                                    intent1.putExtra("chatInfo", chatInfo);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent1);
                                }
                            });
                        } else {
                            // When the nickname is already acceptable, the profile update is
                            // skipped and the chat opens directly.
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(goodsDetailEntity.getCustomerNumber());
                            chatInfo.setChatName("客服");
                            Intent intent1 = new Intent(mContext, ChatActivity.class);
                            intent1.putExtra("chatInfo", chatInfo);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent1);
                        }


                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Message message = new Message();
                message.what = 2;
                progressDialog.handleMessage(message);
                toastMessage("加载失败，请稍后重试");

            }
        });
    }

    /**
     * Sends the goods id and the current flag. Only on success are the icon and isCollect flipped
     * together, so the next tap sends the opposite value. For example, flag 0 is sent, succeeds,
     * becomes 1 with the filled icon, and the next tap sends 1.
     */
    private void connGoods(String id, int i) {
        NetworkManager.getInstance().ConnGoods(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    toastMessage("操作成功");
                    if (goodsDetailEntity.getIsCollect() == 0) {
                        isColltion.setImageResource(R.mipmap.aixin);
                        goodsDetailEntity.setIsCollect(1);
                    } else {
                        isColltion.setImageResource(R.mipmap.shoping_floow);
                        goodsDetailEntity.setIsCollect(0);
                    }
                } else {
                    // A failed result shows a toast and leaves the icon and flag unchanged.
                    toastMessage("操作失败");
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, false, ""), id, i);
    }

    private void showSkuDialog() {
        if (dialog == null) {
            dialog = new ProductSkuDialog(this);
            dialog.setCanceledOnTouchOutside(true);
            // setData runs only when the dialog is first created, so it binds the entity present
            // then. The callback's onAdded reads dialogType at confirmation time, so the most
            // recently pressed button decides the action.
            dialog.setData(goodsDetailEntity, new ProductSkuDialog.Callback() {
                @Override
                public void onSelect(String text) {

                }

                @Override
                public void onAdded(GoodsDetailEntity.SkuListBean sku, int quantity) {
                    // Buy-now passes the chosen SKU id, the whole entity and the quantity to
                    // OrderDetailActivity. Add-to-cart sends the SKU id and quantity through
                    // PublicApi.addToCar and stays on this page.
                    if (dialogType == 1) {
                        Intent intent1 = new Intent(mContext, OrderDetailActivity.class);
                        intent1.putExtra("id", "" + sku.getId());
                        intent1.putExtra("goods", goodsDetailEntity);
                        intent1.putExtra("quantity", quantity);
                        startActivity(intent1);
                    } else if (dialogType == 2) {
                        PublicApi.addToCar(mContext, "" + sku.getId(), quantity);
                    }
                }

                @Override
                public void reUnSelect() {
                }
            });
        }
        dialog.show();
    }

    void addToFoot(String goodsid) {
        // Reports the viewed goods id to AddToFoot. It is called once per successful detail load,
        // and its result is not used.
        NetworkManager.getInstance().AddToFoot(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, false, ""), goodsid);
    }
}
