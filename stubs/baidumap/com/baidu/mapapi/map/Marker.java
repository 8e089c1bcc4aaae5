/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): a marker that
 * keeps its title (and, as an Overlay, its extra data); it is not drawn.
 */
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    private String title;

    Marker() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
