// Stand-in for XPopup (the versions the app uses are jcenter/JitPack-only). Its Builder collects the
// options the app sets and hands them to the custom popup view, which shows itself on show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private View atView;
        private boolean hasShadowBg = true;
        private boolean dismissOnTouchOutside = true;
        private boolean clickThrough;

        public Builder(Context context) {
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg != null && hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss != null && dismiss;
            return this;
        }

        public Builder isClickThrough(boolean clickThrough) {
            this.clickThrough = clickThrough;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setPopupOptions(atView, hasShadowBg, dismissOnTouchOutside, clickThrough);
            return popup;
        }
    }
}
