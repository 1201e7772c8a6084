package com.klg.jclass.swing.gauge;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The JClass Gauge uses the JCCenter object to paint the center of the gauge.
 * Center is the default class for painting the center of the gauge. 
 */
 public class JCCenter extends JComponent implements Serializable {
    static final long serialVersionUID = -6109621100945071720L;

    /* Reference to the gauge */
    protected JCCircularGauge gauge;
    /* Image displayed at the center of the gauge */
    protected Image image;
    /* Set the color of the center disc */
    protected Color foreground = Color.black;
    /* Indicate if the image should be stretched */
    protected boolean scaleImage = true;
    /* Radius as a fraction of the radius of the circular scale. */
    protected double radius = 0.1;

    /**
     * Construct an instance of JCCenter with the default color (black)
     * and a radius of 10% of the radius of the JCScale
     */
    public JCCenter(JCCircularGauge gauge) {
        this.gauge = gauge;
        setForeground(foreground);
    }

    /**
     * Construct an instance of JCCenter with the specified color and radius
     */
    public JCCenter(JCCircularGauge gauge, Color color, double radius) {
        this.gauge = gauge;
        this.radius = radius;
        setForeground(color);
    }

    /**
     * Construct an instance of JCCenter with the specified color and image
     */
    public JCCenter(JCCircularGauge gauge, Color bg, Image image) {
        this.gauge = gauge;
        this.image = image;
        setForeground(bg);
    }

    /*
     * Paint method
     */
    public void paintComponent(Graphics g) {
        // An image takes precedence over the disc and is drawn even when radius is 0. Nothing is
        // drawn only when radius is 0 and there is no image.
        if (radius != 0.0 || image != null) {
            if (image != null) {
                drawImage(g);
            } else {
                drawDisc(g);
            }
        }
    }

    /*
     * Return the preferred size for this instance of JCCenter
     */
    public Dimension getPreferredSize() {
        // Example: a scale radius of 100 and a fraction of 0.1 give 10, doubled to a diameter of
        // 20. The radius truncates before doubling, so the diameter is always even.
        int diameter = ((int) ((gauge.getScale().getRadius() * radius)))
            * 2;

        return new Dimension(diameter, diameter);
    }
    
    /*
     * Draw the image to the center
     */
    protected void drawImage(Graphics g) {
        // A throwaway JLabel serves as the ImageObserver for the image calls.
        JLabel dummy = new JLabel();
        image.getWidth(dummy);
        image.getHeight(dummy);

        if (scaleImage) {
            // Transparent pixels are painted in the component's foreground color. A scaled image
            // stretches to the component's size; an unscaled one is drawn at its natural size from
            // the origin.
            g.drawImage(image, 0, 0, getWidth(), getHeight(), getForeground(),
                        dummy);
        } else {
            g.drawImage(image, 0, 0, getForeground(), dummy);
        }
    }

    /*
     * Draw the disc at the center
     */
    protected void drawDisc(Graphics g) {
        // Fills with the graphics' current color, which Swing sets from the component foreground
        // given to setForeground.
        g.fillArc(0, 0, getWidth(), getHeight(), 0, 360);
    }

    /**
     * Set the radius of center disc or center image (if set)
     */
    public void setRadius(double radius) {
        this.radius = radius;

        // Revalidates rather than only repainting, because the preferred size depends on the
        // radius.
        revalidate();
    }

    /**
     * Return the fraction of the radius of the JCScale
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Return the image prescribed for the center
     */
    public Image getImage() {
        return image;
    }

    /**
     * Set the image at the center of the gauge
     */
    public void setImage(Image image) {
        this.image = image;
        redraw();
    }

    /**
     * Return the scaleImage flag
     */
    public boolean getScaleImage() {
        return scaleImage;
    }

    /**
     * Set the scaleImage flag
     */
    public void setScaleImage(boolean scale) {
        this.scaleImage = scale;
        redraw();
    }

    /*
     * Only repaint if the gauges repaintEnabled flags is set to true.
     */
    public void redraw() {
        if (gauge.getRepaintEnabled()) {
            repaint();
        }
    }
}
