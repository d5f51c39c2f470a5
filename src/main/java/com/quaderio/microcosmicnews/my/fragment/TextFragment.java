/*
 * Shows the user's collected news in a list, with an edit mode for deleting a selection of them.
 * setupView wires the select-all checkbox, builds the adapter over the shared content list, and
 * loads that list from the network. Later loads refill the same list in place. A NewsEditEntity
 * message on EventBus shows or hides the edit bar and switches the adapter's flag. A successful
 * delete posts EditSuccesEntity, leaves edit mode and reloads.
 */
package com.quaderio.microcosmicnews.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.my.adapater.EditTextAdapater;
import com.quaderio.microcosmicnews.my.bean.EditSuccesEntity;
import com.quaderio.microcosmicnews.my.bean.NewsEditEntity;
import com.quaderio.microcosmicnews.network.bean.me.CollectionNewsEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Created in initAdapater. onEvent, the checkbox listener and delect all call into it, so they
     * rely on setupView having run.
     */
    EditTextAdapater textAdapater;

    @BindView(R.id.edit_lin)
    LinearLayout editLin;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * This is the list handed to the adapter. It is only cleared and refilled, never reassigned,
     * so the instance given to the adapter is the one that changes.
     */
    ArrayList<CollectionNewsEntity> content = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_recy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus drops its reference to this fragment
        // once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setupView() {
        // initAdapater must precede getContent; the response handler notifies textAdapater.
        initClick();
        initAdapater();
        getContent();
    }

    private void initClick() {
        // The listener reads textAdapater only when the box is toggled, so wiring it before
        // initAdapater is fine. Checking selects every row, and unchecking clears the whole
        // selection.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    textAdapater.checkAll();
                } else {
                    textAdapater.clearAll();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof NewsEditEntity) {
            if (((NewsEditEntity) object).isOpen()) {

                editLin.setVisibility(View.VISIBLE);
                textAdapater.setFlag(1);
            } else {
                editLin.setVisibility(View.GONE);
                textAdapater.setFlag(0);
            }
        }
    }

    private void getContent() {
        // Loads the collected news with the literal argument "1". ProgressSubscriber gets the
        // context, both listeners, true and the loading text.
        NetworkManager.getInstance().getUserCollextion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<CollectionNewsEntity>>() {

            @Override
            public void onNext(NetworkResult<CollectionNewsEntity> networkResult) {
                // A failed result changes nothing, so the list keeps its previous rows.
                if (networkResult.isSuccess()) {
                    // The list is cleared before the null check, so a successful response without
                    // content leaves it empty. Both branches notify, so the emptied list is
                    // redrawn too.
                    content.clear();
                    if (networkResult.getContent() != null) {
                        content.addAll(networkResult.getContent());
                        textAdapater.notifyDataSetChanged();

                    } else {
                        textAdapater.notifyDataSetChanged();
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "加载中"), "1");

    }

    private void initAdapater() {
        // The adapter receives the same content list that getContent fills, and it uses the same
        // row layout as the audio list.
        textAdapater = new EditTextAdapater(mContext, content, R.layout.item_my_liveing_audio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(textAdapater);
        textAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                intent.putExtra("id", content.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.delete_tx)
    public void onClikc(View view) {
        switch (view.getId()) {
            case R.id.delete_tx:
                delect();
                break;
        }
    }

    private void delect() {
        // With nothing checked, a toast asks the user to pick items and no request is sent.
        if (textAdapater.getCheckArray().size() == 0) {
            toastMessage("请选择要删除的内容");
            return;
        }
        // Sends the adapter's checked array for deletion. Only a successful result is acted on,
        // and errors are ignored.
        NetworkManager.getInstance().deletCollectOrHistory(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    // Tells other subscribers the delete worked, then leaves edit mode here and
                    // reloads so that the removed items disappear.
                    EventBus.getDefault().post(new EditSuccesEntity());
                    editLin.setVisibility(View.GONE);
                    textAdapater.setFlag(0);
                    getContent();
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""), "1", textAdapater.getCheckArray());

    }
}
