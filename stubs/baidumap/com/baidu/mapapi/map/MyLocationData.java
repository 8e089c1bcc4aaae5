/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): the data of the
 * "my location" layer; no layer is drawn, so the Builder accepts and drops the values.
 */
package com.baidu.mapapi.map;

public class MyLocationData {

    private MyLocationData() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
