// Stand-in for XPopup's PartShadowPopupView (jcenter/JitPack-only): a BasePopupView whose layout
// hangs from the top of the popup area, i.e. just below the anchor view, with the dim background
// only below the anchor (see BasePopupView).
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
