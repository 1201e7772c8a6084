package com.klg.jclass.swing.gauge;

import javax.swing.JComponent;

/**
 * Makes the label components of a tick in place of the default numbers.
 *
 * @see JCTick#setLabelGenerator(JCLabelGenerator)
 */
public interface JCLabelGenerator
{
    /**
     * Returns the label for one value of the tick.
     *
     * @param tick the tick the label belongs to.
     * @param value the value to label.
     * @param constraint where the label will be placed.
     */
    public JComponent makeLabel(JCTick tick, double value, RadialConstraint constraint);
}
