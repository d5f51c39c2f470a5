/*
 * Lets the user file a return for one order item by showing the item's image, name and attributes,
 * collecting up to four photos and a text reason, and sending them with the item id. Photos flow
 * from the system picker through onActivityResult, Luban compression and an upload, and each
 * returned URL goes into the static mImageList that the horizontal adapter displays. An empty
 * string at the end of that list is the add-photo slot. submit strips it before sending, and
 * restoreAddSlot puts it back when sending fails.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.log.LogUtils;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.suggestionAdapater2;
import com.quaderio.microcosmicnews.utils.FileUtils;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReturnGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    /**
     * The item this return is for, taken from the "entity" intent extra; initContent reads its
     * cover URL, name and attribute JSON.
     */
    OrderDetailEntity.OrderGoodsVoListBean entity;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.titled)
    TextView title;
    @BindView(R.id.bq)
    TextView bq;
    @BindView(R.id.recy_list)
    RecyclerView recyclerView;
    @BindView(R.id.content_ed)
    EditText editText;

    /**
     * Request code for the gallery pick. takeTheme passes the literal 1, which equals this, so
     * onActivityResult accepts that result.
     */
    private final static int USERCARD_REQUEST_SELECT_IMAGE = 1;
    /**
     * Holds uploaded image URLs, followed by an empty string while the add-photo slot is shown.
     * The field is static and the adapter shows it, so its contents outlive this instance until
     * onDestroy clears them.
     */
    public  static ArrayList mImageList = new ArrayList<>();
    public  static ArrayList<String> mFileList = new ArrayList<>();
    suggestionAdapater2 adapater;

    File mTempFile;

    @Override
    protected int setLayout() {
        return R.layout.activity_return_goods_detail;
    }

    @Override
    protected void setupView() {
        // Has to run before initContent, which dereferences this item; a missing extra leaves it
        // null.
        entity= (OrderDetailEntity.OrderGoodsVoListBean) getIntent().getSerializableExtra("entity");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("退货");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapater();
        initContent();
    }

    private void initContent() {
        GlideUtils.loadImageView(mContext,entity.getCoverUrl(),img);
        title.setText(entity.getGoodsName());
        bq.setText(jsonToString(entity.getAttribute()));
    }

    private void initAdapater() {
        // Seeds the list with the add-photo slot, so the first entry shown is the button that
        // opens the picker.
        mImageList.add("");
        adapater = new suggestionAdapater2(this, mImageList,R.layout.item_feedback);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false); //创建水平滚动布局器
        recyclerView.setLayoutManager(manager); //给recyclerView设置布局管理器
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a tap on the last entry opens the picker, and only while the list has fewer
                // than five entries. For example, with two URLs plus the slot (size 3), tapping
                // position 2 goes ahead.
                if (position == mImageList.size() - 1 && mImageList.size() < 5) {

                    // Without the permission, this tap only sends the request under code 100, and
                    // the picker is not opened.
                    if (!checkPermissions(mContext, PERMMISSION_CAMERA1)) {
                        requestPermissions(ReturnGoodsDetailActivity.this, "是否申请读写权限", 100, PERMMISSION_CAMERA1);
                    } else {
                        takeTheme();
                    }
                }
            }
        });
    }

    private void takeTheme() {
        Intent picker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        picker.setType("image/*");
        //添加相册到应用程序选择
        startActivityForResult(picker,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with the matching request code and non-null data is handled;
        // anything else is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == USERCARD_REQUEST_SELECT_IMAGE) {
                if (data != null) {
                    Uri selectedImage = null;
                    // The image Uri comes from the result's data, falling back to a Parcelable
                    // "data" extra.
                    if (data.getData() != null) {
                        selectedImage = data.getData();
                    } else if (data.getParcelableExtra("data") != null) {
                        selectedImage = data.getParcelableExtra("data");
                    }
                    // If no path can be resolved, or the file does not exist, the pick is only
                    // logged and the list stays as it was.
                    String path = FileUtils.uriToFilePath(getApplicationContext(), selectedImage);
                    if (path != null) {
                        File file = new File(path);
                        if (file != null && file.exists()) {
                            try {
                                // Compression and upload complete asynchronously; an exception
                                // thrown while starting them is logged, not shown to the user.
                                compgress(file);
                            } catch (Exception e) {
                                LogUtils.e("Exception", e.getMessage());
                            }
                        } else {
                            LogUtils.e("Exception", "123");
                        }
                    } else {
                        LogUtils.e("Exception", "未找到");
                    }
                }
            }
        }
    }

    /**
     * Compresses the picked image, uploads the result and puts the returned URL in place of the
     * add-photo slot.
     */
    public void compgress(File file) {
        // Luban leaves files under 100 KB uncompressed and writes its output next to the source
        // file.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(file.getParent())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only non-empty paths not ending in .gif, in any letter case, are put
                        // through compression.
                        return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        PublicApi.uploadFile(mContext, file, new PublicApi.uploadCallback() {
                            @Override
                            public void call(String url) {
                                // The trailing slot is replaced by the URL and a slot is re-added
                                // while the list has fewer than four entries. Trace: [u1, ""]
                                // becomes [u1, u2, ""], while [u1, u2, u3, ""] becomes [u1, u2,
                                // u3, u4] with no slot, so four photos is the limit.
                                if (mImageList.isEmpty()) {
                                    return;
                                }
                                mImageList.remove(mImageList.size() - 1);
                                mImageList.add(url);
                                if (mImageList.size() < 4) {
                                    mImageList.add("");
                                }
                                adapater.notifyDataSetChanged();
                            }
                        });
                    }

                    // A failed compression adds nothing to the list; the user is told to pick again.
                    @Override
                    public void onError(Throwable e) {
                        toastMessage("图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    /**
     * Turns a flat JSON object into "key:value;" pairs in the object's key order, for example
     * {"size":"L"} gives "size:L;". On invalid JSON the stack trace is printed and whatever was
     * appended before the error is returned, possibly an empty string.
     */
    public static  String  jsonToString(String str){
        StringBuffer sb = new StringBuffer();
        try {
            JSONObject json = new JSONObject(str);
            Iterator it = json. keys();
            while (it. hasNext()) {
                String key =(String) it. next();
                sb.append(key+":");
                sb.append(json.getString(key)+";");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Bound to the submit button only, so R.id.submits is the only id that reaches this switch.
     */
    @OnClick({R.id.submits})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submits:
                submit();
                break;
            default:
        }
    }

    private void submit() {
        //删除增加图片
        if(!mImageList.isEmpty() && mImageList.get(mImageList.size() - 1).equals("")){
            mImageList.remove(mImageList.size() - 1);
            adapater.notifyDataSetChanged();
        }
        // Sends the item id, a null second argument, the reason text and the URL list; the
        // progress subscriber reports the outcome through the two listeners below.
        NetworkManager.getInstance().ReturnGoods(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> t) {
                if (t.isSuccess()) {
                    toastMessage("申请提交成功");
                    // Finishing leads to onDestroy, which empties the shared list.
                    finish();
                } else {
                    toastMessage("申请提交失败");
                    restoreAddSlot();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("申请提交失败");
                restoreAddSlot();
            }
        }, true, ""),entity.getId(),null,editText.getText().toString(),mImageList);
    }

    private void restoreAddSlot() {
        // After onDestroy the static list belongs to the next opening, which adds its own slot.
        if (isDestroyed()) {
            return;
        }
        if (mImageList.size() < 4) {
            mImageList.add("");
        }
        adapater.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the static list lets the next opening start from only the slot that
        // initAdapater adds.
        mImageList.clear();
    }
}
