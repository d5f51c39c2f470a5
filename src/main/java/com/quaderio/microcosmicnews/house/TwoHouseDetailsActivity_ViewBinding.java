/*
 * Connects the house detail activity's view fields to the views in its layout, in the ButterKnife
 * manner. A constructor looks up each required view by resource id and stores it in the matching
 * field of the target, and unbind later sets those same fields back to null. The binding keeps the
 * target between the two calls, and unbind may run only once. The one-argument constructor
 * searches the activity's window, so the activity's content view must already be set when it runs.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class TwoHouseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the activity. It becomes null after unbind, and that is
     * how a second unbind call is detected.
     */
    private TwoHouseDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so every view in the activity's window can
     * be found. Views that are not yet inflated cannot be found.
     */
    public TwoHouseDetailsActivity_ViewBinding(TwoHouseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if no view with that id exists under source, or if the view found is not
     * of the requested class. The quoted field name is used in that error message.
     */
    public TwoHouseDetailsActivity_ViewBinding(TwoHouseDetailsActivity target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.mapLin = Utils.findRequiredViewAsType(source, R.id.map_lin, "field 'mapLin'", LinearLayout.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.house_details_name, "field 'houseName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
        target.office = Utils.findRequiredViewAsType(source, R.id.office, "field 'office'", TextView.class);
        target.totoli = Utils.findRequiredViewAsType(source, R.id.totoli, "field 'totoli'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.biaoqian = Utils.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", RecyclerView.class);
        // Field names and resource ids do not always match, for example danija, xhRecy, cnxhSize
        // and diagramRecy. A layout id must be renamed here by its id, not by its field name.
        target.danija = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danija'", TextView.class);
        target.louceng = Utils.findRequiredViewAsType(source, R.id.louceng, "field 'louceng'", TextView.class);
        target.chaoxiang = Utils.findRequiredViewAsType(source, R.id.chaoxiang, "field 'chaoxiang'", TextView.class);
        target.leixing = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'leixing'", TextView.class);
        target.zhuangxiu = Utils.findRequiredViewAsType(source, R.id.zhuangxiu, "field 'zhuangxiu'", TextView.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
        target.yusuan = Utils.findRequiredViewAsType(source, R.id.yusuan, "field 'yusuan'", TextView.class);
        target.xiaoqu = Utils.findRequiredViewAsType(source, R.id.xiaoqu, "field 'xiaoqu'", TextView.class);
        target.fabuDate = Utils.findRequiredViewAsType(source, R.id.fabu_date, "field 'fabuDate'", TextView.class);
        target.maidian = Utils.findRequiredViewAsType(source, R.id.maidian, "field 'maidian'", TextView.class);
        target.xintai = Utils.findRequiredViewAsType(source, R.id.xintai, "field 'xintai'", TextView.class);
        target.fuwuJieshao = Utils.findRequiredViewAsType(source, R.id.fuwu_jieshao, "field 'fuwuJieshao'", TextView.class);
        target.xhRecy = Utils.findRequiredViewAsType(source, R.id.xihuan_recy, "field 'xhRecy'", RecyclerView.class);
        target.cnxhSize = Utils.findRequiredViewAsType(source, R.id.xihuan_size, "field 'cnxhSize'", TextView.class);
        target.diagramRecy = Utils.findRequiredViewAsType(source, R.id.datu_recy, "field 'diagramRecy'", RecyclerView.class);
        target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPf = Utils.findRequiredViewAsType(source, R.id.user_pingfen, "field 'userPf'", TextView.class);
        target.userCommpay = Utils.findRequiredViewAsType(source, R.id.user_commpay, "field 'userCommpay'", TextView.class);
        target.bottomUserPhoto = Utils.findRequiredViewAsType(source, R.id.bottom_user_img, "field 'bottomUserPhoto'", ImageView.class);
        target.bottomUserName = Utils.findRequiredViewAsType(source, R.id.bottom_user_name, "field 'bottomUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields are nulled. A later call therefore sees null
        // and throws instead of touching the activity again.
        TwoHouseDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views once the binding
        // is released.
        target.customToolBar = null;
        target.mapLin = null;
        target.houseName = null;
        target.price = null;
        target.room = null;
        target.office = null;
        target.totoli = null;
        target.area = null;
        target.biaoqian = null;
        target.danija = null;
        target.louceng = null;
        target.chaoxiang = null;
        target.leixing = null;
        target.zhuangxiu = null;
        target.year = null;
        target.yusuan = null;
        target.xiaoqu = null;
        target.fabuDate = null;
        target.maidian = null;
        target.xintai = null;
        target.fuwuJieshao = null;
        target.xhRecy = null;
        target.cnxhSize = null;
        target.diagramRecy = null;
        target.userPhoto = null;
        target.userName = null;
        target.userPf = null;
        target.userCommpay = null;
        target.bottomUserPhoto = null;
        target.bottomUserName = null;
    }
}
