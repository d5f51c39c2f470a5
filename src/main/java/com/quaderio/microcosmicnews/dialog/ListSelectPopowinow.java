/*
 * A partial-shadow popup that shows CacheEntity items in a RecyclerView for single selection and
 * reports the chosen item through a submit callback. The constructor finds the views, wires the
 * buttons and then builds the adapter. postion is the selected index shared by item clicks,
 * setPostion, cancel, reSet and submit. setArray refills the list the adapter was built on, and
 * each optional callback is checked for null before use.
 */
package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.dialog.adapater.ListAdapater;
import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class ListSelectPopowinow extends PartShadowPopupView {
    TextView submit;
    RecyclerView recyclerView;
    TextView cancle;
    LinearLayout outs;
    ArrayList<CacheEntity> arrayList = new ArrayList<>();
    ListAdapater listAdapater ;
    Context mContext;
    /**
     * -1 means no selection; any other value is used directly as an index into arrayList.
     */
    int postion = -1;
    submitCallback submitCallback;
    cancleCallback cancleCallback;
    dismiss dismiss;
    public ListSelectPopowinow(Context context) {
        super(context);
        mContext = context;
        initView();
        // initView must run first, because initClick and initAdapater both use the views it finds.
        initClick();
        initAdapater();
    }

    public  void setDismiss(dismiss dismiss){
        this.dismiss = dismiss;
    }

    public  void setCallback(submitCallback myPopupCallaback){
        this.submitCallback = myPopupCallaback;
    }

    public  void setcancleCallback(cancleCallback cancleCallback){
        this.cancleCallback = cancleCallback;
    }



    private void initClick() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears both the stored index and the adapter highlight and notifies the
                // cancel callback, but it does not close the popup.
                ListSelectPopowinow.this.postion = -1;
                listAdapater.setSlectIndex(postion);
                if (cancleCallback != null) {
                   cancleCallback.submit();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no submitCallback set, submit does nothing and the popup stays open. With
                // postion 2, it sends item 2's enumeration turned into a string by +"", plus that
                // item's name. With postion -1, it sends two empty strings.
                if (submitCallback!=null){
                    if (postion!=-1){
                        submitCallback.submit(arrayList.get(postion).getEnumeration()+"",arrayList.get(postion).getName());
                    }else submitCallback.submit("","");
                    dismiss();

                }

            }
        });
        outs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outside area leaves closing to the dismiss listener instead of calling
                // dismiss() here.
                if (dismiss != null) {
                    dismiss.dismis();
                }
            }
        });

    }

    private void initAdapater() {
        listAdapater = new ListAdapater(mContext,arrayList, R.layout.item_list_select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapater);
        listAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // A tap only records and highlights the item; nothing is reported until submit is
                // pressed.
                postion = i;
                listAdapater.setSlectIndex(i);
            }
        });
    }

    public  void setArray(ArrayList<CacheEntity> arrayList){
        // Clearing and refilling keeps the same list object the adapter holds, so
        // notifyDataSetChanged shows the new items; postion is left unchanged.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        listAdapater.notifyDataSetChanged();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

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
     * The value must be -1 or a valid index into the current array, since submit passes it
     * straight to get.
     */
    public  void setPostion(int postion){
        this.postion = postion;
        listAdapater.setSlectIndex(postion);

    }

    /**
     * Does the same as the cancel button: clears the selection and notifies the cancel callback,
     * without closing the popup.
     */
    public void reSet() {
        this.postion = -1;
        listAdapater.setSlectIndex(postion);
        if (cancleCallback != null){
            cancleCallback.submit();
        }
    }


    public interface submitCallback {
         void submit(String id,String name);
    }
    public interface cancleCallback {
        void submit();
    }

    public interface dismiss {
         void dismis();
    }
}
