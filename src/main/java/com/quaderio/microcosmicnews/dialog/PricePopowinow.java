package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.dialog.adapater.ListPriceAdapater;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

/**
 * Single-choice popup of price bands. Type 1 lists unit prices in yuan per square metre (the same
 * nine bands, in the same order, as the help-me-find-a-house form, so a position chosen there can
 * be preselected here); type 2 lists total prices in 万. postion indexes the list, and -1 means
 * nothing is selected.
 */
public class PricePopowinow extends PartShadowPopupView {
    TextView submit;
    RecyclerView recyclerView;
    TextView cancle;
    LinearLayout outs;
    ArrayList<NewHouseRegionEntity> arrayList = new ArrayList<>();
    ListPriceAdapater listAdapater;
    Context mContext;
    int postion = -1;
    submitCallback submitCallback;
    cancleCallback cancleCallback;
    dismiss dismiss;

    public PricePopowinow(Context context) {
        super(context);
        mContext = context;
        initView();
        initClick();
        initAdapater();
    }

    public void setDismiss(dismiss dismiss) {
        this.dismiss = dismiss;
    }

    public void setCallback(submitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    public void setcancleCallback(cancleCallback cancleCallback) {
        this.cancleCallback = cancleCallback;
    }

    /**
     * Fills the list: 1 unit price bands, 2 total price bands. The selection is cleared.
     */
    public void setType(int type) {
        arrayList.clear();
        if (type == 1) {
            add("4千以下", 1, 4000);
            add("4千-6千元", 4000, 6000);
            add("6千-8千元", 6000, 8000);
            add("8千-1万元", 8000, 10000);
            add("1万-1.2万元", 10000, 12000);
            add("1.2万-1.5万元", 12000, 15000);
            add("1.5万-2万元", 15000, 20000);
            add("2万-3万元", 20000, 30000);
            add("3万元以上", 30000, 3000000);
        } else {
            add("50万以下", 1, 50);
            add("50-100万", 50, 100);
            add("100-150万", 100, 150);
            add("150-200万", 150, 200);
            add("200-300万", 200, 300);
            add("300-400万", 300, 400);
            add("400-500万", 400, 500);
            add("500-800万", 500, 800);
            add("800-1000万", 800, 1000);
            add("1000-1500万", 1000, 1500);
            add("1500-2000万", 1500, 2000);
            add("2000万以上", 2000, 30000);
        }
        postion = -1;
        listAdapater.setSlectIndex(postion);
    }

    private void add(String name, int min, int max) {
        NewHouseRegionEntity entity = new NewHouseRegionEntity();
        entity.setName(name);
        entity.setEnumeration(arrayList.size());
        entity.setMin(min);
        entity.setMax(max);
        arrayList.add(entity);
    }

    private void initClick() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection and tells cancleCallback; the popup stays open.
                postion = -1;
                listAdapater.setSlectIndex(postion);
                if (cancleCallback != null) {
                    cancleCallback.submit();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitCallback != null) {
                    if (postion != -1) {
                        NewHouseRegionEntity entity = arrayList.get(postion);
                        submitCallback.submit(entity.getName(), entity.getMin(), entity.getMax());
                    } else {
                        submitCallback.submit("", 0, 0);
                    }
                    dismiss();
                }
            }
        });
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
        listAdapater = new ListPriceAdapater(mContext, arrayList, R.layout.item_list_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(listAdapater);
        listAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                postion = i;
                listAdapater.setSlectIndex(i);
            }
        });
    }

    public void initView() {
        recyclerView = findViewById(R.id.recy_list);
        submit = findViewById(R.id.submit);
        cancle = findViewById(R.id.cancle);
        outs = findViewById(R.id.outs);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwinow_list;
    }

    /**
     * Preselects a band; it must be -1 or a position in the current list.
     */
    public void setPostion(int postion) {
        this.postion = postion;
        listAdapater.setSlectIndex(postion);
    }

    public interface submitCallback {
        void submit(String name, long min, long max);
    }

    public interface cancleCallback {
        void submit();
    }

    public interface dismiss {
        void dismis();
    }
}
