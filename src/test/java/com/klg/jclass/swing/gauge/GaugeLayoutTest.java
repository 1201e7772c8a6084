/*
 * Lays gauges out without painting and compares child bounds. The header is expected across the
 * top and the footer across the bottom. The legend sits against the right edge at its preferred
 * size, and the gauge area fills the space left between them. Hidden children take no room.
 */
package com.klg.jclass.swing.gauge;

import static com.klg.jclass.swing.gauge.GaugeTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.Test;

public class GaugeLayoutTest
{
    @Test
    public void headerFooterAndLegendSurroundTheGaugeArea()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	gauge.addRange(new JCCircularRange(Color.red, gauge.getScale(), 80, 100, 0.7, 0.9));
	((JLabel)gauge.getHeader()).setText("Header");
	((JLabel)gauge.getFooter()).setText("Footer");
	gauge.getHeader().setVisible(true);
	gauge.getFooter().setVisible(true);
	gauge.getLegend().setVisible(true);
	layout(gauge);

	Rectangle header = gauge.getHeader().getBounds();
	Rectangle footer = gauge.getFooter().getBounds();
	Rectangle legend = gauge.getLegend().getBounds();
	Rectangle area = gauge.getGaugeArea().getBounds();
	assertEquals(new Rectangle(0, 0, 300, gauge.getHeader().getPreferredSize().height), header);
	assertEquals(300, footer.y + footer.height);
	assertEquals(300, footer.width);
	assertEquals(gauge.getLegend().getPreferredSize(), legend.getSize());
	assertEquals(300, legend.x + legend.width);
	// The area starts under the header, ends at the footer and stops at the legend's left edge.
	assertEquals(new Rectangle(0, header.height, legend.x, footer.y - header.height), area);
	assertTrue(legend.y > area.y && legend.y + legend.height < footer.y);

	// Hints set the footer's left and bottom insets.
	Rectangle hints = gauge.getLayoutHints(gauge.getFooter());
	hints.x = 20;
	hints.height = 10;
	layout(gauge);
	footer = gauge.getFooter().getBounds();
	assertEquals(20, footer.x);
	assertEquals(290, footer.y + footer.height);
	assertEquals(area, gauge.getGaugeArea().getBounds());
    }

    @Test
    public void hiddenChildrenTakeNoRoom()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	((JLabel)gauge.getHeader()).setText("Header");
	gauge.getHeader().setVisible(true);
	layout(gauge);
	assertTrue(gauge.getGaugeArea().getY() > 0);

	gauge.getHeader().setVisible(false);
	layout(gauge);
	assertEquals(new Rectangle(0, 0, 300, 300), gauge.getGaugeArea().getBounds());
	// With the header hidden, the point at y 5 falls in the gauge area.
	assertSame(gauge.getGaugeArea(), gauge.getComponentAt(150, 5));
    }
}
