/*
 * Stand-in for com.baidu.mapapi.map.Stroke of the Baidu map SDK (not served here; map renderer): the
 * outline width and colour of a shape.
 */
package com.baidu.mapapi.map;

public final class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
