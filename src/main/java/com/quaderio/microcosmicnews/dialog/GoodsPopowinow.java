/*
 * Popup with a quantity stepper: minus and plus change a count that starts at 1 and never drops
 * below 1, cancel dismisses the popup, and submit notifies submitLisner. The count is shown only
 * in the num view, and the submit callback carries no arguments.
 */
package com.quaderio.microcosmicnews.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaderio.microcosmicnews.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class GoodsPopowinow extends PartShadowPopupView {
    private Context mContext;
    private RelativeLayout cancle;
    private TextView reduce;
    private TextView add;
    private TextView num;
    /**
     * Current quantity; it starts at 1, reduce keeps it at 1 or above, and add has no upper bound.
     */
    private int nums = 1;
    private TextView submit;
    private LinearLayout outs;
    private submitLisner submitLisner;

    public interface submitLisner {
        void submit();
    }

    public void setSubmitLisner(submitLisner submitLisner) {
        this.submitLisner = submitLisner;
    }

    /**
     * Views are looked up and listeners attached during construction, so clicks work as soon as
     * the popup is shown.
     */
    public GoodsPopowinow(Context context) {
        super(context);
        mContext = context;
        initView();
        initClick();
    }

    private void initClick() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1, a minus tap leaves the count unchanged and shows a toast instead; the text
                // is rewritten either way.
                if (nums > 1) {
                    nums--;
                } else {
                    toastMessage("最小数量为1");
                }
                num.setText(nums + "");
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied here.
                nums++;
                num.setText(nums + "");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not dismiss the popup; that is left to the listener.
                if (submitLisner != null) {
                    submitLisner.submit();
                }
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void initView() {
        outs = findViewById(R.id.outs);
        cancle = findViewById(R.id.cancle);
        reduce = findViewById(R.id.reduce);
        num = findViewById(R.id.num);
        add = findViewById(R.id.add);
        submit = findViewById(R.id.submit);
    }


    /**
     * Shows a long toast on the context passed at construction.
     */
    protected void toastMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.pop_goods;
    }


}
