/*
 * Turns a goods' SKU list into tappable attribute groups and keeps a partial selection consistent
 * with what is in stock. setSkuList parses each SKU's attribute JSON with getAttributes into
 * skuAttributes, which is index-aligned with skuList. It collects each attribute name's distinct
 * values into groups, builds one title and one FlowLayout of value buttons per group, then calls
 * refresh. The selected map (name to value) is the state that onValueClick changes, and that
 * isAvailable, refresh and getSelectedSku read. Every selection method relies on setSkuList having
 * filled groups and valueViews first.
 */
package com.quaderio.microcosmicnews.view.skuabout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out the attribute groups of a goods' SKU list (each SKU's attribute is a JSON object such
 * as {"颜色":"红色","尺码":"M"}): one title per attribute name and one button per value. A value is
 * enabled only while some SKU with stock matches it together with the other selected values.
 * Taps are reported through OnSkuListener; once every attribute has a value, the matching SKU is
 * reported with onSkuSelected.
 */
public class SkuSelectScrollView extends ScrollView {

    /**
     * Background of the selected value; its text is drawn white.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#D72626");
    private static final int COLOR_NORMAL_BG = Color.parseColor("#F0F0F0");
    private static final int COLOR_DISABLED_BG = Color.parseColor("#F8F8F8");

    private LinearLayout skuContainer;
    /**
     * skuList and skuAttributes grow in the same loop, so index i of one always matches index i of
     * the other.
     */
    private List<GoodsDetailEntity.SkuListBean> skuList = new ArrayList<>();
    private List<Map<String, String>> skuAttributes = new ArrayList<>();
    /**
     * Insertion-ordered, so titles, buttons and both name lists follow the order in which names
     * first appear across the SKUs.
     */
    private Map<String, List<String>> groups = new LinkedHashMap<>();
    /**
     * Group name to (value to button). refresh restyles every button through it.
     */
    private Map<String, Map<String, TextView>> valueViews = new HashMap<>();
    /**
     * At most one value per attribute name. getSelectedSku compares this map's contents with each
     * SKU's map, so key order does not matter.
     */
    private Map<String, String> selected = new HashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        super(context);
        init(context);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setFillViewport(true);
        // One vertical container holds all groups, because a ScrollView takes a single direct
        // child.
        skuContainer = new LinearLayout(context);
        skuContainer.setOrientation(LinearLayout.VERTICAL);
        addView(skuContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the groups from the list. A list of one SKU is selected at once.
     */
    public void setSkuList(List<GoodsDetailEntity.SkuListBean> list) {
        // Everything is cleared first, so calling this again replaces the previous goods entirely,
        // including the selection.
        skuList.clear();
        skuAttributes.clear();
        groups.clear();
        selected.clear();
        if (list != null) {
            skuList.addAll(list);
        }
        for (GoodsDetailEntity.SkuListBean sku : skuList) {
            Map<String, String> attributes = getAttributes(sku);
            skuAttributes.add(attributes);
            // Example: SKUs {"颜色":"红","尺码":"M"} and {"颜色":"红","尺码":"L"} give groups 颜色 [红] and 尺码
            // [M, L]. The duplicate 红 is skipped by the contains check.
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                List<String> values = groups.get(entry.getKey());
                if (values == null) {
                    values = new ArrayList<>();
                    groups.put(entry.getKey(), values);
                }
                if (!values.contains(entry.getValue())) {
                    values.add(entry.getValue());
                }
            }
        }
        buildViews();
        // The only SKU is selected without checking its stock and without telling the listener;
        // callers read getSelectedSku afterwards.
        if (skuList.size() == 1) {
            selected.putAll(skuAttributes.get(0));
        }
        refresh();
    }

    /**
     * The SKU's attribute JSON as an ordered name to value map; text that is not a JSON object
     * gives an empty map.
     */
    public static Map<String, String> getAttributes(GoodsDetailEntity.SkuListBean sku) {
        Map<String, String> map = new LinkedHashMap<>();
        // A SKU with no attribute text yields an empty map, which still joins skuAttributes so the
        // indexes stay aligned.
        if (sku == null || sku.getAttribute() == null) {
            return map;
        }
        // Keys are copied in the order json.keys() yields them. A parse failure is caught and
        // logged, leaving an empty map for text that is not an object.
        try {
            JSONObject json = new JSONObject(sku.getAttribute());
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    private void buildViews() {
        // Old buttons and their index are dropped so a rebuilt list cannot leave stale views
        // behind.
        skuContainer.removeAllViews();
        valueViews.clear();
        Context context = getContext();
        int pad = dp(8);
        for (final Map.Entry<String, List<String>> group : groups.entrySet()) {
            TextView title = new TextView(context);
            title.setText(group.getKey());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, pad, 0, pad / 2);
            skuContainer.addView(title);

            FlowLayout flow = new FlowLayout(context, dp(10));
            Map<String, TextView> views = new LinkedHashMap<>();
            for (final String value : group.getValue()) {
                TextView item = new TextView(context);
                item.setText(value);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                item.setGravity(Gravity.CENTER);
                item.setPadding(dp(14), dp(6), dp(14), dp(6));
                // group and value are final so each button's listener keeps its own name and value
                // pair.
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onValueClick(group.getKey(), value);
                    }
                });
                views.put(value, item);
                flow.addView(item);
            }
            valueViews.put(group.getKey(), views);
            skuContainer.addView(flow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onValueClick(String key, String value) {
        // Tapping the value that is already selected clears it; the listener's onUnselected then
        // sees the cleared state.
        if (value.equals(selected.get(key))) {
            selected.remove(key);
            refresh();
            if (listener != null) {
                listener.onUnselected(new SkuAttribute(key, value));
            }
            return;
        }
        // A value with no matching SKU in stock is ignored. Its button is disabled by refresh as
        // well, which already stops the click.
        if (!isAvailable(key, value)) {
            return;
        }
        selected.put(key, value);
        // Other choices that no longer fit a SKU in stock are dropped.
        for (String other : new ArrayList<>(selected.keySet())) {
            if (!other.equals(key) && !isAvailable(other, selected.get(other))) {
                selected.remove(other);
            }
        }
        refresh();
        // onSelect is sent for every accepted tap; onSkuSelected follows only when the selection
        // is complete and equals some SKU.
        if (listener != null) {
            listener.onSelect(new SkuAttribute(key, value));
            GoodsDetailEntity.SkuListBean sku = getSelectedSku();
            if (sku != null) {
                listener.onSkuSelected(sku);
            }
        }
    }

    /**
     * True when a SKU with stock has key=value and the other selected values.
     */
    private boolean isAvailable(String key, String value) {
        // Example: SKUs 红/M with stock 0, 红/L with stock 3 and 蓝/M with stock 2, and selected
        // {尺码:M}. For 颜色=红, 红/M fails on stock and 红/L fails on 尺码, so the result is false. For
        // 颜色=蓝, 蓝/M matches, so it is true.
        for (int i = 0; i < skuList.size(); i++) {
            Map<String, String> attributes = skuAttributes.get(i);
            if (skuList.get(i).getStock() <= 0 || !value.equals(attributes.get(key))) {
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, String> entry : selected.entrySet()) {
                // The entry for key itself is skipped, so a value is judged against the other
                // attributes only, not against the value it would replace.
                if (!entry.getKey().equals(key) && !entry.getValue().equals(attributes.get(entry.getKey()))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    private void refresh() {
        for (Map.Entry<String, Map<String, TextView>> group : valueViews.entrySet()) {
            for (Map.Entry<String, TextView> entry : group.getValue().entrySet()) {
                TextView item = entry.getValue();
                // The selected value is drawn as selected even when no SKU with stock holds it,
                // e.g. a preselected single SKU at zero stock.
                if (entry.getKey().equals(selected.get(group.getKey()))) {
                    item.setEnabled(true);
                    item.setTextColor(Color.WHITE);
                    item.setBackgroundColor(COLOR_SELECTED);
                } else if (isAvailable(group.getKey(), entry.getKey())) {
                    item.setEnabled(true);
                    item.setTextColor(Color.parseColor("#333333"));
                    item.setBackgroundColor(COLOR_NORMAL_BG);
                } else {
                    item.setEnabled(false);
                    item.setTextColor(Color.parseColor("#BBBBBB"));
                    item.setBackgroundColor(COLOR_DISABLED_BG);
                }
            }
        }
    }

    /**
     * The SKU whose attributes equal the selection, once every attribute has a value; else null.
     */
    public GoodsDetailEntity.SkuListBean getSelectedSku() {
        // Counting first means an incomplete selection never matches a SKU that has fewer
        // attributes; with two groups and one choice the result is null.
        if (selected.size() != groups.size()) {
            return null;
        }
        for (int i = 0; i < skuList.size(); i++) {
            // Returns the first SKU in list order when several have identical attributes.
            if (skuAttributes.get(i).equals(selected)) {
                return skuList.get(i);
            }
        }
        return null;
    }

    /**
     * Selects the attributes of the given SKU, or clears the selection for null.
     */
    public void setSelectedSku(GoodsDetailEntity.SkuListBean sku) {
        // Replaces the selection outright; there is no stock check and no listener call, only a
        // restyle.
        selected.clear();
        if (sku != null) {
            selected.putAll(getAttributes(sku));
        }
        refresh();
    }

    /**
     * The selected attributes in the order of the groups.
     */
    public List<SkuAttribute> getSelectedAttributes() {
        List<SkuAttribute> list = new ArrayList<>();
        for (String key : groups.keySet()) {
            if (selected.containsKey(key)) {
                list.add(new SkuAttribute(key, selected.get(key)));
            }
        }
        return list;
    }

    /**
     * Names of the attributes that have no value yet, in group order.
     */
    public List<String> getUnselectedAttributeNames() {
        List<String> list = new ArrayList<>();
        for (String key : groups.keySet()) {
            if (!selected.containsKey(key)) {
                list.add(key);
            }
        }
        return list;
    }

    private int dp(int value) {
        // The cast rounds down: dp(8) is 16 px at density 2.0 and 12 px at density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Places its children left to right and wraps to a new row when a row is full.
     */
    private static class FlowLayout extends ViewGroup {
        /**
         * Pixel gap placed both between items in a row and between rows.
         */
        private final int spacing;

        FlowLayout(Context context, int spacing) {
            super(context);
            this.spacing = spacing;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                maxWidth = Integer.MAX_VALUE;
            }
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            int widest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured at its natural size, unconstrained, so a long value keeps
                // its full width.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // The x > 0 test puts at least one child in every row, so a child wider than the
                // row still gets its own row instead of looping. Example with maxWidth 200,
                // spacing 10 and widths 80, 80, 80: x moves to 90, then 180, and the third child
                // wraps to x 0 on the next row.
                if (x > 0 && x + w > maxWidth) {
                    x = 0;
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                x += w + spacing;
                // x already holds the trailing spacing, so it is subtracted to get the row's real
                // right edge.
                widest = Math.max(widest, x - spacing);
                rowHeight = Math.max(rowHeight, h);
            }
            int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
            // An EXACTLY spec keeps its size; any other mode reports the widest row plus padding.
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Repeats the wrapping rule of onMeasure on the width actually given, so rows break in
            // the same places when that width matches the measured one.
            int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (x > 0 && x + w > maxWidth) {
                    x = 0;
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
                x += w + spacing;
                rowHeight = Math.max(rowHeight, h);
            }
        }
    }
}
