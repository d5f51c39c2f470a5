/*
 * Lets the user write reviews for the goods of an order, attach photos to each review, and submit
 * them. The goods arrive as the serializable "list" extra and feed GoodsPjAdapater. When the
 * adapter reports a tap on a photo slot, picIndex records the item and the gallery is opened after
 * a read-permission check. A returned image is compressed with Luban and uploaded with
 * PublicApi.uploadFile, and the resulting URL goes back to the adapter for the item at picIndex.
 * publish removes the trailing empty add-photo entry from each item's image list before sending,
 * and restoreAddSlots puts it back if the request fails.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.log.LogUtils;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.order.LiveingEntity;
import com.quaderio.microcosmicnews.shopingmall.order.adapater.GoodsPjAdapater;
import com.quaderio.microcosmicnews.utils.FileUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cynefen.photopicker.entity.Photo;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GoodsPjActivty extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    GoodsPjAdapater goodsPjAdapater;
    List<OrderDetailEntity.OrderGoodsVoListBean> listBeans;
    /**
     * Request code whose result carries a SELECTED_PHOTOS list of Photo objects.
     */
    public static int TAKE_PHOTO = 1;
    /**
     * Static, so it outlives the activity; onActivityResult clears it and refills it from each
     * result.
     */
    public static ArrayList<Photo> takePhotoSelect = new ArrayList<>();
    /**
     * Adapter position of the item whose photo slot was tapped last, -1 before any tap. The upload
     * callback reads it when the upload finishes, not when the upload starts.
     */
    private int picIndex = -1;
    /**
     * Request code for the gallery pick that takeTheme starts.
     */
    private static final int USERCARD_REQUEST_SELECT_IMAGE = 2;

    @Override
    protected void setupView() {
        // Goods of the order being reviewed, passed by the caller under "list".
        listBeans = (List<OrderDetailEntity.OrderGoodsVoListBean>) getIntent().getSerializableExtra("list");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setTitle("发表评价");
        customToolBar.setRightText("发布");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LiveingEntity> pj = goodsPjAdapater.getPj();
                publish(pj);
            }
        });
        customToolBar.setRightTextColor(Color.parseColor("#D72626"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initAdapater();
    }


    /**
     * Prepares the adapter's review entries and submits them in one request. The same list object
     * is used later to restore the placeholders if the request fails.
     */
    private void publish(List<LiveingEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            LiveingEntity liveingEntity =list.get(i);
            // An empty string as the last image entry is the add-photo placeholder, so it is
            // removed and only uploaded URLs are sent. get(size()-1) requires each image list to
            // hold at least one entry.
            if (liveingEntity.getImgUrlList().get(liveingEntity.getImgUrlList().size()-1).equals("")){
                liveingEntity.getImgUrlList().remove(liveingEntity.getImgUrlList().size()-1);
            }
            // Removing and re-inserting at the same index leaves the order unchanged; the entry
            // was already edited in place.
            list.remove(i);
            list.add(i,liveingEntity);
        }
        NetworkManager.getInstance().AddOrderPj(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    toastMessage("评价成功");
                    // Success closes the screen, so the placeholders are not put back.
                    finish();
                } else {
                    toastMessage(result.getMessage());
                    // On a rejected request the server message is shown and the add slots return,
                    // so the user can edit and publish again.
                    restoreAddSlots(list);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("评价失败");
                restoreAddSlots(list);
            }
        }, true, ""),list);
    }

    /**
     * Puts back the add-photo slot publish dropped from each item with fewer than four images.
     */
    private void restoreAddSlots(List<LiveingEntity> list) {
        // For example, an item left with 2 URLs gets "" appended again and has 3 entries; an item
        // with 4 URLs is left without a slot.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getImgUrlList().size() < 4) {
                list.get(i).getImgUrlList().add("");
                // Redraws only that row, so the add-photo slot appears again.
                goodsPjAdapater.notifyItemChanged(i);
            }
        }
    }

    private void initAdapater() {
        goodsPjAdapater = new GoodsPjAdapater(mContext, listBeans, R.layout.item_gooss_pj);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsPjAdapater);


        goodsPjAdapater.setSelect(new GoodsPjAdapater.select() {
            @Override
            public void select(int position) {
                // Stored before the permission check so that a later upload knows which item to
                // update.
                picIndex = position;
                //判断是否有读写权限
                if (checkPermissions(mContext, PERMMISSION_READ)) {
                    takeTheme();
                } else {
                    /**
                     * 申请权限
                     * 参数一：activity
                     * 参数二：消息
                     * 参数三：请求码
                     * 参数四：权限
                     */
                    requestPermissions((Activity) mContext, "是否申请SD卡权限", 111, PERMMISSION_READ);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected photo is compressed and uploaded separately, and every resulting URL goes
        // to the item at picIndex.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            takePhotoSelect.clear();
            takePhotoSelect.addAll((ArrayList<Photo>) data.getSerializableExtra("SELECTED_PHOTOS"));
            for (Photo photo:takePhotoSelect){
                compgress(new File(photo.getPath()));
            }
        }else if (requestCode == USERCARD_REQUEST_SELECT_IMAGE && resultCode == RESULT_OK) {
            if (null != data) {
                Uri uri = null;
                // Falls back to a "data" parcelable extra when the result has no data URI.
                if (data.getData() != null) {
                    uri = data.getData();
                } else {
                    uri = data.getParcelableExtra("data") != null ? (Uri) data.getParcelableExtra("data") : null;
                }
                // The content URI is turned into a file path because compgress works on a File.
                String path = FileUtils.uriToFilePath(getApplicationContext(), uri);
                if (null != path) {
                    File file = new File(path);
                    // A path that points to a missing file is logged and dropped, with no message
                    // to the user.
                    if (!file.exists()) {
                        LogUtils.e("Exception", "123");
                        return;
                    }
                    try {
                        compgress(file);
                    } catch (Exception e) {
                        LogUtils.e("Exception", e.getMessage());
                    }
                } else {
                    LogUtils.e("Exception", "未找到");
                }

            }

        }
    }



    /**
     * Compresses into the source file's own directory, with ignoreBy(100) as Luban's size
     * threshold in kilobytes. Paths that the filter rejects, such as empty paths and GIFs, are not
     * compressed.
     */
    public void compgress(File file) {
        // 传入要压缩的图片
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(file.getParent()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // 跳过空路径和 gif 图片
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后上传压缩后的图片文件
                PublicApi.uploadFile(mContext, file, new PublicApi.uploadCallback() {
                    @Override
                    public void call(String url) {
                        goodsPjAdapater.setImgList(picIndex,url);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // 压缩过程出现问题时调用
                LogUtils.e("Exception", String.valueOf(e));
                // The user is asked to pick again; nothing is uploaded for this image.
                toastMessage("图片压缩失败，请重新选择");
            }
        }).launch();

    }

    @Override
    protected int setLayout() {
        return R.layout.activty_goods_pj;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GoodsPjAdapater.pj is static, so it is cleared here; otherwise this screen's entries
        // would remain for the next adapter instance.
        GoodsPjAdapater.pj.clear();
    }

    private void takeTheme() {
        // Opens the system picker on external images; the result comes back to onActivityResult
        // under USERCARD_REQUEST_SELECT_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, USERCARD_REQUEST_SELECT_IMAGE);
    }
}
