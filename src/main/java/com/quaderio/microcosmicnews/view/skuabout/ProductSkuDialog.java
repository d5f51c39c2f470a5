/*
 * Connects a SkuSelectScrollView to a header (picture, price, stock, summary text) and a quantity
 * stepper. setData hands the goods' SKU list to the selector and reads back any SKU it
 * preselected. After that, the selector's listener keeps selectedSku in step with each tap, and
 * every change goes through updateSkuView. updateSkuView redraws the header, pulls quantity down
 * to the chosen SKU's stock and ends in updateQuantity. selectedSku and quantity are the state
 * shared by the stepper, the submit button and the header, and setData resets quantity to 1 on
 * every call.
 */
package com.quaderio.microcosmicnews.view.skuabout;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

/**
 * Bottom dialog to pick one SKU of a goods and a quantity. It shows the SKU's picture, price and
 * stock, the attribute groups (SkuSelectScrollView) and a quantity stepper limited to 1..stock.
 * The submit button hands the chosen SKU and quantity to Callback.onAdded and closes the dialog;
 * without a complete choice it names the attributes still missing.
 */
public class ProductSkuDialog extends Dialog {

    ImageButton ibSkuClose;
    TextView tvSkuInfo;
    TextView tvSkuSellingPrice;
    SkuSelectScrollView scrollSkuList;
    TextView btnSubmit;
    ImageView ivSkuLogo;
    TextView tvSkuQuantityLabel;
    TextView tvSkuQuantity;
    TextView btnSkuQuantityMinus;
    TextView etSkuQuantityInput;
    TextView btnSkuQuantityPlus;

    /**
     * Kept as the Activity because the toasts and the Glide loads below need it.
     */
    private Activity context;
    private GoodsDetailEntity product;
    private Callback callback;
    /**
     * Null while the selection is incomplete or matches no SKU; the stepper, submit and header all
     * branch on it.
     */
    private GoodsDetailEntity.SkuListBean selectedSku;
    /**
     * Starts at 1 and the minus button never takes it below 1.
     */
    private int quantity = 1;

    public ProductSkuDialog(@NonNull Activity context) {
        super(context, R.style.mall_sku_dialog);
        this.context = context;
        // The binding reads the window's decor view, so the content is set first.
        setContentView(R.layout.dialog_product_sku);
        ButterKnife.bind(this);
        // Anchors the dialog at the bottom and stretches it to the full screen width; getWindow
        // can return null, hence the check.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        initView();
    }

    private void initView() {
        tvSkuQuantityLabel.setText("购买数量");
        btnSubmit.setText("确定");
        ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps quantity at least 1; updateQuantity also disables this button once it
                // reaches 1.
                if (quantity > 1) {
                    quantity--;
                    updateQuantity();
                }
            }
        });
        btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a SKU chosen the count stops at its stock: at stock 3 and quantity 3 the
                // tap only shows the toast and quantity stays 3.
                if (selectedSku != null && quantity >= selectedSku.getStock()) {
                    Toast.makeText(context, "超出库存数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                quantity++;
                updateQuantity();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An incomplete choice names what is missing, e.g. "请选择：颜色 尺码".
                if (selectedSku == null) {
                    Toast.makeText(context, "请选择：" + join(scrollSkuList.getUnselectedAttributeNames()), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Catches a chosen SKU with no stock, which the selector can hold when a
                // single-SKU list is preselected, and a quantity above stock.
                if (selectedSku.getStock() <= 0 || quantity > selectedSku.getStock()) {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (callback != null) {
                    callback.onAdded(selectedSku, quantity);
                }
                dismiss();
            }
        });
        scrollSkuList.setListener(new OnSkuListener() {
            @Override
            public void onSelect(SkuAttribute sku) {
                // Reads the whole selection back from the selector, since one tapped value alone
                // may not settle a SKU. The callback gets the summary only after updateSkuView has
                // rewritten it.
                selectedSku = scrollSkuList.getSelectedSku();
                updateSkuView();
                if (callback != null) {
                    callback.onSelect(tvSkuInfo.getText().toString());
                }
            }

            @Override
            public void onUnselected(SkuAttribute sku) {
                selectedSku = null;
                updateSkuView();
                if (callback != null) {
                    callback.reUnSelect();
                }
            }

            @Override
            public void onSkuSelected(GoodsDetailEntity.SkuListBean skuBean) {
                // For a tap that completes the selection this follows onSelect for the same SKU
                // and repeats the update.
                selectedSku = skuBean;
                updateSkuView();
            }
        });
    }

    /**
     * Fills the dialog for one goods. A goods with a single SKU starts with it chosen.
     */
    public void setData(GoodsDetailEntity product, Callback callback) {
        this.product = product;
        this.callback = callback;
        quantity = 1;
        scrollSkuList.setSkuList(product.getSkuList());
        // The selector preselects a single SKU without calling the listener, so the result is read
        // directly here.
        selectedSku = scrollSkuList.getSelectedSku();
        updateSkuView();
    }

    private void updateSkuView() {
        if (selectedSku != null) {
            String cover = selectedSku.getCoverUrl();
            // Uses the SKU's own cover when it has one, otherwise the goods' first carousel image.
            GlideUtils.loadImageView(context, cover != null && cover.length() > 0 ? cover : productCover(), ivSkuLogo);
            tvSkuSellingPrice.setText("￥" + selectedSku.getPrice());
            tvSkuQuantity.setText("库存" + selectedSku.getStock() + "件");
            tvSkuInfo.setText("已选：" + join(scrollSkuList.getSelectedAttributes()));
            // Example: quantity 5 and stock 3 gives 3. A stock of 0 gives 1 rather than 0, and
            // submit then rejects it.
            if (quantity > selectedSku.getStock()) {
                quantity = Math.max(1, selectedSku.getStock());
            }
        } else {
            GlideUtils.loadImageView(context, productCover(), ivSkuLogo);
            tvSkuSellingPrice.setText("￥" + (product == null ? "" : product.getPrice()));
            // With no SKU chosen, the stock shown is the sum over all SKUs: stocks 2, 0 and 5 show
            // "库存7件".
            int stock = 0;
            if (product != null && product.getSkuList() != null) {
                for (GoodsDetailEntity.SkuListBean sku : product.getSkuList()) {
                    stock += sku.getStock();
                }
            }
            tvSkuQuantity.setText("库存" + stock + "件");
            tvSkuInfo.setText("请选择：" + join(scrollSkuList.getUnselectedAttributeNames()));
        }
        // Runs after the clamp above so the input field shows the corrected quantity.
        updateQuantity();
    }

    private void updateQuantity() {
        etSkuQuantityInput.setText(String.valueOf(quantity));
        btnSkuQuantityMinus.setEnabled(quantity > 1);
    }

    private String productCover() {
        if (product != null && product.getRotationImgList() != null && !product.getRotationImgList().isEmpty()) {
            return product.getRotationImgList().get(0).getImgUrl();
        }
        return "";
    }

    /**
     * Joins the items' toString values with single spaces. SkuAttribute prints "key:value", so the
     * summary reads e.g. "已选：颜色:红色 尺码:M".
     */
    private static String join(List<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * onSelect gets the header summary text, onAdded fires only on a valid submit, and reUnSelect
     * fires when a value is tapped off.
     */
    public interface Callback {
        void onSelect(String text);

        void onAdded(GoodsDetailEntity.SkuListBean sku, int quantity);

        void reUnSelect();
    }
}
