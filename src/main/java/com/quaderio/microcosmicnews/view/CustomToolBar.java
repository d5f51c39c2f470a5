package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar used at the top of most screens (id custom_toolbar): a back icon on the left, a
 * centred title, and on the right either a text button or an icon button. The right side stays
 * hidden until setRightText or setRightIcon gives it something to show. Without a background from
 * the layout the bar is white with a dark title.
 */
public class CustomToolBar extends RelativeLayout {

    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightImage;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        backImage = new ImageView(context);
        backImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backImage.setPadding(dp(12), dp(12), dp(12), dp(12));
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backImage, backParams);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = dp(60);
        titleParams.rightMargin = dp(60);
        addView(titleText, titleParams);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setTextColor(Color.parseColor("#333333"));
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(dp(14), 0, dp(14), 0);
        rightText.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(rightText, rightTextParams);

        rightImage = new ImageView(context);
        rightImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImage.setPadding(dp(12), dp(12), dp(12), dp(12));
        rightImage.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(dp(48), dp(48));
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        rightImageParams.addRule(CENTER_VERTICAL);
        addView(rightImage, rightImageParams);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setBackIcon(int resId) {
        backImage.setImageResource(resId);
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        backImage.setOnClickListener(listener);
    }

    /**
     * Shows an icon button on the right in place of the text button.
     */
    public void setRightIcon(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }

    /**
     * Shows a text button on the right in place of the icon button.
     */
    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * The one listener serves whichever right button is shown.
     */
    public void setRightOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightImage.setOnClickListener(listener);
    }

    /**
     * Sets the bar's background colour.
     */
    public void setBackground(int color) {
        setBackgroundColor(color);
    }
}
