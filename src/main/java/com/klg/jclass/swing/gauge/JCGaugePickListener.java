package com.klg.jclass.swing.gauge;

import java.util.EventListener;

/**
 * The listener interface for the picks of a gauge.
 *
 * @see JCGauge#addPickListener(JCGaugePickListener)
 */
public interface JCGaugePickListener extends EventListener
{
    /**
     * Called for each pick of the gauge. The event is null when the pick gave no value.
     */
    public void pick(JCGaugePickEvent event);
}
