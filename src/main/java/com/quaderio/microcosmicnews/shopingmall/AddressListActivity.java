/*
 * Lists the user's saved addresses and reloads them from the server each time the screen resumes
 * and after the adapter reports a deletion. The static list is shared with the adapter, so each
 * successful load replaces its contents and then notifies the adapter. A tapped row is returned to
 * the caller as the "bean" extra, unless the launch passed 999 as "where". The add button opens
 * AddAddressActivity, and returning from it resumes this screen, which triggers a reload.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyAddressEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.MyAddressAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Static, so it outlives this activity instance; the adapter holds this same list object,
     * which is why it is refilled in place and never reassigned.
     */
    public static ArrayList<MyAddressEntity> arrayList = new ArrayList<>();


    MyAddressAdapater myAddressAdapater;

    /**
     * Defaults to -1 when the extra is absent; only the value 999 changes behaviour.
     */
    int where = -1;


    @Override
    protected void setupView() {
        // Needed because the static list may still hold entries from an earlier instance.
        arrayList.clear();
        where = getIntent().getIntExtra("where", -1);

        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("我的收货地址");
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapater();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after setupView on first display and again on return from AddAddressActivity, so a
        // newly added address shows without an explicit result.
        getContent();


    }


    private void initAdapater() {
        myAddressAdapater = new MyAddressAdapater(mContext, arrayList, R.layout.item_my_address);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myAddressAdapater);
        myAddressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // with where == 999 a tap returns no address to the caller
                if (where == 999) {
                    return;
                }
                // Reuses the launching intent as the result, so any extras the caller sent,
                // including "where", are returned along with "bean".
                Intent intent = getIntent();

                intent.putExtra("bean",arrayList.get(position));

                setResult(RESULT_OK,intent);
                finish();

            }
        });

        // After a delete the list is reloaded from the server rather than the row being removed
        // locally.
        myAddressAdapater.setDelSuccse(new MyAddressAdapater.DelSuccse() {
            @Override
            public void ok(int position) {
                getContent();
            }
        });

    }

    private void getContent() {
        NetworkManager.getInstance().GetAllAddress(new ProgressSubscriber<NetworkResult<MyAddressEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<MyAddressEntity>>() {
            @Override
            public void onNext(NetworkResult<MyAddressEntity> myAddressEntityNetworkResult) {

                // On a failed result the current list and display stay unchanged.
                if (myAddressEntityNetworkResult.isSuccess()) {
                    arrayList.clear();
                    arrayList.addAll(myAddressEntityNetworkResult.getContent());
                    myAddressAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""));

    }

    @OnClick(R.id.add_address)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.add_address: {
                // Launched without a result request; the refresh depends on onResume.
                startActivity(AddAddressActivity.class);
                break;

            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_address_list;
    }
}
