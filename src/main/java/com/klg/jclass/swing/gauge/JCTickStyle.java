/*
 * Tick marker shapes as polygons in integer coordinates around the origin, offered as shared
 * constants built once in the static block. getExtrema computes the bounding box through GaugeUtil
 * on first use and caches it.
 */
package com.klg.jclass.swing.gauge;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

public class JCTickStyle extends Polygon implements Serializable
{
    static final long serialVersionUID = 4105970466169281582L;
    protected Rectangle boundingBox;
    public static final JCTickStyle DIAMOND;
    public static final JCTickStyle TRIANGLE;
    public static final JCTickStyle REVERSE_TRIANGLE;
    public static final JCTickStyle RECTANGLE;
    public static final JCTickStyle LINE;
    public static final JCTickStyle CIRCLE;

    public JCTickStyle(final int[] xpoints, final int[] ypoints, final int npoints) {
        super(xpoints, ypoints, npoints);
    }

    /**
     * Later changes to the polygon's points are not reflected, since the cached box is never
     * cleared.
     */
    public Rectangle getExtrema() {
        if (this.boundingBox == null) {
            this.boundingBox = GaugeUtil.getExtrema(this);
        }
        return this.boundingBox;
    }

    public JCTickStyle() {
    }

    static {
        // DIAMOND and both triangles repeat their first point to close the outline and span -10 to
        // 10 on both axes; RECTANGLE is 2 wide by 6 tall.
        DIAMOND = new JCTickStyle(new int[] { 0, 10, 0, -10, 0 }, new int[] { 10, 0, -10, 0, 10 }, 5);
        TRIANGLE = new JCTickStyle(new int[] { -10, 10, -10, -10 }, new int[] { -10, 0, 10, -10 }, 4);
        REVERSE_TRIANGLE = new JCTickStyle(new int[] { 10, -10, 10, 10 }, new int[] { 10, 0, -10, 10 }, 4);
        RECTANGLE = new JCTickStyle(new int[] { -1, -1, 1, 1 }, new int[] { 3, -3, -3, 3 }, 4);
        // LINE and CIRCLE are built with no vertices.
        LINE = new JCTickStyle();
        CIRCLE = new JCTickStyle();
    }
}
