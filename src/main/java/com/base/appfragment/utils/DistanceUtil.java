/*
 * Computes an approximate distance between two points by treating small areas of the earth as
 * flat. Longitude degrees are narrowed by the cosine of the mean latitude.
 */
package com.base.appfragment.utils;

public class DistanceUtil {

    /**
     * 两点间距离（公里，保留两位小数），任一坐标为0时返回0
     */
    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        if (latitude1 == 0 || longitude1 == 0 || latitude2 == 0 || longitude2 == 0) {
            return 0;
        }
        final double EARTH_RADIUS = 6371229;
        double PI = 3.14159265;
        // 经度差对应的东西向距离，按平均纬度修正
        double x = (longitude2 - longitude1) * PI * EARTH_RADIUS * Math.cos((latitude1 + latitude2) / 2.0 * PI / 180.0) / 180.0;
        // 纬度差对应的南北向距离
        double y = (latitude2 - latitude1) * PI * EARTH_RADIUS / 180.0;
        return StringUtils.round(Math.hypot(x, y) / 1000.0, 2);
    }
}
