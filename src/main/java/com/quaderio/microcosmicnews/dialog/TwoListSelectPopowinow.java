/*
 * A drop-down panel with two side-by-side lists of CacheEntity items, each allowing one selection,
 * plus submit and cancel buttons. Each list keeps its selected index in postion or twoPostion, and
 * item clicks update both that index and the adapter's highlight. Submit turns the two selections
 * into tag and name strings for submitCallback and closes the panel. Cancel and reSet clear both
 * selections and notify cancleCallback. Callers fill the lists through setArray and setArrayTwo,
 * which also clear the matching selection.
 */
package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.dialog.adapater.ListAdapater;
import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class TwoListSelectPopowinow extends PartShadowPopupView {

    submitCallback submitCallback;
    cancleCallback cancleCallback;
    ListAdapater listAdapater, listAdapater2;

    ArrayList<CacheEntity> arrayList = new ArrayList<>();
    ArrayList<CacheEntity> arrayListtwo = new ArrayList<>();

    RecyclerView recyclerView, rightRecyclerView;
    TextView submit, cancle;
    Context mContext;

    public TwoListSelectPopowinow(Context context) {
        super(context);
        mContext = context;
        // initClick and initAdapater use the views that initView finds, so initView has to run
        // first.
        initView();
        initClick();
        initAdapater();
    }

    /**
     * Selected indices into arrayList and arrayListtwo, where -1 means nothing is selected.
     * Resetting them whenever their list is refilled keeps a stored index inside that list.
     */
    int postion = -1, twoPostion = -1;

    public void setCallback(submitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    public void setcancleCallback(cancleCallback cancleCallback) {
        this.cancleCallback = cancleCallback;
    }

    private void initClick() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears both selections and tells cancleCallback, but it does not dismiss
                // the panel.
                postion = -1;
                twoPostion = -1;
                listAdapater.setSlectIndex(postion);
                listAdapater2.setSlectIndex(twoPostion);
                if (cancleCallback != null)
                    cancleCallback.submit();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a submit callback the button does nothing, not even closing the panel.
                if (submitCallback == null)
                    return;
                String oneTag = "", oneName = "", twoTag = "", twoName = "";


                // An unselected side yields empty strings, and the enumeration becomes text by
                // string concatenation. For example, if only the left item at index 2 is chosen
                // and its enumeration is 7, the callback gets "7", that item's name, "", "".
                if (postion != -1) {
                    oneTag = "" + arrayList.get(postion).getEnumeration();
                    oneName = arrayList.get(postion).getName();
                }
                if (twoPostion != -1) {
                    twoTag = "" + arrayListtwo.get(twoPostion).getEnumeration();
                    twoName = arrayListtwo.get(twoPostion).getName();
                }
                submitCallback.submit(oneTag, oneName, twoTag, twoName);
                dismiss();

            }
        });
    }

    private void initAdapater() {
        // Each adapter is given the list object held in the field. setArray and setArrayTwo refill
        // these same objects in place rather than assigning new ones.
        listAdapater = new ListAdapater(mContext, arrayList, R.layout.item_list_select);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listAdapater);
        listAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // The outer field is qualified here because the listener's parameter of the same
                // name shadows it.
                TwoListSelectPopowinow.this.postion = postion;
                listAdapater.setSlectIndex(postion);
            }
        });

        listAdapater2 = new ListAdapater(mContext, arrayListtwo, R.layout.item_list_select);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        rightRecyclerView.setLayoutManager(linearLayoutManager2);
        rightRecyclerView.setAdapter(listAdapater2);
        listAdapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                twoPostion = postion;
                listAdapater2.setSlectIndex(postion);

            }
        });
    }

    /**
     * Replaces the left list's contents. The left list's selection is cleared.
     */
    public void setArray(ArrayList<CacheEntity> arrayList) {
        // Only the elements are copied into this panel's own list, so later adds or removals on
        // the caller's list do not reach the panel.
        postion = -1;
        listAdapater.setSlectIndex(postion);
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        listAdapater.notifyDataSetChanged();
    }

    /**
     * Works like setArray, but for the right list and twoPostion.
     */
    public void setArrayTwo(ArrayList<CacheEntity> arrayList) {
        twoPostion = -1;
        listAdapater2.setSlectIndex(twoPostion);
        this.arrayListtwo.clear();
        this.arrayListtwo.addAll(arrayList);
        listAdapater2.notifyDataSetChanged();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void initView() {
        this.recyclerView = findViewById(R.id.recy_list);
        this.rightRecyclerView = findViewById(R.id.recy_list_right);
        this.submit = findViewById(R.id.submit);
        this.cancle = findViewById(R.id.cancle);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwinow_two_list;
    }


    /**
     * Does the same as the cancel button, for callers that need to clear both selections from
     * outside. It leaves the panel open.
     */
    public void reSet() {
        postion = -1;
        twoPostion = -1;
        listAdapater.setSlectIndex(postion);
        listAdapater2.setSlectIndex(twoPostion);
        if (cancleCallback != null)
            cancleCallback.submit();
    }

    public interface submitCallback {
        void submit(String oneTag, String oneName, String twoTag, String twoName);
    }

    public interface cancleCallback {
        void submit();
    }


}
