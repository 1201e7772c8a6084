/*
 * Drives needles with synthetic mouse events and calls pick and getClosestNeedle directly. The
 * tests check which needles each interaction type lets move, when a pick returns null, and how
 * distance and ties choose a needle. They also check that removing something the gauge does not
 * hold leaves the gauge unchanged.
 */
package com.klg.jclass.swing.gauge;

import static com.klg.jclass.swing.gauge.GaugeTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import org.junit.Test;

public class InteractionTest
{
    /**
     * Adds a red arrow needle with the given interaction type and starting value.
     */
    static JCNeedle needle(JCCircularGauge gauge, JCNeedle.InteractionType type, double value)
    {
	JCNeedle needle = new JCNeedle(Color.red, 15, gauge, type, true, 1.0,
				       JCNeedleStyle.ARROW, value);
	gauge.addNeedle(needle);
	return needle;
    }

    @Test
    public void clicksMoveClickNeedlesAndDragsMoveDragNeedles()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	JCNeedle none = (JCNeedle)gauge.getNeedles().firstElement();
	JCNeedle click = needle(gauge, JCNeedle.InteractionType.CLICK, 0);
	JCNeedle drag = needle(gauge, JCNeedle.InteractionType.DRAG, 0);
	// Painting lays the gauge out, so at() and the mouse events use real bounds.
	paint(gauge);

	// A click at 90 degrees, value 25, moves only the CLICK needle.
	mouse(gauge, MouseEvent.MOUSE_CLICKED, at(gauge, 90, 0.5));
	assertEquals(25, click.getValue(), 0.5);
	assertEquals(0, drag.getValue(), 0);

	mouse(gauge, MouseEvent.MOUSE_DRAGGED, at(gauge, 180, 0.5));
	mouse(gauge, MouseEvent.MOUSE_DRAGGED, at(gauge, 270, 0.5));
	// Dragging through 180 degrees to 270 degrees leaves the DRAG needle at 75. The click needle
	// and the gauge's default needle stay where they were.
	mouse(gauge, MouseEvent.MOUSE_RELEASED, at(gauge, 270, 0.5));
	assertEquals(75, drag.getValue(), 0.5);
	assertEquals(25, click.getValue(), 0.5);
	assertEquals(0, none.getValue(), 0);
    }

    @Test
    public void picksOffTheScaleOrOutOfBoundsGiveNull()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	gauge.setGaugeType(JCCircularGauge.GaugeType.TOP_HALF_CIRCLE);
	((JLabel)gauge.getHeader()).setText("Header");
	gauge.getHeader().setVisible(true);
	paint(gauge);
	Point center = at(gauge, 0, 0);

	// The point outside the gauge, the point inside the header, and 270 degrees (below a top half
	// circle) all give null. 90 degrees is the middle of the 0 to 180 arc, which reads 50.
	assertNull(gauge.pick(new Point(-5, -5)));
	assertNull(gauge.pick(new Point(150, 2)));
	assertNull(gauge.pick(at(gauge, 270, 0.5)));
	JCGaugePickEvent e = gauge.pick(at(gauge, 90, 0.5));
	assertSame(gauge.getGaugeArea(), e.getComponent());
	assertEquals(50, e.getValue(), 0.5);

	// Just past the maximum, snapping rounds back onto the scale before the bounds test.
	Point justPast = new Point(center.x - 135, center.y + 1);
	// 135 px left of centre, 1 px down is about 0.42 degrees past 180, or about 100.24. 3 px down
	// is about 1.27 degrees, or about 100.7. Only the first rounds back to 100 once snapping is
	// on.
	Point fartherPast = new Point(center.x - 135, center.y + 3);
	assertNull(gauge.pick(justPast));
	gauge.setSnapToValue(true);
	assertEquals(100, gauge.pick(justPast).getValue(), 0);
	assertNull(gauge.pick(fartherPast));
    }

    @Test
    public void closestNeedleIsChosenByAngleAmongThoseThatAllowTheInteraction()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	JCNeedle first = needle(gauge, JCNeedle.InteractionType.CLICK, 10);
	JCNeedle drag = needle(gauge, JCNeedle.InteractionType.DRAG, 97);
	JCNeedle both = needle(gauge, JCNeedle.InteractionType.CLICK_DRAG, 80);
	JCNeedle tied = needle(gauge, JCNeedle.InteractionType.CLICK, 10);
	// These events are built directly with values 97 and 5, so no layout or mouse is needed.
	JCGaugePickEvent at97 = new JCGaugePickEvent(gauge, gauge.getGaugeArea(), 97, new Point());
	JCGaugePickEvent at5 = new JCGaugePickEvent(gauge, gauge.getGaugeArea(), 5, new Point());

	// 97 lies 46.8 degrees from 10 across 0/360, and 61.2 from 80.
	assertSame(first, gauge.getClosestNeedle(at97, JCNeedle.InteractionType.CLICK));
	// Only the DRAG and CLICK_DRAG needles are candidates for a drag, and the DRAG needle sits
	// exactly at 97.
	assertSame(drag, gauge.getClosestNeedle(at97, JCNeedle.InteractionType.DRAG));
	// The two needles at 10 are equally close to 5, and the test expects the one added first.
	assertSame(first, gauge.getClosestNeedle(at5, JCNeedle.InteractionType.CLICK));
	gauge.removeNeedle(first);
	gauge.removeNeedle(tied);
	// CLICK_DRAG also answers clicks. Once it is removed, no remaining needle allows a click.
	assertSame(both, gauge.getClosestNeedle(at5, JCNeedle.InteractionType.CLICK));
	gauge.removeNeedle(both);
	assertNull(gauge.getClosestNeedle(at5, JCNeedle.InteractionType.CLICK));
    }

    @Test
    public void removingPartsTheGaugeDoesNotHoldChangesNothing()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	JCCircularRange range = new JCCircularRange(Color.red, gauge.getScale(), 0, 10, 0.7, 0.9);
	gauge.addRange(range);
	JLabel label = new JLabel("label");
	gauge.addLabel(label, new RadialConstraint(gauge, 0.5, 90));
	JLabel stranger = new JLabel("stranger");
	gauge.getGaugeArea().add(stranger);
	int areaChildren = gauge.getGaugeArea().getComponentCount();
	int scaleChildren = gauge.getScale().getComponentCount();

	// These are a fresh needle, a range equal in every argument, and a label added straight to the
	// area. None of them is removed, so removal goes by the object the gauge holds, not by its
	// content.
	gauge.removeNeedle(new JCNeedle(gauge));
	gauge.removeRange(new JCCircularRange(Color.red, gauge.getScale(), 0, 10, 0.7, 0.9));
	gauge.removeLabel(stranger);
	assertEquals(1, gauge.getNeedles().size());
	assertEquals(1, gauge.getRanges().size());
	assertEquals(areaChildren, gauge.getGaugeArea().getComponentCount());
	assertEquals(scaleChildren, gauge.getScale().getComponentCount());

	gauge.removeNeedle((JCNeedle)gauge.getNeedles().firstElement());
	gauge.removeRange(range);
	gauge.removeLabel(label);
	assertEquals(0, gauge.getNeedles().size());
	assertEquals(0, gauge.getRanges().size());
	// The test expects the needle and the label to be children of the gauge area, and the range to
	// be a child of the scale.
	assertEquals(areaChildren - 2, gauge.getGaugeArea().getComponentCount());
	assertEquals(scaleChildren - 1, gauge.getScale().getComponentCount());
    }
}
