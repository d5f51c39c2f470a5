/*
 * Multi-select popup that lists NewHouseRegionEntity items in a four-column grid. Tapping an item
 * toggles its enumeration value in fangxingIds and passes the list back to TabAdapaterLow so it
 * can mark the selection. Owners fill the grid with setArrayList and may preselect with setIds.
 * They get the chosen values from submit, a clear signal from cancel, and a tap on the outs area
 * through the dismiss interface. The selection is stored by enumeration value, not by position, so
 * it still applies after setArrayList reloads a list with the same values.
 */
package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.house.adapater.TabAdapaterLow;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

/**
 * 网格多选弹窗
 */
public class GridlePopowinow extends PartShadowPopupView {
    Context mContext;
    RecyclerView recyclerView;
    TabAdapaterLow listAdapater;
    /**
     * Backing list shared with the adapter; setArrayList changes it in place, so the adapter keeps
     * the same reference.
     */
    ArrayList<NewHouseRegionEntity> arrayList = new ArrayList<>();
    submitCallback submitCallback;
    cancleCallback cancleCallback;
    /**
     * Selected enumeration values; item taps toggle membership, so each value appears at most
     * once.
     */
    ArrayList<Integer> fangxingIds = new ArrayList<>();
    LinearLayout outs;
    dismiss dismiss;
    public interface dismiss {
        void dismis(  );
    }
    public void setDismiss(GridlePopowinow.dismiss outs) {
        this.dismiss = outs;
    }
    public interface cancleCallback {
        void submit( );
    }
    public interface submitCallback {
        void submit(ArrayList<Integer> ids);
    }
    int postion = -1;

    TextView submit;
    TextView cancle;

    public void setCallback(GridlePopowinow.submitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }
    public void setcancleCallback(cancleCallback cancleCallbackIn) {
        this.cancleCallback = cancleCallbackIn;
    }

    /**
     * Order matters: initView must run first, because initClick and initAdapater use the views it
     * looks up.
     */
    public GridlePopowinow(Context context) {
        super(context);
        mContext = context;
        initView();
        initClick();
        initAdapater();

    }

    private void initClick() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel clears the selection and the grid marks but leaves the popup open.
                fangxingIds.clear();
                listAdapater.setSelect(fangxingIds);
                if (cancleCallback != null) {
                    cancleCallback.submit();
                }


            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitCallback != null) {
                    // The fangxingIds field itself is passed, so later taps in this popup change
                    // the list the callback received.
                    submitCallback.submit(fangxingIds);
                    dismiss();
                }
            }
        });
        // A tap on outs is only forwarded; the popup is not dismissed here.
        outs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismiss != null) {
                    dismiss.dismis();
                }
            }
        });

    }

    private void initAdapater() {
        listAdapater = new TabAdapaterLow(mContext, arrayList,R.layout.item_tx_bk_low);
        // Four items per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(listAdapater);
        listAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postiones) {

                if (fangxingIds.contains(arrayList.get(postiones).getEnumeration())) {
                    // Integer.valueOf forces remove(Object); passing the int would call remove(int
                    // index). For example, with [5,3] and value 3, this removes 3 rather than
                    // trying index 3.
                    fangxingIds.remove(Integer.valueOf(arrayList.get(postiones).getEnumeration()));

                } else {
                    fangxingIds.add(arrayList.get(postiones).getEnumeration());
                }
                listAdapater.setSelect(fangxingIds);

            }
        });
    }

    /**
     * Replaces the items but keeps the current selection, so values missing from the new list stay
     * selected.
     */
    public void setArrayList(ArrayList<NewHouseRegionEntity> list) {
        arrayList.clear();
        arrayList.addAll(list);
        listAdapater.notifyDataSetChanged();
    }
    /**
     * fangxingIds copies the caller's values, but this call gives the adapter the caller's list
     * itself; later toggles give it fangxingIds.
     */
    public void setIds(ArrayList<Integer> list) {
        fangxingIds.clear();
        fangxingIds.addAll(list);
        listAdapater.setSelect(list);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void initView() {
        recyclerView = findViewById(R.id.recy_list);
        outs = findViewById(R.id.outs);
        submit = findViewById(R.id.submit);
        cancle = findViewById(R.id.cancle);
    }


    @Override
    protected int getImplLayoutId() {

        return R.layout.popwinow_list;
    }


}
