/*
 * Shop profile page: a header with the user's nickname, avatar and introduction, five count badges
 * over the order-status shortcuts, and entries that open orders, addresses, MyFloowActivity,
 * MyFootActivity and returns. setupView loads the user info once, while onResume reloads the
 * counts each time the fragment comes back into view. Both requests change views only when the
 * result reports success; errors are ignored and the views keep what they showed before. One
 * onClick method handles every entry by switching on the clicked view's id.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.TypeNoReadCountEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.order.MyOrderActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import org.json.JSONException;

public class MyFragment extends BaseFragment {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.count1)
    TextView count1;
    @BindView(R.id.count2)
    TextView count2;
    @BindView(R.id.count3)
    TextView count3;
    @BindView(R.id.count4)
    TextView count4;
    @BindView(R.id.count5)
    TextView count5;

    @Override
    protected int setLayout() {
        return R.layout.shoping_my;
    }

    @Override
    protected void setupView() throws JSONException {

      getUserInfo();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badges are brought up to date after returning from screens
        // such as the order list.
        getContent();
    }

    private void getContent() {
        NetworkManager.getInstance().GetTypeNoReadCount(new ProgressSubscriber<NetworkResult<TypeNoReadCountEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<TypeNoReadCountEntity>>() {
            @Override
            public void onNext(NetworkResult<TypeNoReadCountEntity> TypeNoReadCountEntityNetworkResult) {
                // An unsuccessful result leaves every badge as it was.
                if (TypeNoReadCountEntityNetworkResult.isSuccess())
                {
                    setContent(TypeNoReadCountEntityNetworkResult.getEntity());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""));
    }


    /**
     * The badges do not follow the status numbers in order: count1, count2 and count3 take
     * status0, status1 and status2, but count4 takes status6 and count5 takes status4. For
     * example, status6 = 3 shows "3" on count4, while status4 = 0 hides count5.
     */
    private void setContent(TypeNoReadCountEntity typeNoReadCountEntity)
    {

        // Each badge shows its order-status count and is hidden when the count is zero
        if (typeNoReadCountEntity.getStatus0() != 0)
        {
            // The empty-string concatenation turns the int into a String; passing the bare int
            // would call the setText overload that expects a string resource id.
            count1.setText(""+typeNoReadCountEntity.getStatus0());
            count1.setVisibility(View.VISIBLE);
        }
        else
            count1.setVisibility(View.GONE);

        if (typeNoReadCountEntity.getStatus1() != 0)
        {
            count2.setText(""+typeNoReadCountEntity.getStatus1());
            count2.setVisibility(View.VISIBLE);
        }
        else
            count2.setVisibility(View.GONE);

        if (typeNoReadCountEntity.getStatus2() != 0)
        {
            count3.setText(""+typeNoReadCountEntity.getStatus2());
            count3.setVisibility(View.VISIBLE);
        }
        else
            count3.setVisibility(View.GONE);

        if (typeNoReadCountEntity.getStatus6() != 0)
        {
            count4.setText(""+typeNoReadCountEntity.getStatus6());
            count4.setVisibility(View.VISIBLE);
        }
        else
            count4.setVisibility(View.GONE);

        if (typeNoReadCountEntity.getStatus4() != 0)
        {
            count5.setText(""+typeNoReadCountEntity.getStatus4());
            count5.setVisibility(View.VISIBLE);
        }
        else
            count5.setVisibility(View.GONE);
    }

    /**
     * All nine ids share this handler, and each one needs its own case in the switch below.
     */
    @OnClick({R.id.my_order, R.id.my_address, R.id.my_conn ,R.id.my_foot,
            R.id.state1,R.id.state2,R.id.state3,R.id.state4,R.id.state5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_order:
                startActivity(MyOrderActivity.class);
                break;
            case R.id.my_foot:
                startActivity(MyFootActivity.class);
                break;
            case R.id.my_address:
                // Unlike the other entries, this one passes an extra named where with the value
                // 999.
                Intent intent = new Intent(mContext, AddressListActivity.class);
                intent.putExtra("where", 999);

                startActivity(intent);
                break;
            case R.id.my_conn:
                startActivity(MyFloowActivity.class);
                break;

            // state1 to state4 open MyOrderActivity with a state extra of 1 to 4, while my_order
            // opens it with no extra; state5 opens ReturnGoodsActivity instead.
            case R.id.state1:
                Intent intent11 = new Intent(mContext, MyOrderActivity.class);
                intent11.putExtra("state", 1);
                startActivity(intent11);
                break;
            case R.id.state2:
                Intent intent22 = new Intent(mContext, MyOrderActivity.class);
                intent22.putExtra("state", 2);
                startActivity(intent22);
                break;
            case R.id.state3:
                Intent intent33 = new Intent(mContext, MyOrderActivity.class);
                intent33.putExtra("state", 3);
                startActivity(intent33);
                break;
            case R.id.state4:
                Intent intent44 = new Intent(mContext, MyOrderActivity.class);
                intent44.putExtra("state", 4);
                startActivity(intent44);
                break;
            case R.id.state5:
                startActivity(new Intent(mContext, ReturnGoodsActivity.class));
                break;
        }
    }

    private void getUserInfo()
    {
        NetworkManager.getInstance().getUserInfo(new ProgressSubscriber<NetworkResult<UserInfoEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<UserInfoEntity>>() {
            @Override
            public void onNext(NetworkResult<UserInfoEntity> userInfoEntityNetworkResult) {
                // Fills the header only on success; on failure the layout's default text and image
                // stay.
                if (userInfoEntityNetworkResult.isSuccess())
                {
                    name.setText(userInfoEntityNetworkResult.getEntity().getNickName());

                    GlideUtils.loadCiclreImageView(mContext,userInfoEntityNetworkResult.getEntity().getHeadImgUrl(),img);
                    // When the introduction is empty, a fixed placeholder text is shown in its
                    // place.
                    if (hasLength(userInfoEntityNetworkResult.getEntity().getIntroduce()))
                        id.setText(userInfoEntityNetworkResult.getEntity().getIntroduce());
                    else
                        id.setText("这个人很懒，什么都没有留下");
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""));
    }

}
