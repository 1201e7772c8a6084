package com.klg.jclass.swing.gauge;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * The JCCircularGauge is used to configure all of the gauge's properties. Methods in the
 * class enable you to create and obtain the labels, center and
 * scale of the gauge. The class also contains methods that enable you to
 * set the gauge type to full, half, or quarter circle.
 * <p>
 * A circular gauge consists of:
 * <ul>
 * <li> Layout container
 * <ul>
 * <li> JCScale - JLabels, JCTicks and JCMarkers are placed by the JCScale component.
 * <li> Labels - Scale labels are used to display information on the scale. 
 * <li> JCCenter - Displays an image or a color at the center of the gauge.
 * </ul>
 * </ul>
 */
public class JCCircularGauge extends JCGauge implements Serializable {
    static final long serialVersionUID = -1921545230171587587L;
    
    /* Circular gauge type */
    protected GaugeType gaugeType = GaugeType.FULL_CIRCLE;

    /**
     * The central component where an image or a disc is drawn.
     */
    protected JCCenter center;    

    /**
     * Labels placed on the scale
     */
    protected Vector labels = new Vector();

    /**
     * Create an instance of JCCircularGauge with a center, a needle, a scale and ticks.
     */
    public JCCircularGauge() {
        // The center goes in at index 0 of the gauge area before the needle, scale and tick are
        // added.
        setCenter(new JCCenter(this));

        // Default needle
        addNeedle(new JCNeedle(this));

        // Default Scale
        JCCircularScale scale = new JCCircularScale(this);
        setScale(scale);
        
        // Major ticks
        JCCircularTick majorTick = new JCCircularTick(scale);
        addTick(majorTick);
        
        this.setPreferredSize(new Dimension(75,75));
    }

    /**
     * Instance of JCCircularGauge is constructed with the specified GaugeType.
     */
    public JCCircularGauge(GaugeType type) {
        // This constructor sets only the type. It does not add the center, needle, scale or tick
        // that the no-argument constructor adds.
        gaugeType = type;
    }
    
    /**
     * Override the JComponent paintComponent method.
     */
    public void paintComponent(Graphics g) {
        // Layout is redone on every paint, so the children follow the current scale and gauge type
        // before they are drawn.
        gaugeArea.doLayout();
        super.paintComponent(g);
    }

    /**
     * Add a label to the gauge's scale.
     */
    public void addLabel(JComponent label, RadialConstraint rs) {
        // Labels are tracked in this Vector as well as in the gauge area, and removeLabel acts
        // only on labels added here.
        labels.addElement(label);
        getGaugeArea().add(label, rs, 0);
    }

    /**
     * Add a label to the gauge's scale.
     */
    public void addLabel(JComponent label, RadialConstraint rs, int index) {
        labels.addElement(label);
        getGaugeArea().add(label, rs, index);
    }

    /**
     * Remove a label from the gauge's labels.
     */
    public void removeLabel(JComponent label) {
        // A component not added through addLabel is ignored.
        if (labels.contains(label)) {
            labels.removeElement(label);
            getGaugeArea().remove(label);
        }
    }

    /**
     * Return the center object for this gauge. Does NOT create a new object and 
     * therefore will return a null if no object has been set.
     */
    public JCCenter getCenter() {
        return center;
    }

    /**
     * Set the center object at a given index in the layered pane.
     */
    public void setCenter(JCCenter c, int index) {
        // The previous center is removed from the gauge area before it is replaced, so replacing
        // does not leave two centers attached.
        if (center != null) {
            // Remove it
            gaugeArea.remove(center);
        }
        
        center = c;

        // Passing null removes the center, after which getCenter returns null.
        if (c != null) {
            getGaugeArea().add(c, new RadialConstraint(this, 0.0, 0.0),
                               index);
        }
    }

    /**
     * Replace the center object for this gauge with the center provided.  Uses
     * the default layer for the center object to be replaced.
     *
     * @param c the center object to add to the gauge.
     */
    public void setCenter(JCCenter c) {
        setCenter(c, 0);
    }

    /**
     * Return the gauge type for this instance of this gauge.
     */
    public GaugeType getGaugeType() {
        return gaugeType;
    }

    /**
     * Set the gauge type for this instance of JCCircularGauge. 
     */
    public void setGaugeType(GaugeType gaugeType) {
        this.gaugeType = gaugeType;
        
        if (gaugeArea != null) {
            gaugeArea.doLayout();
        }
        
        // Types are compared by identity here, while getArcBounds uses equals. A type that matches
        // none of the branches leaves the angles unchanged.
        if (scale != null) {
            //Set the JCScale start and stop angles based on the gauge type
            if (gaugeType == GaugeType.FULL_CIRCLE) {
                scale.setStartAngle(0.0);
                scale.setStopAngle(360.0);
            } else if (gaugeType == GaugeType.TOP_HALF_CIRCLE) {
                scale.setStartAngle(0.0);
                scale.setStopAngle(180.0);
            } else if (gaugeType == GaugeType.BOTTOM_HALF_CIRCLE) {
                scale.setStartAngle(180.0);
                scale.setStopAngle(360.0);
            } else if (gaugeType == GaugeType.LEFT_HALF_CIRCLE) {
                scale.setStartAngle(90.0);
                scale.setStopAngle(270.0);
            } else if (gaugeType == GaugeType.RIGHT_HALF_CIRCLE) {
                // The stop angle is below the start, so the arc wraps through 0. GaugeUtil treats
                // 270 to 90 as a 180 degree sweep.
                scale.setStartAngle(270.0);
                scale.setStopAngle(90.0);
            } else if (gaugeType == GaugeType.LOWER_LEFT_QUARTER_CIRCLE) {
                scale.setStartAngle(180.0);
                scale.setStopAngle(270.0);
            } else if (gaugeType ==  GaugeType.LOWER_RIGHT_QUARTER_CIRCLE) {
                scale.setStartAngle(270.0);
                scale.setStopAngle(360.0);
            } else if (gaugeType == GaugeType.UPPER_RIGHT_QUARTER_CIRCLE) {
                scale.setStartAngle(0.0);
                scale.setStopAngle(90.0);
            } else if (gaugeType == GaugeType.UPPER_LEFT_QUARTER_CIRCLE) {
                scale.setStartAngle(90.0);
                scale.setStopAngle(180.0);
            }            
            
            // Resize ticks and label
            scale.doLayout();

            // Ticks are laid out again after the scale so they pick up the new start and stop
            // angles.
            for (int i = 0; i < scale.getTicks().size(); i++) {
                ((JCTick)scale.getTicks().elementAt(i)).doLayout();
            }
        }
        redraw();
    }

    /**
     * Return the bounds of the Shape based on the GaugeType specified.  The
     * bounds are derived from the scale radius and the Insets of the Scale;
     * a full gauge is centered in the gauge area.
     */
    protected Rectangle getArcBounds() {
        Rectangle arcBounds = null;        
        // The radius and the diameter are truncated separately, so a scale radius of 50.6 gives a
        // radius of 50 and a diameter of 101.
        int radius = (int)scale.getRadius();
        int diameter = (int)(scale.getRadius() * 2);
        int x0 = scale.getInsets().left;
        int y0 = scale.getInsets().top;
        //Get the bounds
        Rectangle cbounds = gaugeArea.getBounds();
        
        //Find the correct bounds based on the type of gauge
        if (gaugeType.equals(GaugeType.FULL_CIRCLE)) {
            arcBounds = new Rectangle(x0, y0, diameter, diameter);
            // A full circle is centered in the gauge area on both axes. Half circles are centered
            // on one axis only, and quarter circles are not centered at all.
            arcBounds.setLocation((cbounds.width - arcBounds.width)/2, (cbounds.height - arcBounds.height)/2);
        }
        else if (gaugeType.equals(GaugeType.TOP_HALF_CIRCLE)) {
            arcBounds = new Rectangle(x0, y0, diameter , diameter);
            arcBounds.setLocation((cbounds.width - arcBounds.width)/2, arcBounds.y);
        }
        else if (gaugeType.equals(GaugeType.BOTTOM_HALF_CIRCLE)) {
            // Shifting up by the radius places the circle's center near the top edge, so only the
            // lower half lies inside. Example: a radius of 50 and an inset of 5 give y = -45.
            arcBounds = new Rectangle(x0, -(radius - y0), diameter, diameter);
            arcBounds.setLocation((cbounds.width - arcBounds.width)/2, arcBounds.y);
        }
        else if (gaugeType.equals(GaugeType.LEFT_HALF_CIRCLE)) {
            arcBounds = new Rectangle(x0, y0, diameter, diameter);
            arcBounds.setLocation(arcBounds.x, (cbounds.height - arcBounds.height)/2);
        }
        else if (gaugeType.equals(GaugeType.RIGHT_HALF_CIRCLE)) {
            arcBounds = new Rectangle(-(radius - x0), y0, diameter, diameter);
            arcBounds.setLocation(arcBounds.x, (cbounds.height - arcBounds.height)/2);
        }
        else if (gaugeType.equals(GaugeType.LOWER_LEFT_QUARTER_CIRCLE)) {
            arcBounds = new Rectangle(x0, -(radius - y0), diameter, diameter);
        }
        else if (gaugeType.equals(GaugeType.LOWER_RIGHT_QUARTER_CIRCLE)) {
            arcBounds = new Rectangle(-(radius - x0), -(radius - y0), diameter, diameter);
        }
        else if (gaugeType.equals(GaugeType.UPPER_RIGHT_QUARTER_CIRCLE)) {
            arcBounds = new Rectangle(-(radius - x0), y0, diameter, diameter);
        }
        else if (gaugeType.equals(GaugeType.UPPER_LEFT_QUARTER_CIRCLE)) {
            arcBounds = new Rectangle(x0, y0, diameter, diameter);
        }
        
        // Null when the type matches none of the nine values.
        return arcBounds;
    }

    /**
     * Move the closest clickable needle to the clicked value.
     */
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        // pick returns null when the point gives no reading, and then nothing moves.
        JCGaugePickEvent gpe = pick(e.getPoint());
  
        if (gpe != null) {
            // The event has generated a reading
            JCNeedle closestNeedle = getClosestNeedle(gpe,
                                                      JCNeedle.
                                                      InteractionType.CLICK);
            // Only needles with CLICK or CLICK_DRAG interaction are candidates, and it is possible
            // that none qualify.
            if (closestNeedle != null) {
                // A needle has responded to the event
                closestNeedle.setValue(gpe.getValue());
                redraw();
           }
        }
    }

    /**
     * Moving needle
     */
    public void mouseDragged(MouseEvent e) {
        super.mouseClicked(e);
        JCGaugePickEvent gpe = pick(e.getPoint());
        if (gpe != null) {
                // The event has generated a reading
            if (draggedNeedle == null) {
                // The needle is chosen on the first drag event that gives a reading. It stays held
                // while draggedNeedle is set, even if another needle becomes closer.
                draggedNeedle =
                    getClosestNeedle(gpe,
                                     JCNeedle.
                                     InteractionType.DRAG);
            }
            if (draggedNeedle != null) {
                // A needle has responded to the event
                draggedNeedle.setValue(gpe.getValue());
                redraw();
            }
        }
    }

    /**
     * Return the needle closest to the event's value among the needles
     * that accept the given interaction type.
     */
    public JCNeedle getClosestNeedle(JCGaugePickEvent gpe,
                                     JCNeedle.InteractionType type) {
        JCNeedle closestNeedle = null;
        // Distances are compared as angles, so on a full circle values near both ends count as
        // close: angles 350 and 10 are 20 apart.
        double clickAngle = valueToAngle(gpe.getValue());
        Enumeration elements = needles.elements();

        // Find the needle closest to the point provided.
        while (elements.hasMoreElements()) {            
            JCNeedle needle = (JCNeedle)elements.nextElement();
            if (needle.getInteractionType() ==
                JCNeedle.InteractionType.CLICK_DRAG ||
                needle.getInteractionType() == type) {
                if (closestNeedle == null) {
                    closestNeedle = needle;
                } else {
                    double angle = valueToAngle(needle.getValue());
                    double closestAngle =
                        valueToAngle(closestNeedle.getValue());
                    double currentDistance =
                        GaugeUtil.distanceBetweenAngles(clickAngle,
                                                        angle);
                    double closestDistance =
                        GaugeUtil.distanceBetweenAngles(clickAngle,
                                                        closestAngle);

                    // The strict comparison keeps the earlier needle on a tie.
                    if (closestDistance > currentDistance) {
                        closestNeedle = needle;
                    }
                }
            }
        }

        // Null when no needle accepts the interaction type.
        return closestNeedle;
    }

    /**
     * Maps a value to a normalized angle using the scale's current min, max and angles, so a scale
     * must be set.
     */
    protected double valueToAngle(double value) {
        return GaugeUtil.valueToAngle(value, scale.getMin(), scale.getMax(),
                                      scale.getStartAngle(), scale.getStopAngle());
    }
    
    /*
     * Only repaints gauge if repaint is enabled.
     */
    public void redraw() {
        if (getRepaintEnabled()) {
            repaint();
        }
    }

    /**
     * The JClass Gauge can display 9 different gauge types:
     * FULL_CIRCLE
     * TOP_HALF_CIRCLE
     * BOTTOM_HALF_CIRCLE
     * LEFT_HALF_CIRCLE
     * RIGHT_HALF_CIRCLE
     * LOWER_RIGHT_QUARTER_CIRCLE
     * LOWER_LEFT_QUARTER_CIRCLE
     * UPPER_RIGHT_QUARTER_CIRCLE
     * UPPER_LEFT_QUARTER_CIRCLE
     */
    public static class GaugeType implements Serializable {

        // GaugeType declarations
        /* Full Circle - Angle 0 - 360 */ 
        public static final GaugeType FULL_CIRCLE = new GaugeType(0, 360);

        /* Top Half Circle - Angles 0 - 180 */
        public static final GaugeType TOP_HALF_CIRCLE =
            new GaugeType(0, 180);

        /* Bottom Half Circle - Angles 180 - 360 */
        public static final GaugeType BOTTOM_HALF_CIRCLE =
            new GaugeType(180, 180);

        /* Left Half Circle - Angles 90 - 270 */
        public static final GaugeType LEFT_HALF_CIRCLE =
            new GaugeType(90, 180);

        /* Right Half Circle - Angles 270 - 90 */
        public static final GaugeType RIGHT_HALF_CIRCLE =
            new GaugeType(270, 180);

        /* Upper Right Quarter Circle - Angles 0 - 90 */
        public static final GaugeType UPPER_RIGHT_QUARTER_CIRCLE =
            new GaugeType(0, 90);

        /* Lower Right Quarter Circle - Angles 270 - 360 */
        public static final GaugeType LOWER_RIGHT_QUARTER_CIRCLE =
            new GaugeType(270, 90);

        /* Upper Left Quarter Circle - Angles 90 - 180 */
        public static final GaugeType UPPER_LEFT_QUARTER_CIRCLE =
            new GaugeType(90, 90);

        /* Lower Left Quarter Circle - Angles 180 - 270 */
        public static final GaugeType LOWER_LEFT_QUARTER_CIRCLE =
            new GaugeType(180, 90);


        int startAngle;
        int sweepAngle;

        /**
         * The stop angle is start plus sweep, modulo 360. For example, RIGHT_HALF_CIRCLE's 270 +
         * 180 ends at 90, matching the angles set in setGaugeType.
         */
        private GaugeType(int startAngle, int sweepAngle) {
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        /* Return the starting Angle */
        public int getStartAngle() {
            return startAngle;
        }

        /* Return the sweep angle */
        public int getSweepAngle() {
            return sweepAngle;
        }

        /* Checks to see if the two Angles are equal */
        public boolean equals(GaugeType gType) {
            // Equality is by start and sweep angle, so two distinct instances with the same angles
            // are equal.
            return (startAngle == gType.startAngle &&
                    sweepAngle == gType.sweepAngle);
        }
    }
}
