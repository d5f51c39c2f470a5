/*
 * Lets the user pick an address of up to three levels in a panel pinned to the bottom of the
 * screen. The lower list, listArray, shows the entries under the current parent and is loaded by
 * pid through NetworkManager.GetCity, starting from "0". The upper horizontal row, selectArray,
 * shows the chosen path. Tapping a list entry requests its children, adds it to the path and
 * reports the path as text. The dialog closes once the path has three entries. Tapping an entry in
 * the path cuts the path back to that level. Both adapters read these lists directly, so every
 * change is followed by notifyDataSetChanged.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.dialog.adapater.SelectAddressAdapater;
import com.quaderio.microcosmicnews.dialog.adapater.SelectAddressListAdapater;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllCityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressDialog extends Dialog {

    /**
     * subMit receives the path names with a space after each one, trailing space included.
     */
    public interface OnItemClick {
        public void subMit(String address);
    }
    @BindView(R.id.Address)
    RecyclerView address;
    /**
     * Backs the upper horizontal row and reads selectArray directly.
     */
    SelectAddressAdapater selectAddressAdapater;
    @BindView(R.id.address_list)
    RecyclerView addressList;

    /**
     * Backs the lower list and reads listArray directly.
     */
    SelectAddressListAdapater selectAddressListAdapater;
    Context mContext;
    /**
     * Holds the chosen path from first level down. Index i is level i, and there are never more
     * than three entries.
     */
    List<AllCityEntity> selectArray = new ArrayList<>();
    /**
     * Holds the entries shown in the lower list. It is replaced by each successful non-empty
     * reply.
     */
    List<AllCityEntity> listArray = new ArrayList<>();
    @BindView(R.id.dismiss)
    LinearLayout cancle;
    OnItemClick onSubmitClick;

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }


    public SelectAddressDialog(Context context) {
        super(context, R.style.address_style);
        // Passed on to both adapters and to the ProgressSubscriber.
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address);
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources()
                .getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = dm.widthPixels;
        getWindow().setAttributes(wl);
        // The adapters must exist before getCotnent runs, because both reply handlers call
        // notifyDataSetChanged on selectAddressListAdapater.
        initAdapater();
        // Starts from pid "0". Tapping the first path entry makes this same request after clearing
        // the path.
        getCotnent("0");
    }

    /**
     * Loads the children of pid into listArray. An unsuccessful or empty reply leaves the previous
     * list showing, and an error empties it.
     */
    private void getCotnent(String pid) {
        NetworkManager.getInstance().GetCity(
                new ProgressSubscriber<NetworkResult<AllCityEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<AllCityEntity>>() {
                    @Override
                    public void onNext(NetworkResult<AllCityEntity> data) {
                        if (data.isSuccess()) {
                            if (data.getContent().size() != 0) {
                                listArray.clear();
                                listArray.addAll(data.getContent());
                                selectAddressListAdapater.notifyDataSetChanged();
                            }
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        // On error the lower list is emptied, but selectArray stays as it is.
                        listArray.clear();
                        selectAddressListAdapater.notifyDataSetChanged();
                    }
                }, false, ""), pid);
    }

    /**
     * Sets up the lower list as a vertical list and the upper path row as a horizontal one. Each
     * adapter gets its own click handler.
     */
    private void initAdapater() {
        selectAddressListAdapater = new SelectAddressListAdapater(mContext, listArray, R.layout
                .item_shoping_select_address_tx);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        addressList.setLayoutManager(layoutManager);
        addressList.setAdapter(selectAddressListAdapater);
        selectAddressListAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Requests the children of the tapped entry. The list is redrawn when the reply
                // arrives.
                getCotnent(listArray.get(pos).getId());
                // With three entries already, the last one is swapped out, so the path never grows
                // past three. Example: [A, B, C] plus a tap on D gives [A, B, D].
                if (selectArray.size() == 3) {
                    selectArray.remove(2);
                    selectArray.add(listArray.get(pos));
                } else {
                    selectArray.add(listArray.get(pos));
                }
                // The listener is optional here. Example: a path [X, Y] is sent as "X Y ".
                if (onSubmitClick != null) {
                    StringBuffer sb = new StringBuffer();
                    for (AllCityEntity allCityEntity : selectArray) {
                        sb.append(allCityEntity.getName() + " ");
                    }
                    onSubmitClick.subMit(sb.toString());
                }
                // Choosing a third level finishes the selection and closes the dialog.
                if (selectArray.size() == 3) {
                    SelectAddressDialog.this.dismiss();
                }
                // Only the path row is refreshed here. The lower list is refreshed by the reply
                // handlers.
                selectAddressAdapater.notifyDataSetChanged();
            }
        });

        selectAddressAdapater = new SelectAddressAdapater(mContext, selectArray, R.layout.item_shoping_select_down_address_tx);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        address.setLayoutManager(linearLayoutManager);
        address.setAdapter(selectAddressAdapater);
        selectAddressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Tapping the first path entry clears the whole path and reloads from pid "0".
                if (pos == 0) {
                    selectArray.clear();
                    getCotnent("0");
                } else if (pos == 1) {
                    getCotnent(selectArray.get(0).getId());
                    AllCityEntity allCityEntity = selectArray.get(0);
                    selectArray.clear();
                    selectArray.add(allCityEntity);
                } else if (pos == 2) {
                    AllCityEntity allCityEntity = selectArray.get(0);
                    AllCityEntity allCityEntity2 = selectArray.get(1);
                    selectArray.clear();
                    selectArray.add(allCityEntity);
                    selectArray.add(allCityEntity2);
                }
                selectAddressAdapater.notifyDataSetChanged();
            }
        });
    }


    /**
     * The dismiss row closes the dialog without calling the listener.
     */
    @OnClick({R.id.dismiss})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                SelectAddressDialog.this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the field itself, not a copy, so the caller sees later changes the dialog makes to
     * the path.
     */
    public List<AllCityEntity> getSelectArray() {
        return selectArray;
    }
}
