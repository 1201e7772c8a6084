/*
 * Placement of one component in polar terms: an extent multiplied by the scale radius and an angle
 * in degrees, together with the gauge whose scale and arc bounds RadialLayout measures against.
 */
package com.klg.jclass.swing.gauge;

import java.io.Serializable;

public class RadialConstraint implements Serializable
{
    static final long serialVersionUID = 4551157470366310474L;
    /**
     * Double.MAX_VALUE makes RadialLayout skip the polar placement and put the component at the
     * origin.
     */
    protected double extent;
    protected double angle;
    protected JCGauge gauge;

    public RadialConstraint(final JCGauge gauge, final double extent, final double angle) {
        this.gauge = gauge;
        this.angle = angle;
        this.extent = extent;
    }

    public double getExtent() {
        return this.extent;
    }

    public void setExtent(final double extent) {
        this.extent = extent;
    }

    public double getAngle() {
        return this.angle;
    }

    public void setAngle(final double angle) {
        this.angle = angle;
    }

    public JCGauge getGauge() {
        return this.gauge;
    }

    public String toString() {
        return "RadialConstraint: extent = " + this.extent + " angle = " + this.angle;
    }
}
