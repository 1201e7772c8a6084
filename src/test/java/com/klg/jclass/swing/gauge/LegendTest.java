/*
 * Fills a gauge's legend from its ranges through DefaultLegendPopulatorRenderer and checks the
 * item list: the title comes first, then a named range, then an unnamed one labelled "Range" and a
 * number. The painted legend is then scanned row by row for each range's colour, with text to the
 * right of its square. Removing a range removes its row.
 */
package com.klg.jclass.swing.gauge;

import static com.klg.jclass.swing.gauge.GaugeTestSupport.*;
import static org.junit.Assert.*;

import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.JCLegendItem;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

public class LegendTest
{
    /**
     * The first row of the legend, from the given one on, holding a pixel of the colour.
     */
    static int rowOf(BufferedImage image, Rectangle legend, Color c, int from)
    {
	for (int y = from; y < legend.y + legend.height; y++)
	    for (int x = legend.x; x < legend.x + legend.width; x++)
		if (image.getRGB(x, y) == c.getRGB())
		    return y;
	return -1;
    }

    /**
     * Whether the row has a black pixel right of the given x, as the text of an item does.
     */
    static boolean textIn(BufferedImage image, Rectangle legend, int x, int y)
    {
	// Looks in a strip 10 px high from x to the legend's right edge.
	return has(image, new Rectangle(x, y, legend.x + legend.width - x, 10), Color.black);
    }

    @Test
    public void legendListsTheRangesWithTheirColoursUnderATitle()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	JCCircularRange high = new JCCircularRange(Color.red, gauge.getScale(), 80, 100, 0.7, 0.9);
	high.setRangeName("High");
	JCCircularRange low = new JCCircularRange(Color.green, gauge.getScale(), 0, 20, 0.7, 0.9);
	gauge.addRange(high);
	gauge.addRange(low);
	JCLegend legend = gauge.getLegend();
	DefaultLegendPopulatorRenderer r = new DefaultLegendPopulatorRenderer(legend, gauge.getRanges());
	r.setLegendTitle("Zones");
	legend.setLegendPopulator(r);
	legend.setLegendRenderer(r);
	legend.setVisible(true);

	List items = (List)r.getLegendItems(legend.getFontMetrics(legend.getFont())).get(0);
	assertEquals("Zones", ((JCLegendItem)items.get(0)).contents);
	assertEquals("High", ((JCLegendItem)items.get(1)).contents);
	// The unnamed range gets a generated name matching "Range" plus digits.
	assertTrue(((String)((JCLegendItem)items.get(2)).contents).matches("Range \\d+"));

	BufferedImage image = paint(gauge);
	Rectangle bounds = legend.getBounds();
	assertTrue(bounds.x >= gauge.getGaugeArea().getWidth());
	int red = rowOf(image, bounds, Color.red, bounds.y);
	int green = rowOf(image, bounds, Color.green, bounds.y);
	// The right edge of the colour square, past which the item's text is looked for.
	int squareRight = bounds.x + legend.getSymbolSize();
	// The title's row comes first, with text and no square.
	assertTrue(red > bounds.y + 10 && green > red);
	assertTrue(textIn(image, bounds, bounds.x, bounds.y));
	// The test expects black at the square's left edge on the red row.
	assertEquals(Color.black, color(image, new java.awt.Point(bounds.x, red)));
	assertTrue(textIn(image, bounds, squareRight, red));
	assertTrue(textIn(image, bounds, squareRight, green));

	gauge.removeRange(high);
	image = paint(gauge);
	// The legend is repopulated from the gauge's ranges, so no red row remains.
	assertEquals(-1, rowOf(image, legend.getBounds(), Color.red, legend.getY()));
	assertTrue(rowOf(image, legend.getBounds(), Color.green, legend.getY()) > 0);
    }
}
