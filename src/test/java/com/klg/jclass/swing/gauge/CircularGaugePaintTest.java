/*
 * Paints 300x300 gauges off-screen through GaugeTestSupport and checks pixel colours at polar
 * points from at(), so each test pins where the scale, needles, ticks, labels, centre and ranges
 * are drawn. The default gauge is expected to paint a white disc over the BACKGROUND fill with a
 * black centre point. Its values run from 0 to 100 counterclockwise from 0 degrees, so value v
 * lies at 3.6·v degrees. firstNeedle recolours the default needle blue so that it can be told
 * apart from the scale and from any added red needle.
 */
package com.klg.jclass.swing.gauge;

import static com.klg.jclass.swing.gauge.GaugeTestSupport.*;
import static org.junit.Assert.*;

import com.klg.jclass.swing.gauge.beans.JCCircularGaugeBean;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CircularGaugePaintTest
{
    /**
     * Tests find this needle by its blue pixels, so changing its colour breaks their checks.
     */
    static JCNeedle firstNeedle(JCGauge gauge)
    {
	JCNeedle needle = (JCNeedle)gauge.getNeedles().firstElement();
	needle.setForeground(Color.blue);
	return needle;
    }

    @Test
    public void gaugeShowsScaleTicksLabelsNeedlesAndCenter()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	firstNeedle(gauge).setValue(25);
	// The last argument is the value: 50 is expected at 180 degrees, the same as the red pixel
	// checked below.
	JCNeedle second = new JCNeedle(Color.red, 15, gauge, JCNeedle.InteractionType.NONE, true,
				       1.0, JCNeedleStyle.ARROW, 50);
	gauge.addNeedle(second);
	BufferedImage image = paint(gauge);

	// Nothing is drawn at 45 degrees, so the scale's own white shows there.
	assertEquals(Color.white, color(image, at(gauge, 45, 0.5)));
	assertEquals(BACKGROUND, color(image, new Point(5, 5)));
	assertEquals(Color.blue, color(image, at(gauge, 90, 0.5)));
	assertEquals(Color.red, color(image, at(gauge, 180, 0.5)));
	assertEquals(Color.black, color(image, at(gauge, 0, 0)));
	// The tick of 10 is a line at 36 degrees between 0.85 and 1.0 of the radius.
	Point tick = at(gauge, 36, 0.92);
	assertTrue(has(image, new Rectangle(tick.x - 2, tick.y - 2, 5, 5), Color.black));
	// The tick's labels run from 0 in steps of 10 in child order, so index 5 is the label for 50.
	JLabel fifty = (JLabel)((JCTick)gauge.getTicks().firstElement()).getComponent(5);
	assertEquals("50", fifty.getText());
	// The label's bounds are converted from its parent's coordinates to the gauge's, and the test
	// checks that black text is painted inside them.
	assertTrue(has(image, SwingUtilities.convertRectangle(fifty.getParent(), fifty.getBounds(),
							       gauge), Color.black));
    }

    @Test
    public void gaugeTypesSetTheScaleAnglesAndPlaceTheArc()
    {
	JCCircularGaugeBean gauge = sized(new JCCircularGaugeBean());
	// Arc centres and radii in a 300x300 gauge, in the order of the bean's TYPE_ constants.
	int[][] arcs = {{150, 150, 150}, {150, 150, 150}, {150, 0, 150}, {150, 150, 150},
			{0, 150, 150}, {0, 300, 300}, {0, 0, 300}, {300, 300, 300}, {300, 0, 300}};
	// Each row of arcs holds centre x, centre y and radius. The check point lies at half the
	// radius on the arc's middle angle, with y subtracted because screen y grows downward. For
	// example, row {150,150,150} at 90 degrees gives (150, 75).
	for (int type = 0; type < 9; type++) {
	    gauge.setType(type);
	    JCCircularGauge.GaugeType t = gauge.getGaugeType();
	    // The stop angle is expected to wrap past 360: a start of 270 with a sweep of 180 gives
	    // 450, which should read back as 90.
	    int stop = t.getStartAngle() + t.getSweepAngle();
	    assertEquals(t.getStartAngle(), gauge.getStartAngle(), 0);
	    assertEquals(stop > 360 ? stop - 360 : stop, gauge.getStopAngle(), 0);

	    BufferedImage image = paint(gauge);
	    double middle = Math.toRadians(t.getStartAngle() + t.getSweepAngle() / 2);
	    int half = arcs[type][2] / 2;
	    Point inside = new Point(arcs[type][0] + (int)(half * Math.cos(middle)),
				     arcs[type][1] - (int)(half * Math.sin(middle)));
	    assertEquals("type " + type, Color.white, color(image, inside));
	}

	// A top half circle's needle points right at its minimum and left at its maximum.
	gauge.setType(JCCircularGaugeBean.TYPE_TOP_HALF_CIRCLE);
	// With its centre at (150,150) and a radius of 150, the half-radius needle tip reaches
	// (225,150) for the minimum value and (75,150) for the maximum.
	firstNeedle(gauge).setValue(0);
	assertEquals(Color.blue, color(paint(gauge), new Point(225, 150)));
	// The bean's needle value moves the first needle, which the check finds as the blue pixel on
	// the left.
	gauge.setNeedleValue(100);
	assertEquals(Color.blue, color(paint(gauge), new Point(75, 150)));
	// The scale's top inset moves a top half circle down.
	gauge.getScale().setBorder(new EmptyBorder(20, 5, 0, 0));
	// The border's top inset of 20 becomes the arc bounds' y.
	assertEquals(20, gauge.getArcBounds().y);
    }

    @Test
    public void clockwiseScaleMirrorsWhereValuesAreDrawnAndPicked()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	gauge.getScale().setDirection(JCScale.Direction.CLOCKWISE);
	firstNeedle(gauge).setValue(25);
	BufferedImage image = paint(gauge);
	// Clockwise mirrors the angle, so 25 moves from 90 to 270 degrees and a pick at 90 reads 75.
	assertEquals(Color.blue, color(image, at(gauge, 270, 0.5)));
	assertEquals(Color.white, color(image, at(gauge, 90, 0.5)));
	assertEquals(75, gauge.pick(at(gauge, 90, 0.5)).getValue(), 0.5);
    }

    @Test
    public void minAndMaxMapValuesOntoTheArc()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	gauge.getScale().setMin(50);
	gauge.getScale().setMax(150);
	firstNeedle(gauge).setValue(75);
	BufferedImage image = paint(gauge);
	// 75 is a quarter of the span from 50 to 150, so it lands at 90 degrees. A pick at 270, three
	// quarters of the span, reads 50 + 75 = 125.
	assertEquals(Color.blue, color(image, at(gauge, 90, 0.5)));
	assertEquals(125, gauge.pick(at(gauge, 270, 0.5)).getValue(), 0.5);
    }

    @Test
    public void extentShrinksTheDiscWithinZeroToOne()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	// With half the extent the disc ends at half the radius: white at 0.45, background at 0.6.
	gauge.getScale().setExtent(0.5);
	BufferedImage image = paint(gauge);
	assertEquals(Color.white, color(image, at(gauge, 45, 0.45)));
	assertEquals(BACKGROUND, color(image, at(gauge, 45, 0.6)));

	// An extent of 3 is expected to paint no larger than the full radius, and -1 to read back as
	// 0.
	gauge.getScale().setExtent(3);
	image = paint(gauge);
	assertEquals(Color.white, color(image, at(gauge, 45, 0.95)));
	assertEquals(BACKGROUND, color(image, new Point(5, 5)));
	gauge.getScale().setExtent(-1);
	assertEquals(0, gauge.getScale().getExtent(), 0);
    }

    @Test
    public void completeBackgroundFillsTheGaugeTypesWholeArc()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	// Stopping at 180 leaves only the upper half painted, so 270 shows background. Once complete
	// background is on, the gauge type's whole arc is filled.
	gauge.getScale().setStopAngle(180);
	assertEquals(BACKGROUND, color(paint(gauge), at(gauge, 270, 0.5)));
	gauge.getScale().setPaintCompleteBackground(true);
	assertEquals(Color.white, color(paint(gauge), at(gauge, 270, 0.5)));
    }

    @Test
    public void centerIsADiscOfItsColourAndRadiusOrAnImage()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	// A radius fraction of 0.2 makes the disc green at 0.15 of the radius but not at 0.25.
	gauge.setCenter(new JCCenter(gauge, Color.green, 0.2));
	BufferedImage image = paint(gauge);
	assertEquals(Color.green, color(image, at(gauge, 200, 0.15)));
	assertEquals(Color.white, color(image, at(gauge, 200, 0.25)));
	// Setting a centre is expected to replace the old one in the gauge area, not add a second.
	assertEquals(1, count(gauge, JCCenter.class));

	// The left half of the picture is magenta, the right half transparent.
	BufferedImage picture = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
	Graphics g = picture.getGraphics();
	g.setColor(Color.magenta);
	g.fillRect(0, 0, 2, 4);
	g.dispose();
	gauge.getCenter().setImage(picture);
	image = paint(gauge);
	// The picture covers the centre disc. At 200 degrees, left of centre, it shows magenta. At 340
	// degrees its transparent half lets the green disc show through.
	assertEquals(Color.magenta, color(image, at(gauge, 200, 0.15)));
	assertEquals(Color.green, color(image, at(gauge, 340, 0.15)));
	assertEquals(Color.white, color(image, at(gauge, 200, 0.25)));
    }

    /**
     * Counts only the gauge area's direct children. Components nested inside them are not counted.
     */
    static int count(JCGauge gauge, Class type)
    {
	int n = 0;
	for (int i = 0; i < gauge.getGaugeArea().getComponentCount(); i++)
	    if (type.isInstance(gauge.getGaugeArea().getComponent(i)))
		n++;
	return n;
    }

    @Test
    public void rangeConstructorTakesValuesThenExtents()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	// Values 80 to 100 between 0.7 and 0.9 of the radius: 324 degrees is value 90, so it is red at
	// 0.8 and white just outside either extent. 270 degrees is value 75, outside the range.
	gauge.addRange(new JCCircularRange(Color.red, gauge.getScale(), 80, 100, 0.7, 0.9));
	BufferedImage image = paint(gauge);
	assertEquals(Color.red, color(image, at(gauge, 324, 0.8)));
	assertEquals(Color.white, color(image, at(gauge, 324, 0.95)));
	assertEquals(Color.white, color(image, at(gauge, 324, 0.6)));
	assertEquals(Color.white, color(image, at(gauge, 270, 0.8)));
    }
}
