package com.klg.jclass.swing.gauge;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.RepaintManager;

/**
 * Builds, lays out, paints and clicks gauges the way a host window would, without a display.
 */
public class GaugeTestSupport
{
    /**
     * A colour used by no part of the gauge, so any unpainted pixel can be told apart.
     */
    public static final Color BACKGROUND = new Color(200, 200, 255);

    /**
     * Gives the gauge a 300x300 size and a font.
     */
    public static <T extends JCGauge> T sized(T gauge)
    {
	gauge.setSize(300, 300);
	gauge.setFont(new Font("SansSerif", Font.PLAIN, 12));
	gauge.setForeground(Color.black);
	return gauge;
    }

    /**
     * Lays out the whole tree twice: the ticks' labels are made from the values the first paint
     * works out.
     */
    public static BufferedImage paint(JComponent c)
    {
	// With double buffering off, paint draws straight into the image's Graphics and not into an
	// offscreen buffer.
	RepaintManager.currentManager(c).setDoubleBufferingEnabled(false);
	BufferedImage image = null;
	// The first pass only lets the ticks make their labels; its image is thrown away.
	for (int pass = 0; pass < 2; pass++) {
	    layout(c);
	    // TYPE_INT_RGB has no alpha, so every pixel reads back opaque and matches an opaque Color.
	    image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
	    Graphics2D g = image.createGraphics();
	    g.setColor(BACKGROUND);
	    g.fillRect(0, 0, c.getWidth(), c.getHeight());
	    c.paint(g);
	    g.dispose();
	}
	return image;
    }

    /**
     * doLayout runs parents before children, because a child's size comes from its parent's
     * layout.
     */
    public static void layout(Component c)
    {
	if (c instanceof Container) {
	    ((Container)c).doLayout();
	    Component[] children = ((Container)c).getComponents();
	    for (int i = 0; i < children.length; i++)
		layout(children[i]);
	}
    }

    /**
     * The point of the gauge at the given angle in degrees, at the given fraction of the radius
     * of a gauge whose arc fills its gauge area.
     */
    public static Point at(JCCircularGauge gauge, double angle, double extent)
    {
	Point area = gauge.getGaugeArea().getLocation();
	double r = gauge.getScale().getRadius();
	// The center is the area's origin plus the arc's origin plus one radius. For example, with an
	// area and arc both at 0,0 and r of 150, the center is 150,150, and at(90, 0.5) gives 150,75.
	double cx = area.x + gauge.getArcBounds().x + r;
	double cy = area.y + gauge.getArcBounds().y + r;
	double a = Math.toRadians(angle);
	// The sine is subtracted because screen y grows downward while angles turn counterclockwise.
	return new Point((int)Math.round(cx + r * extent * Math.cos(a)),
			 (int)Math.round(cy - r * extent * Math.sin(a)));
    }

    public static Color color(BufferedImage image, Point p)
    {
	// new Color(int) drops the alpha byte, so the result compares equal to an opaque Color.
	return new Color(image.getRGB(p.x, p.y));
    }

    /**
     * Whether a pixel of the colour lies in the rectangle.
     */
    public static boolean has(BufferedImage image, Rectangle r, Color c)
    {
	for (int x = r.x; x < r.x + r.width; x++)
	    for (int y = r.y; y < r.y + r.height; y++)
		if (image.getRGB(x, y) == c.getRGB())
		    return true;
	return false;
    }

    public static void mouse(JCGauge gauge, int id, Point p)
    {
	// dispatchEvent delivers the event at once, so the gauge has handled it when this returns.
	gauge.dispatchEvent(new MouseEvent(gauge, id, 0L, 0, p.x, p.y, 1, false,
					   MouseEvent.BUTTON1));
    }

    /**
     * The texts of the labels of the gauge's first tick, in order.
     */
    public static Vector labels(JCGauge gauge)
    {
	Vector texts = new Vector();
	Component[] labels = ((JCTick)gauge.getTicks().firstElement()).getComponents();
	for (int i = 0; i < labels.length; i++)
	    texts.addElement(((JLabel)labels[i]).getText());
	return texts;
    }
}
