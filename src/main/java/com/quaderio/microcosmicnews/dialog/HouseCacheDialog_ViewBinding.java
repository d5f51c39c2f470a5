/*
 * Binds the view fields of a HouseCacheDialog to views found by resource id, and clears them again
 * on unbind. The constructor fills each field from a source view. It fails if a view is missing or
 * has the wrong type. unbind nulls the same fields and works once per instance; a second call
 * throws.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class HouseCacheDialog_ViewBinding implements Unbinder {

    private HouseCacheDialog target;

    /**
     * Searches the dialog's whole window decor view, so the dialog's window must already exist
     * when this constructor runs.
     */
    public HouseCacheDialog_ViewBinding(HouseCacheDialog target){
        this(target, target.getWindow().getDecorView());
    }

    public HouseCacheDialog_ViewBinding(HouseCacheDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted text only labels the field in that error.
        target.addressLin = Utils.findRequiredViewAsType(source, R.id.condition_address_lin, "field 'addressLin'", LinearLayout.class);
        target.priceLin = Utils.findRequiredViewAsType(source, R.id.condition_price_lin, "field 'priceLin'", LinearLayout.class);
        target.housetypeLin = Utils.findRequiredViewAsType(source, R.id.condition_housetype_lin, "field 'housetypeLin'", LinearLayout.class);
        target.moreLin = Utils.findRequiredViewAsType(source, R.id.condition_more_lin, "field 'moreLin'", LinearLayout.class);

        // The two text views and five lists are bound the same way as the four containers above,
        // so each of these ids must exist in the layout too.
        target.danjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danjia'", TextView.class);
        target.zongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'zongjia'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_recy, "field 'addressView'", RecyclerView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.priceview, "field 'priceView'", RecyclerView.class);
        target.housetypeView = Utils.findRequiredViewAsType(source, R.id.housetype_recy, "field 'housetypeView'", RecyclerView.class);

        target.houseView = Utils.findRequiredViewAsType(source, R.id.house_more_type_recy, "field 'houseView'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.house_more_state_recy, "field 'stateView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseCacheDialog target = this.target;
        // Clearing target before the fields makes any later unbind call throw instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the dialog no longer holds
        // references to its views.
        target.addressLin = null;
        target.priceLin = null;
        target.housetypeLin = null;
        target.moreLin = null;

        target.danjia = null;
        target.zongjia = null;
        target.addressView = null;
        target.priceView = null;
        target.housetypeView = null;

        target.houseView = null;
        target.stateView = null;
    }
}
