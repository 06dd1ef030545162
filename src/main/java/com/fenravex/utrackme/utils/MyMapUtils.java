/*
 * Map helpers: a weighted heatmap overlay, marker bitmaps drawn by IconGenerator, straight-line
 * distance and cycling the map type. The instance keeps the provider and overlay from the most
 * recent addHeatMap call. Each call adds a new overlay and overwrites these fields, and earlier
 * overlays are not removed here. The distance and map-type methods are static and share no state.
 */
package com.fenravex.utrackme.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.google.maps.android.ui.IconGenerator;
import com.fenravex.utrackme.R;

import java.util.List;

public class MyMapUtils {
    private HeatmapTileProvider mProvider;
    private TileOverlay mOverlay;

    public void addHeatMap(GoogleMap mMap, List<WeightedLatLng> list) {
        // Points blur over a 30-pixel radius at 0.9 opacity. The heatmap builder rejects an empty
        // list by throwing, so the list must hold at least one point.
        mProvider = new HeatmapTileProvider.Builder().weightedData(list).radius(30).opacity(0.9).build();
        mOverlay = mMap.addTileOverlay(new TileOverlayOptions().tileProvider(mProvider));
        Log.d("addHeatMap", "addHeatMap: " + list.size());
    }


    /**
     * The count becomes the label text, for example 3 becomes "3", drawn in the myIconGenText
     * style on the red circle drawable.
     */
    public Bitmap genIcon(Context context, int notificationsCount) {
        IconGenerator iconFactory = new IconGenerator(context);
        iconFactory.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.red_circle_shape, null));
        iconFactory.setTextAppearance(R.style.myIconGenText);
        return iconFactory.makeIcon(notificationsCount + "");
    }

    /**
     * With a null layout, IconGenerator's default content is drawn. Any exception is printed and
     * null is returned, so callers must handle a null bitmap.
     */
    public Bitmap genCustomMarkerFromLayout(Context context, View customMarkerLayout) {
        try {
            IconGenerator iconFactory = new IconGenerator(context);
            if (customMarkerLayout != null) {
                iconFactory.setContentView(customMarkerLayout);
                iconFactory.setBackground(null);
            }
            return iconFactory.makeIcon();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Same as genIcon, but with the history circle background and the history text style.
     */
    public Bitmap genHistoryIcon(Context context, int notificationsCount) {
        IconGenerator iconFactory = new IconGenerator(context);
        iconFactory.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.history_circle_shape, null));
        iconFactory.setTextAppearance(R.style.myHistoryIconGenText);
        return iconFactory.makeIcon(notificationsCount + "");
    }


    /**
     * SphericalUtil measures the great-circle distance in meters.
     */
    public static double distanceBetween(LatLng latLng1, LatLng latLng2) {
        return SphericalUtil.computeDistanceBetween(latLng1, latLng2);
    }


    /** Map type button: normal, then satellite, then hybrid, then normal again. */
    public static void nextMapType(GoogleMap map) {
        // Any other type, such as terrain or none, falls through to normal.
        if (map.getMapType() == GoogleMap.MAP_TYPE_NORMAL) map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        else if (map.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        else map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
}
