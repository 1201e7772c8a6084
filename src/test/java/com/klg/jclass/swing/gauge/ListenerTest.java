/*
 * Checks that needle change listeners and gauge pick listeners are told of events while they are
 * registered and of none after removal.
 */
package com.klg.jclass.swing.gauge;

import static com.klg.jclass.swing.gauge.GaugeTestSupport.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Test;

public class ListenerTest
{
    @Test
    public void needleChangeListenerIsToldOfEachChangeUntilRemoved()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	final JCNeedle needle = (JCNeedle)gauge.getNeedles().firstElement();
	final Vector events = new Vector();
	ChangeListener listener = new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
		    events.addElement(new Double(needle.getValue()));
		}
	    };
	needle.addChangeListener(listener);
	needle.setValue(10);
	// Setting the value it already has gives no event, so three sets produce two events, the
	// second recording 20. The set after removal adds none.
	needle.setValue(10);
	needle.setValue(20);
	needle.removeChangeListener(listener);
	needle.setValue(30);
	assertEquals(2, events.size());
	assertEquals(20.0, ((Double)events.elementAt(1)).doubleValue(), 0.0);
    }

    @Test
    public void pickListenerIsToldOfEachClickUntilRemoved()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	paint(gauge);
	final Vector picks = new Vector();
	JCGaugePickListener listener = new JCGaugePickListener() {
		public void pick(JCGaugePickEvent e) {
		    picks.addElement(e);
		}
	    };
	gauge.addPickListener(listener);
	mouse(gauge, MouseEvent.MOUSE_CLICKED, at(gauge, 90, 0.5));
	assertEquals(1, picks.size());
	assertEquals(25, ((JCGaugePickEvent)picks.firstElement()).getValue(), 0.5);

	gauge.removePickListener(listener);
	// After removal the same click adds nothing, so the count stays 1.
	mouse(gauge, MouseEvent.MOUSE_CLICKED, at(gauge, 90, 0.5));
	assertEquals(1, picks.size());
    }
}
