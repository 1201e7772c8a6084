package com.klg.jclass.swing.gauge;

import com.klg.jclass.util.JCListenerList;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.io.Serializable;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A Needle displays the values in a Gauge.  One or more Needles can be
 * placed inside a Gauge, which represent a column of values in the Gauge.
 * There are five needle styles: Pointer, Tailed Pointer, Arrow, Tailed
 * Arrow, and Triangle.
 * <p>
 * A Needle can be moved either by the GUI programmer, or by the user.  
 * Programmatically, someone would set the new value of the needle, and the
 * UI would be updated accordingly.  With user interaction enabled, a user 
 * can use the mouse to interact with a needle.  The interaction properties 
 * are setable, to allow or disallow various types of interaction.  The user 
 * has the four interaction types:
 * <UL>
 * <LI> InteractionType.NONE    - No interaction available for this needle
 * <LI> InteractionType.DRAG    - User dragging of the needle to new values
 * <LI> InteractionType.CLICK   - User clicking on a new location to move the needle
 * <LI> InteractionType.CLICK_DRAG - Any interaction
 * </UL>
 * <p>
 * A Needle fires ChangeEvents whenever its value has changed, unless
 * sending events has been turned off.  You can use a ChangeListener to
 * listen to these events, and have code execute in response to these events.
 */
public class JCNeedle extends JComponent
{

    static final long serialVersionUID = 3535895026693348240L;
    /**
     * Needle width as % of gauge radius.
     * @serial
     */
    protected double            needleWidth = 15.0;

    /**
     * @serial
     */
    protected JCCircularGauge           gauge;

    /**
     * @serial
     */
    protected JCListenerList    changeListeners = null;

	/**
     * @serial
     */
    protected ChangeEvent        changeEvent = new ChangeEvent(this);

    /**
     * @serial
     */
    protected boolean            sendEvents = true;

    /**
     * Interaction enumerated type.
     */
    public static class InteractionType implements Serializable
    {
	public static final InteractionType NONE  = new InteractionType();
	public static final InteractionType DRAG  = new InteractionType();
	public static final InteractionType CLICK = new InteractionType();
	public static final InteractionType CLICK_DRAG = new InteractionType();
	private InteractionType()  {}
    }
    
    /**
     * @serial
     */
    protected InteractionType           interactionType = InteractionType.NONE;

    /**
     * Length as ratio of radius.
     * @serial
     */
    protected double            length = 1.0;
    /**
     * @serial
     */
    protected JCNeedleStyle     needleStyle = JCNeedleStyle.ARROW;
    /**
     * @serial
     */
    protected double            value;


    /**
     * Constructs a new Needle component.
     *
     * @param gauge  Parent gauge that holds this Needle.
     */
    public JCNeedle(JCCircularGauge gauge)
    {
      // The needle starts at the scale's minimum when a scale is set, and at 0 otherwise. The
      // gauge must not be null.
      this.gauge = gauge;
      if (gauge.getScale() != null)
        this.value = gauge.getScale().getMin();
    }

    /**
     * Specifies a new Needle, building it from the information 
     * provided.
     * @param colour Colour of the Needle.
     * @param needleWidth  Relative width (% of gauge) of Needle.
     * @param gauge  Parent Gauge that holds Needle.
     * @param interactionType Interaction type for this Needle.
     * @param enabled Whether the Needle is visible.
     * @param length Length (as % of gauge parent) of Needle.
     * @param needleStyle Style (shape) of the Needle.
     * @param value Needle's initial value.
     */
    public JCNeedle(Color colour, double needleWidth, JCCircularGauge gauge,
		    InteractionType interactionType, boolean enabled,
		    double length, JCNeedleStyle needleStyle, double value)
    {
      // This constructor takes the value as given and does not consult the scale.
      this.needleWidth = needleWidth;
      this.gauge = gauge;
      this.interactionType = interactionType;
      this.length = length;
      this.needleStyle = needleStyle;
      this.value = value;

      this.setForeground(colour);
      this.setVisible(enabled);
    }


    /*------------------------------------------
      * Simple methods
     *------------------------------------------*/

    /**
    *  Gets the Needle's preferred size.
    */
    public Dimension getPreferredSize()
    {
      // The needle asks for the gauge area's full size, so it covers the whole area and shares its
      // origin.
      return gauge.getGaugeArea().getPreferredSize();
    }

    /**
     *  Paints this component.
    */
    public void paint(Graphics g)
    {
      if (!this.isVisible()) return;
      
	JCCircularScale scale = gauge.getScale();
	// Length is a fraction of the radius; radius 100 with length 0.8 gives 80 pixels.
	double extentWidth = scale.getRadius() * length;
	double extentHeight = scale.getRadius() * needleWidth / 100.0;
	
	// The scale factors map the style polygon's extrema span onto the wanted size. Math.abs keeps
	// them positive whichever way the difference runs.
	double lengthFactor = extentWidth /
	    (needleStyle.getExtrema().x - needleStyle.getExtrema().width);
		 
	double heightFactor = extentHeight /
	    (needleStyle.getExtrema().y - needleStyle.getExtrema().height);
	    
	Polygon needle = GaugeUtil.scale(needleStyle, Math.abs(lengthFactor), 
					 Math.abs(heightFactor));
	
	// Clockwise scales mirror the value within the scale's range.
	double needleValue = this.value;
	// Example on a 0..100 scale: a value of 30 is drawn at the angle of 70.
	if (gauge.getScale().getDirection() == JCScale.Direction.CLOCKWISE)
	    needleValue = gauge.getScale().getMax() - this.value + 
		          gauge.getScale().getMin();

	 	 // The angle comes from mapping the value's place in min..max onto startAngle..stopAngle.
	 	 needle = GaugeUtil.rotate(needle,
					   GaugeUtil.valueToAngle(needleValue,
					   scale.getMin(), scale.getMax(), 
					   scale.getStartAngle(), scale.getStopAngle()));

	// Moves the origin to the arc's centre, which is the arc bounds' corner plus the radius.
	double translationX = scale.getGauge().getArcBounds().x + scale.getRadius();
	double translationY = scale.getGauge().getArcBounds().y + scale.getRadius();
	 	 
	 // A copy is drawn on so that the colour and translation do not reach the caller's Graphics;
	 // it is disposed afterwards.
	 Graphics ng = g.create();
	 ng.setColor(getForeground());
	 ng.translate((int)translationX, (int)translationY);
	 ng.fillPolygon(needle);
	 ng.dispose();
    }

    /**
     * Adds a listener to all ChangeEvents that are sent from this Needle.
     * @param l Listener to add.
     */
    public void addChangeListener(ChangeListener l)
    {
        // The helper returns the list to keep, so it is stored back.
        changeListeners = JCListenerList.add(changeListeners, l);
    }

    /**
     * Removes a ChangeEvent listener.  If the Listener is not currently
     * a ChangeListener for this Needle, no action occurs.
     */
    public void removeChangeListener(ChangeListener l)
    {
        changeListeners = JCListenerList.remove(changeListeners, l);
    }

    /**
     * Sends a ChangeEvent from this Needle.
     *
     * @param e ChangeEvent to send from this Needle.
     */
    public void sendChangeEvent(ChangeEvent e)
    {
        Enumeration ep = JCListenerList.elements(changeListeners);
        while (ep.hasMoreElements())
            ((ChangeListener)ep.nextElement()).stateChanged(e);
    }

    /**
     * Gets this Needle's current value.
     */
    public double getValue()
    {
        return this.value;
    }

    /**
     * Changes this Needle's current value, and redraw if possible.
     */
    public void setValue(double value)
    {
	// Setting an equal value sends no event and does not redraw. NaN never equals itself, so
	// setting NaN always notifies.
	if (this.value == value) return;

	this.value = value;

        // The same ChangeEvent object is reused for every notification, and it is sent before the
        // redraw.
        if (sendEvents)
            sendChangeEvent(changeEvent);

	redraw();
    }

    /**
     * Gets this Needle's length.
     * @return Current length.
     */
    public double getLength()
    {
        return length;
    }

    /**
     * Sets the length of this Needle.
     * @param length Desired length
     */
    public void setLength(double length)
    {
        // There is no equality check here, so every call redraws.
        this.length = length;
        redraw();
    }

    /**
     * Gets this Needle's parent Gauge.
     * @return Return this Needle's parent.
     */
    public JCCircularGauge getGauge()
    {
        return gauge;
    }

    /**
     * Sets this Needle's parent Gauge.  
     * @param gauge Desired new parent Gauge.
     */
    public void setGauge(JCCircularGauge gauge)
    {
        // Only the reference changes; the component is not moved to the new gauge's area, and
        // nothing is redrawn.
        this.gauge = gauge;
    }

    /**
     * Gets this Needle's style.
     * @return Needle style.
     */
    public JCNeedleStyle getNeedleStyle()
    {
	return needleStyle;
    }

    /**
     * Sets this Needle's style.
     * @param needleStyle Desired Needle style.
     */
    public void setNeedleStyle(JCNeedleStyle needleStyle)
    {
        this.needleStyle = needleStyle;
	redraw();
    }

    /**
     * Gets this Needle's interaction type.  This enumerated type 
     * contains details about what type of user interaction is 
     * supported.
     */
    public InteractionType getInteractionType()
    {
	return interactionType;
    }
    
    /**
     * Sets this Needle's interaction type.
     * @param interactionType Desired interaction type.
     */
    public void setInteractionType(InteractionType interactionType)
    {
	 this.interactionType = interactionType;
    }

    /**
     * Gets this Needle's width as a percentage of Gauge.
     * @return Width as % of parent gauge.
     */
    public double getNeedleWidth()
    {
	return needleWidth;
    }

    /**
     * Sets this Needle's width.
     * @param needleWidth Desired width, expressed as % of parent gauge.
     */
    public void setNeedleWidth(double needleWidth)
    {
	this.needleWidth = needleWidth;
	redraw();
    }

    /**
     * Returns whether events should be sent when value changes.
     * @return Boolean to indicate whether to send events or not.
     */
    public boolean getSendEvents()
    {
        return sendEvents;
    }
    
    /**
     * Sets whether events should be sent.
     * @param sendEvents Should events be sent in response to this Needle's state
     * changes?
     */
    public void setSendEvents(boolean sendEvents)
    {
        // This suppresses only value-change events; redraws still happen.
        this.sendEvents = sendEvents;
    }

  /**
   * Redraws this Needle, if needed.
   */
  public void redraw()
  {
    // Whether the needle redraws depends on the gauge's repaint switch, so the gauge must not be
    // null.
    if (gauge.getRepaintEnabled())
      repaint();
  }
}
