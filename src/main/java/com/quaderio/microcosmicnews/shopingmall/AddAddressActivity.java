/*
 * Screen for entering a new delivery address: the confirm tap validates the inputs and sends them
 * to the server, and the screen closes once the server reports success. The region picker dialog
 * is created on the first tap of the select row and then reused, so earlier choices persist when
 * it is reopened. The server call takes exactly three ids from the dialog's selection, which is
 * why confirming requires the dialog to exist and hold three entries first.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.SelectAddressDialog;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllCityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.List;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    /**
     * Null until the select row is first tapped; the confirm branch treats null as no region
     * chosen.
     */
    SelectAddressDialog selectAddressDialog;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("新增收货地址");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @BindView(R.id.is_defult)
    ToggleButton toggleButton;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.detail_address)
    EditText detailAddress;
    @BindView(R.id.address_area)
    TextView address;
    @OnClick({R.id.select_lin, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Checks run in order and the first failure shows its toast and returns, so one
                // message appears per tap and add() runs only when all pass.
                if (name.getText().length() == 0) {
                    toastMessage("请输入收货人") ;
                    return;

                }
                if (phone.getText().length() == 0) {
                    toastMessage("请输入联系电话") ;
                    return;

                }
                if (phone.getText().length() == 0) {
                    toastMessage("请输入联系电话") ;
                    return;

                }
                // Exactly three entries are required because add() reads indexes 0, 1 and 2; for
                // example, a two-entry selection stops here instead of failing with an
                // IndexOutOfBoundsException.
                if (selectAddressDialog == null || selectAddressDialog.getSelectArray().size() != 3) {
                    toastMessage("请选择完整的区县") ;
                    return;
                }

                if (detailAddress.getText().length() == 0) {
                    toastMessage("请输入详细地址") ;
                    return;

                }

                add();
                break;
            case R.id.select_lin:
                if (selectAddressDialog == null) {
                    // The submit listener is attached only when the dialog is created, so it is
                    // registered once; later taps just reshow the same instance.
                    selectAddressDialog = new SelectAddressDialog(mContext);
                    selectAddressDialog.show();
                    setClick();

                } else {
                    selectAddressDialog.show();

                }

                break;
        }
    }


    private void add() {
        List<AllCityEntity> selectArray = selectAddressDialog.getSelectArray();

        // Sent as an int flag: 1 when the toggle is checked, otherwise 0.
        int defalut = 0;
        if (toggleButton.isChecked()) {
            defalut = 1;
        }

        // Arguments after the subscriber are the name, the phone, the three region ids in
        // selection order, the detail text and the default flag; on a non-success result the
        // screen stays open with the input intact.
        NetworkManager.getInstance().AddAddress(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {

                if (objectNetworkResult.isSuccess()) {
                    finish();

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {


            }
        }, true, ""), name.getText().toString(), phone.getText().toString(), selectArray.get(0).getId(), selectArray.get(1).getId(), selectArray.get(2).getId(), detailAddress.getText().toString(), defalut );

    }


    private void setClick() {
        // The text from the dialog only updates the area label; the ids sent to the server are
        // read from getSelectArray when confirming.
        selectAddressDialog.setSubmitClick(new SelectAddressDialog.OnItemClick() {
            @Override
            public void subMit(String content) {
                address.setText(content);
            }
        });
    }
    @Override
    protected int setLayout() {
        return R.layout.activity_add_address;
    }
}
