/*
 * Checks GaugeUtil's conversions between values, angles and points, the angle distances across the
 * 0/360 wrap, and polygon transforms, all against exact worked numbers.
 */
package com.klg.jclass.swing.gauge;

import static org.junit.Assert.*;

import java.awt.Polygon;
import java.awt.Rectangle;

import org.junit.Test;

public class GaugeUtilTest
{
    @Test
    public void valueAndAngleMapBothWaysAcrossZero()
    {
	// A right half circle runs from 270 through 0 to 90.
	assertEquals(0, GaugeUtil.valueToAngle(50, 0, 100, 270, 90), 1e-9);
	// 25 is a quarter of the 180-degree sweep from 270, so 270 + 45 = 315.
	assertEquals(315, GaugeUtil.valueToAngle(25, 0, 100, 270, 90), 1e-9);
	// 360 and 0 are the same direction, so both give the middle value 50.
	assertEquals(50, GaugeUtil.angleToValue(360, 0, 100, 270, 90), 1e-9);
	assertEquals(50, GaugeUtil.angleToValue(0, 0, 100, 270, 90), 1e-9);
	// On a full circle from 0, 270 degrees is three quarters of the way, which gives 75.
	assertEquals(75, GaugeUtil.angleToValue(270, 0, 100, 0, 360), 1e-9);
	// Equal angles are a full turn.
	assertEquals(270, GaugeUtil.valueToAngle(50, 0, 100, 90, 90), 1e-9);
    }

    @Test
    public void pointToAngleMeasuresCounterclockwiseWithScreenYDown()
    {
	// A point above the centre (smaller y) gives a positive angle. Points below it give negative
	// angles, as -90 and -135 show.
	assertEquals(45, GaugeUtil.pointToAngle(160, 140, 150, 150), 1e-9);
	assertEquals(90, GaugeUtil.pointToAngle(150, 140, 150, 150), 1e-9);
	assertEquals(-90, GaugeUtil.pointToAngle(150, 160, 150, 150), 1e-9);
	assertEquals(135, GaugeUtil.pointToAngle(140, 140, 150, 150), 1e-9);
	assertEquals(-135, GaugeUtil.pointToAngle(140, 160, 150, 150), 1e-9);
    }

    @Test
    public void distancesAndArcsTakeTheWrapIntoAccount()
    {
	// The distance goes the short way round whichever angle comes first.
	assertEquals(20, GaugeUtil.distanceBetweenAngles(350, 10), 1e-9);
	assertEquals(20, GaugeUtil.distanceBetweenAngles(10, 350), 1e-9);
	assertEquals(180, GaugeUtil.distanceBetweenAngles(0, 180), 1e-9);
	// The arc runs counterclockwise from the first angle to the second: 270 to 90 is 180 degrees,
	// and equal angles give 360.
	assertEquals(180, GaugeUtil.arcAngle(270, 90), 1e-9);
	assertEquals(360, GaugeUtil.arcAngle(90, 90), 1e-9);
	assertEquals(90, GaugeUtil.arcAngle(0, 90), 1e-9);
    }

    @Test
    public void polygonTransformsKeepOnlyThePolygonsPoints()
    {
	// Built point by point, the polygon's arrays have room for a fourth point.
	Polygon p = new Polygon();
	p.addPoint(10, 10);
	p.addPoint(20, 10);
	p.addPoint(20, 20);

	Polygon scaled = GaugeUtil.scale(p, 2, 3);
	assertEquals(3, scaled.npoints);
	// Each x is doubled and each y tripled, so bounds (10,10,10,10) become (20,30,20,30).
	assertEquals(new Rectangle(20, 30, 20, 30), scaled.getBounds());
	assertEquals(3, GaugeUtil.rotate(p, 90).npoints);
	Polygon moved = GaugeUtil.translate(p, 5, -5);
	assertEquals(3, moved.npoints);
	assertEquals(new Rectangle(15, 5, 10, 10), moved.getBounds());
    }
}
