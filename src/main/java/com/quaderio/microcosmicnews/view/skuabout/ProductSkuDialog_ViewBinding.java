/*
 * Binds eleven views of a ProductSkuDialog to its fields by resource id, and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, while the
 * two-argument one searches any root it is given. Each lookup throws if the view is missing or has
 * the wrong type. unbind works once, and a second call throws.
 */
package com.quaderio.microcosmicnews.view.skuabout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class ProductSkuDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ProductSkuDialog target;

  public ProductSkuDialog_ViewBinding(ProductSkuDialog target) {
    // The decor view is the window's top-level view, so every view in the dialog's content can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSkuDialog_ViewBinding(ProductSkuDialog target, View source) {
    this.target = target;

    // The quoted field description appears only in the exception message, raised when the id is
    // absent under source or the view cannot be cast.
    target.ibSkuClose = Utils.findRequiredViewAsType(source, R.id.ib_sku_close, "field 'ibSkuClose'", ImageButton.class);
    target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", TextView.class);
    target.tvSkuSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'tvSkuSellingPrice'", TextView.class);
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.ivSkuLogo = Utils.findRequiredViewAsType(source, R.id.iv_sku_logo, "field 'ivSkuLogo'", ImageView.class);
    target.tvSkuQuantityLabel = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity_label, "field 'tvSkuQuantityLabel'", TextView.class);
    target.tvSkuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity, "field 'tvSkuQuantity'", TextView.class);
    target.btnSkuQuantityMinus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", TextView.class);
    target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", TextView.class);
    target.btnSkuQuantityPlus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btnSkuQuantityPlus'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Dropping these references means the dialog no longer holds its views after unbinding.
    target.ibSkuClose = null;
    target.tvSkuInfo = null;
    target.tvSkuSellingPrice = null;
    target.scrollSkuList = null;
    target.btnSubmit = null;
    target.ivSkuLogo = null;
    target.tvSkuQuantityLabel = null;
    target.tvSkuQuantity = null;
    target.btnSkuQuantityMinus = null;
    target.etSkuQuantityInput = null;
    target.btnSkuQuantityPlus = null;
  }
}
