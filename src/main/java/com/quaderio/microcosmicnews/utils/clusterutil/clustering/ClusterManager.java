package com.quaderio.microcosmicnews.utils.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.quaderio.microcosmicnews.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups map items that lie close together at the map's current zoom and shows each group as one
 * marker: an item alone shows its own image, a group a round badge with its count. Items closer
 * than CLUSTER_RADIUS_PX screen pixels (web-mercator projection at the current zoom) to the first
 * item of a group join that group. Register it as the map's status listener so a zoom change
 * regroups, and as its marker click listener so taps reach OnClusterClickListener (a group) or
 * OnClusterItemClickListener (an item alone). cluster() regroups now; markers of groups that did
 * not change are kept as they are.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    static final int CLUSTER_RADIUS_PX = 80;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final Context context;
    private final BaiduMap baiduMap;
    private final List<T> items = new ArrayList<>();
    private final Map<Set<T>, Marker> markers = new LinkedHashMap<>();
    private final Map<Marker, StaticCluster<T>> clusterOfMarker = new HashMap<>();
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private float lastZoom = Float.NaN;

    public ClusterManager(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * The groups now shown, in marker order.
     */
    public List<Cluster<T>> getClusters() {
        List<Cluster<T>> out = new ArrayList<>();
        for (Marker marker : markers.values()) out.add(clusterOfMarker.get(marker));
        return out;
    }

    public void cluster() {
        MapStatus status = baiduMap.getMapStatus();
        float zoom = status == null || Float.isNaN(status.zoom) ? 12f : status.zoom;
        lastZoom = zoom;
        List<StaticCluster<T>> clusters = group(zoom);
        Map<Set<T>, StaticCluster<T>> wanted = new LinkedHashMap<>();
        for (StaticCluster<T> c : clusters) wanted.put(new HashSet<>(c.items), c);
        // markers of groups that are gone
        for (Set<T> key : new ArrayList<>(markers.keySet())) {
            if (!wanted.containsKey(key)) {
                Marker marker = markers.remove(key);
                clusterOfMarker.remove(marker);
                marker.remove();
            }
        }
        // markers of new groups
        for (Map.Entry<Set<T>, StaticCluster<T>> e : wanted.entrySet()) {
            if (markers.containsKey(e.getKey())) continue;
            StaticCluster<T> c = e.getValue();
            BitmapDescriptor icon = c.getSize() == 1 ? c.items.get(0).getBitmapDescriptor() : badge(c.getSize());
            Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(c.getPosition()).icon(icon));
            markers.put(e.getKey(), marker);
            clusterOfMarker.put(marker, c);
        }
    }

    private List<StaticCluster<T>> group(float zoom) {
        double scale = 256 * Math.pow(2, zoom);
        List<StaticCluster<T>> out = new ArrayList<>();
        boolean[] used = new boolean[items.size()];
        double[][] points = new double[items.size()][];
        for (int i = 0; i < items.size(); i++) points[i] = project(items.get(i).getPosition(), scale);
        for (int i = 0; i < items.size(); i++) {
            if (used[i]) continue;
            used[i] = true;
            StaticCluster<T> c = new StaticCluster<>(items.get(i).getPosition());
            c.items.add(items.get(i));
            for (int j = i + 1; j < items.size(); j++) {
                if (used[j]) continue;
                double dx = points[i][0] - points[j][0], dy = points[i][1] - points[j][1];
                if (dx * dx + dy * dy <= (double) CLUSTER_RADIUS_PX * CLUSTER_RADIUS_PX) {
                    used[j] = true;
                    c.items.add(items.get(j));
                }
            }
            out.add(c);
        }
        return out;
    }

    /**
     * Web-mercator world pixels of a point at the given world size.
     */
    private static double[] project(LatLng p, double worldSize) {
        double x = (p.longitude / 360 + 0.5) * worldSize;
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }

    private BitmapDescriptor badge(int count) {
        TextView view = new TextView(context);
        view.setText(String.valueOf(count));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.backgound_tx_red_20);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        view.setMinWidth(size);
        view.setMinHeight(size);
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /**
     * Regroups when the zoom differs from the one of the last grouping (or there was none).
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status == null) return;
        if (Float.isNaN(lastZoom) || status.zoom != lastZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster<T> c = clusterOfMarker.get(marker);
        if (c == null) return false;
        if (c.getSize() == 1) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(c.items.get(0));
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(c);
    }

    static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
