package com.klg.jclass.swing.gauge;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

/**
 * The layered pane of a gauge that holds its scale, needles, center and labels, laid out by a
 * RadialLayout. The scale goes in a layer below the default one, so whatever the order of adding
 * it stays behind the other parts; within the default layer a lower index is drawn on top.
 */
public class JCGaugeArea extends JLayeredPane implements Serializable
{
    /**
     * Fixed so that serialized forms do not depend on a computed default.
     */
    static final long serialVersionUID = 1L;

    /**
     * The layer of the scale, below the default layer of the other parts.
     */
    public static final int SCALE_LAYER = DEFAULT_LAYER.intValue() - 1;

    /**
     * The gauge this area belongs to.
     */
    protected JCGauge gauge;

    /**
     * Creates the gauge area of the given gauge.
     */
    public JCGaugeArea(JCGauge gauge)
    {
	this.gauge = gauge;
	setLayout(new RadialLayout());
    }

    /**
     * Adds a component at the area's origin.
     */
    public Component add(Component c)
    {
	// Plain adds still get a RadialConstraint, so the RadialLayout always has one to read.
	add(c, new RadialConstraint(gauge, Double.MAX_VALUE, Double.MAX_VALUE));
	return c;
    }

    /**
     * Adds a component at the area's origin, at the given index.
     */
    public Component add(Component c, int index)
    {
	add(c, new RadialConstraint(gauge, Double.MAX_VALUE, Double.MAX_VALUE), index);
	return c;
    }

    /**
     * Puts a scale in the scale layer before it is added.
     */
    protected void addImpl(Component comp, Object constraints, int index)
    {
	// The layer is set before super.addImpl, because JLayeredPane chooses the position from the
	// component's layer. Set afterwards, the scale would stay in the default layer.
	if (comp instanceof JCScale)
	    putLayer((JComponent)comp, SCALE_LAYER);
	super.addImpl(comp, constraints, index);
    }
}
