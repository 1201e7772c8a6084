package com.klg.jclass.swing.gauge;

import java.awt.Component;
import java.awt.Point;
import java.util.EventObject;

/**
 * A JCGaugePickEvent is sent whenever a user picks the gauge.
 * To listen and respond to these events, register a JCGaugePickEvent
 * listener.
 * <P>
 * To obtain which component was picked, use the getComponent()
 * method.  The getValue() returns the numeric value of the pick.
 */

public class JCGaugePickEvent extends EventObject
{
    /**
     * The gauge is also the EventObject source, so getSource() and getGauge() return the same
     * object.
     */
    protected JCGauge		gauge;
    protected Component		comp;
    protected double 		value;
    /**
     * The point is in the picked component's coordinates, not the gauge's.
     */
    protected Point		point;

    /**
     * Creates a pick event.
     */
    public JCGaugePickEvent(JCGauge gauge, Component comp, double value, Point point)
    {
        super(gauge);
        this.gauge = gauge;
        this.comp = comp;
        this.value = value;
	this.point = point;
    }

    /**
     * Get the gauge containing the component that was picked.
     */
    public JCGauge getGauge()
    {
        return gauge;
    }

    /**
     * Get the object affected by the event
     */
    public Component getComponent()
    {
        return comp;
    }

    /**
     * Get the numeric value of the event
     */
    public double getValue()
    {
        return value;
    }

    /**
     * Get the point where the event occured.
     */
    public Point getPoint()
    {
	return point;
    }
    
    /**
     * Returns a text representation of the JCGaugePickEvent.
     */
    public String toString()
    {
        return  "value = " + value + " point = " + point;
    }
}
