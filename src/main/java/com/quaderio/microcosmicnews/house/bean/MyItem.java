/*
 * Cluster item that pairs a map position with a house record and draws its own marker.
 * getBitmapDescriptor inflates a marker layout, writes the record's name into its text view and
 * turns the whole view into a bitmap descriptor. setHouseBean must be called before
 * getBitmapDescriptor, because the record is read there without a null check.
 */
package com.quaderio.microcosmicnews.house.bean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.utils.clusterutil.clustering.ClusterItem;

public class MyItem implements ClusterItem {
    LatLng mPosition;
    Context mContext;
    HouseBean houseBean;
    TextView textView;

    public HouseBean getHouseBean() {
        return houseBean;
    }

    public void setHouseBean(HouseBean houseBean) {
        this.houseBean = houseBean;
    }

    public MyItem(LatLng latLng, Context context) {
        mPosition = latLng;
        mContext = context;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        View view = View.inflate(mContext, R.layout.marker_my, null);
        // textView keeps the label from the latest inflation, so getTextView returns the most
        // recently built marker's label, or null before the first build.
        textView = view.findViewById(R.id.marker_my);
        // Example: name A with getJunjia 12000 gives "A", a line break, then "12000元/㎡"; a null
        // getJunjia gives just "A".
        String price = houseBean.getJunjia() == null ? "" : "\n" + houseBean.getJunjia() + "元/㎡";
        textView.setText(houseBean.getName() + price);
        return BitmapDescriptorFactory.fromView(view);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }


}
