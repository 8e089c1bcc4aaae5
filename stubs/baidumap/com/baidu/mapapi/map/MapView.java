/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): a plain
 * FrameLayout that draws no map; it owns one BaiduMap, and its control and lifecycle calls do
 * nothing.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Does nothing here; the SDK's MapView frees its map engine on this call.
     */
    public void onDestroy() {
    }
}
