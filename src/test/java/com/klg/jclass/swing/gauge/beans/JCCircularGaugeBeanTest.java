/*
 * Tests the circular gauge bean: its int-coded properties, its property change events, a
 * serialization round trip, and the display names of its enum mappings. Each test builds its own
 * bean, so no state is shared between them. Int setters are checked twice: against the gauge type,
 * scale, needle or tick object they should change, and against the matching int getter.
 */
package com.klg.jclass.swing.gauge.beans;

import static com.klg.jclass.swing.gauge.GaugeTestSupport.*;
import static org.junit.Assert.*;

import com.klg.jclass.swing.gauge.JCCircularGauge;
import com.klg.jclass.swing.gauge.JCCircularRange;
import com.klg.jclass.swing.gauge.JCNeedle;
import com.klg.jclass.swing.gauge.JCNeedleStyle;
import com.klg.jclass.swing.gauge.JCRange;
import com.klg.jclass.swing.gauge.JCScale;
import com.klg.jclass.swing.gauge.JCTick;
import com.klg.jclass.swing.gauge.JCTickStyle;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.junit.Test;

public class JCCircularGaugeBeanTest
{
    @Test
    public void intCodedPropertiesSetTheirObjectsAndReadBack()
    {
	JCCircularGaugeBean bean = new JCCircularGaugeBean();
	// The first needle and tick are taken before any setter runs, and the assertions read these
	// same objects, so they pass only if the setters change those existing objects in place.
	JCNeedle needle = (JCNeedle)bean.getNeedles().firstElement();
	JCTick tick = (JCTick)bean.getTicks().firstElement();

	bean.setType(JCCircularGaugeBean.TYPE_LEFT_HALF_CIRCLE);
	assertSame(JCCircularGauge.GaugeType.LEFT_HALF_CIRCLE, bean.getGaugeType());
	assertEquals(JCCircularGaugeBean.TYPE_LEFT_HALF_CIRCLE, bean.getType());
	bean.setDirection(JCCircularGaugeBean.DIRECTION_CLOCKWISE);
	assertSame(JCScale.Direction.CLOCKWISE, bean.getScale().getDirection());
	assertEquals(JCCircularGaugeBean.DIRECTION_CLOCKWISE, bean.getDirection());
	bean.setNeedleStyle(JCCircularGaugeBean.NEEDLE_TAILED_ARROW);
	assertSame(JCNeedleStyle.TAILED_ARROW, needle.getNeedleStyle());
	assertEquals(JCCircularGaugeBean.NEEDLE_TAILED_ARROW, bean.getNeedleStyle());
	bean.setNeedleInteractionType(JCCircularGaugeBean.INTERACTION_CLICK);
	assertSame(JCNeedle.InteractionType.CLICK, needle.getInteractionType());
	assertEquals(JCCircularGaugeBean.INTERACTION_CLICK, bean.getNeedleInteractionType());
	bean.setTickStyle(JCCircularGaugeBean.TICK_REVERSE_TRIANGLE);
	assertSame(JCTickStyle.REVERSE_TRIANGLE, tick.getTickStyle());
	assertEquals(JCCircularGaugeBean.TICK_REVERSE_TRIANGLE, bean.getTickStyle());
    }

    @Test
    public void needleValueChangeIsReportedWithOldAndNewValues()
    {
	JCCircularGaugeBean bean = new JCCircularGaugeBean();
	// Collects every event the bean fires; it is final so the anonymous listener can reach it.
	final Vector events = new Vector();
	bean.addPropertyChangeListener(new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent e) {
		    events.addElement(e);
		}
	    });
	bean.setNeedleValue(40);
	// Setting the same value a second time must fire nothing, so exactly one event is expected.
	bean.setNeedleValue(40);
	assertEquals(1, events.size());
	PropertyChangeEvent e = (PropertyChangeEvent)events.firstElement();
	assertEquals("needleValue", e.getPropertyName());
	// The old value of 0 is what a new bean's needle holds before the first set.
	assertEquals(new Double(0), e.getOldValue());
	assertEquals(new Double(40), e.getNewValue());
	assertEquals(40, bean.getNeedleValue(), 0);
    }

    @Test
    public void serializedBeanReadsBackWithItsValues() throws Exception
    {
	JCCircularGaugeBean bean = sized(new JCCircularGaugeBean());
	bean.setScaleMax(200);
	bean.setNeedleValue(120);
	bean.setType(JCCircularGaugeBean.TYPE_TOP_HALF_CIRCLE);
	JCCircularRange range = new JCCircularRange(Color.red, bean.getScale(), 150, 200, 0.7, 0.9);
	range.setRangeName("Danger");
	bean.addRange(range);
	paint(bean);

	// The bean is written to memory and read back as a separate object, so each check below reads
	// state that went through serialization.
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	ObjectOutputStream out = new ObjectOutputStream(bytes);
	out.writeObject(bean);
	out.close();
	JCCircularGaugeBean copy = (JCCircularGaugeBean)new ObjectInputStream(
	    new ByteArrayInputStream(bytes.toByteArray())).readObject();

	assertEquals(200, copy.getScaleMax(), 0);
	assertEquals(120, copy.getNeedleValue(), 0);
	assertEquals(JCCircularGaugeBean.TYPE_TOP_HALF_CIRCLE, copy.getType());
	// The expected stop angle of 180 follows from the top half circle type set before writing, so
	// this value must survive the round trip too.
	assertEquals(180, copy.getStopAngle(), 0);
	// The range added before writing must come back as the first range, with its name, start value
	// and color.
	JCRange copied = (JCRange)copy.getRanges().firstElement();
	assertEquals("Danger", copied.getRangeName());
	assertEquals(150, copied.getStartValue(), 0);
	assertEquals(Color.red, copied.getForeground());
    }

    @Test
    public void enumMappingsHoldTheEnglishNames()
    {
	// Each string is checked at a fixed index, so reordering any of these arrays breaks these
	// asserts.
	assertEquals("Tailed Arrow", JCGaugeEnumMappings.needleStyle_i18n_strings[3]);
	assertEquals("Click and Drag", JCGaugeEnumMappings.needleInteraction_i18n_strings[3]);
	assertEquals("Circle", JCGaugeEnumMappings.tickStyle_i18n_strings[0]);
	assertEquals("Top Half Circle", JCGaugeEnumMappings.gaugeType_i18n_strings[1]);
	assertEquals("Counterclockwise", JCGaugeEnumMappings.direction_i18n_strings[1]);
    }
}
