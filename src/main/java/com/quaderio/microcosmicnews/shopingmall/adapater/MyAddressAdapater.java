/*
 * Shows the user's shipping addresses and lets each row be deleted or made the default. Deleting
 * goes through a confirmation dialog whose OK button calls del, while tapping the check icon calls
 * set directly. Both methods send a request through NetworkManager wrapped in a
 * ProgressSubscriber. On a successful result they notify the DelSuccse listener with 1 so the host
 * can refresh. Their error callbacks do nothing.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.dialog.UIAlertDialog;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyAddressEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class MyAddressAdapater  extends BaseRecyclerViewPostionAdapter<MyAddressEntity>{
    /**
     * One dialog is shared by all rows. Each delete click replaces its OK listener, so OK deletes
     * the address of the row clicked last.
     */
    UIAlertDialog alertDialog = new UIAlertDialog(mContext);

    /**
     * Optional callback told after a successful delete or set-default. If it is left null, results
     * only go through the progress subscriber.
     */
    DelSuccse delSuccse;

    public void setDelSuccse(DelSuccse delSuccse) {
        this.delSuccse = delSuccse;
    }

    public MyAddressAdapater(Context context, List<MyAddressEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final MyAddressEntity item, final int position) {
            TextView name=holder.getView(R.id.name);
            TextView phone=holder.getView(R.id.phone);
            TextView address=holder.getView(R.id.address);
            ImageView check=holder.getView(R.id.check);
            TextView del=holder.getView(R.id.del);
            name.setText(item.getReceiving());
            phone.setText(item.getPhone());
            // The address is shown as province, city, county and street joined by single spaces.
            address.setText(item.getProvinceName()+" "+item.getCityName()+" "+item.getCountyName()+" "+item.getAddress());
            // Only isDefault equal to 1 counts as default. Any other value shows the unchecked
            // icon.
            if(item.getIsDefault()==1){
                check.setImageResource(R.drawable.ck_ok);
            }else{
                check.setImageResource(R.drawable.ck_no);
            }
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alertDialog != null) {
                        alertDialog.show();
                        alertDialog.setTitle("提示");
                        alertDialog.setContent("是否删除地址");
                        alertDialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
                            @Override
                            public void onClick(View view) {
                                // The id is turned into a String by concatenation because both
                                // request methods take a String.
                                del(item.getId()+"");
                            }
                        });
                    }
                }
            });
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    set(item.getId()+"");

                }
            });
    }


    /**
     * Only a result reporting success triggers the callback. A failed result or an error leaves
     * the list as it is, and nothing is shown to the user from this code.
     */
    public void del(String id){
        NetworkManager.getInstance().Delddress(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>(){
            @Override
            public void onNext(NetworkResult<Object> t) {
                if(t.isSuccess()){

                    if(delSuccse!=null){
                        delSuccse.ok(1);
                    }
                }
            }
        }, new SubscriberOnErrorListener(){
            @Override
            public void OnError(Throwable t) {
            }
        }, true, ""),id);
    }

    /**
     * Uses the same callback as del and passes the same value 1, so the listener cannot tell which
     * action completed.
     */
    public void set(String id){
        NetworkManager.getInstance().SetDefultAddress(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>(){
            @Override
            public void onNext(NetworkResult<Object> t) {
                if(t.isSuccess()){

                    if(delSuccse!=null){
                        delSuccse.ok(1);
                    }
                }
            }
        }, new SubscriberOnErrorListener(){
            @Override
            public void OnError(Throwable t) {
            }
        }, true, ""),id);
    }



    /**
     * Callback for the host. ok receives 1 from both del and set.
     */
    public interface DelSuccse{
        public void ok(int a);
    }


}
