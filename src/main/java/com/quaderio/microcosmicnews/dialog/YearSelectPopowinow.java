/*
 * A drop-down popup (built on XPopup's PartShadowPopupView) that lists strings as rows and
 * highlights a single chosen row. The constructor looks up the views, sends taps on the outs area
 * to the dismiss callback, and builds a ListAdapater over arrayList. Because the adapter renders
 * that same list instance, setArray refills it in place and then notifies the adapter. Row taps
 * and setPostion store the index in postion and pass it to the adapter; reSet puts both back to
 * -1.
 */
package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.dialog.adapater.ListAdapater;
import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class YearSelectPopowinow extends PartShadowPopupView {
    Context mContext;
    ListAdapater listAdapater;
    RecyclerView recyclerView;
    ArrayList<CacheEntity> arrayList = new ArrayList<>();
    LinearLayout outs;
    dismiss dismiss;
    submitCallback submitCallback;
    /**
     * -1 means no row is selected. Every writer of this field also calls setSlectIndex, so it
     * stays in step with the adapter's highlight.
     */
    int postion = -1;

    public void setDismiss(YearSelectPopowinow.dismiss dismiss) {
        this.dismiss = dismiss;
    }

    public void setCallback(YearSelectPopowinow.submitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    public YearSelectPopowinow(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // initClick and initAdapater both use outs and recyclerView, which initView looks up, so
        // initView must run first.
        this.initView();
        initClick();
        initAdapater();
    }

    private void initClick() {
        outs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the outs area only calls the callback, which may be unset. The popup
                // does not dismiss itself here.
                if (dismiss != null) {
                    dismiss.dismis();
                }
            }
        });
    }

    private void initAdapater() {
        // The adapter is handed arrayList itself, so the clear and addAll in setArray change what
        // it shows.
        listAdapater = new ListAdapater(mContext, arrayList, R.layout.item_list_select);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listAdapater);
        listAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int p) {
                // A tap only records and highlights the index; nothing is reported outward at this
                // point.
                postion = p;
                listAdapater.setSlectIndex(p);
            }
        });
    }

    public void setArray(List<String> list) {
        // Each string becomes a new CacheEntity with only its name set, so ["A","B"] gives two
        // rows. The selected index is not cleared, so an old index can highlight a row in the new
        // list.
        arrayList.clear();
        List<CacheEntity> strings = new ArrayList<>();
        for (String entity : list) {
            CacheEntity cacheEntity = new CacheEntity();
            cacheEntity.setName(entity);
            strings.add(cacheEntity);
        }
        arrayList.addAll(strings);
        listAdapater.notifyDataSetChanged();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void initView() {
        recyclerView = findViewById(R.id.recy_list);
        outs = findViewById(R.id.outs);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwinow_list_year;
    }

    /**
     * The index is not checked; a value outside the list matches no row and shows no highlight.
     */
    public void setPostion(int p) {
        postion = p;
        listAdapater.setSlectIndex(p);
    }

    public void reSet() {
        postion = -1;
        listAdapater.setSlectIndex(-1);
    }

    public static interface submitCallback {
        void submit(String price, String id);
    }

    public static interface dismiss {
        void dismis();
    }
}
