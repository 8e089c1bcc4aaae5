/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): something put on
 * the map, keeping the extra data the app attaches; nothing is drawn.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    private Bundle extraInfo;

    Overlay() {
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
