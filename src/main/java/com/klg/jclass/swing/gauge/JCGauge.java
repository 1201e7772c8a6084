package com.klg.jclass.swing.gauge;

import com.klg.jclass.util.DefaultComponentLayout;
import com.klg.jclass.util.DefaultComponentLayoutUser;
import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.legend.JCGridLegend;
import com.klg.jclass.util.legend.JCLegend;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A graphical data display class defined around the metaphor of a
 * gauge.
 * A gauge consists of three elements: its scale, needles, and ranges.
 * <p>
 * The scale is the outermost rim of the gauge.  The scale may or may
 * not be displayed depending on the type of gauge.  The scale is
 * what does the displaying of individual values for a JCGauge.  The
 * scale keeps track of valid values, and provides a means of drawing
 * tick marks and labels on those tick marks.
 * <p>
 * Needles represent the actual values or trend data displayed by
 * the gauge.
 * <p>
 * Range are used to visually break down the scale of the JCGauge.
 * A Range's colour can be set, as well as its relation to its scale.
 * For example, a range may be used to indicate danger zones in between
 * values of 60 and 100 of a Speedometer.
 *
 * @see JCRange
 */
public class JCGauge extends JComponent
                     implements MouseListener, MouseMotionListener,
                                DefaultComponentLayoutUser, Serializable
{   
  static final long serialVersionUID = 1763099717300034832L;

    /**
     * The JCGaugeArea child
     */
    protected JCGaugeArea   gaugeArea;
    
    /**
     * A component that sits above the gauge.
     */
    protected JComponent    header;

    /**
     * A component that sits below the gauge.
     */
    protected JComponent    footer;
    
    /**
     * The legend.
     */
    protected JCLegend      legend;

    /**
     * The gauge's scale.
     */
    protected JCCircularScale scale;

    /**
     * The gauge's needles.
     */
    protected Vector        needles;

    /**
     * The Pick a needle listeners.
     */
    protected JCListenerList         pickListeners = null;

    /**
     *  The needle being dragged.
     */
    protected JCNeedle      draggedNeedle = null;

    /**
     * The gauge's value ranges.
     */
    protected Vector        ranges;

    /**
     * A switch that determines whether the gauge snaps to
     * its nearest value.
     */
    protected boolean       snapToValue = false;

    /**
     * A switch that determines whether the gauge should repaint itself
     * after a change in data.
     */
    protected boolean       repaintEnabled = true;

    /*
     * These layout hint fields fool Java into supporting variable 
     * sized components within the Gauge.  They let us align the gauge area, 
     * header and footer components by manipulating each others top, bottom,
     * left or right insets.
     */
    /**
     * Layout hints for gaugeArea.
     */
    protected Rectangle          gaugeAreaLayoutHints = new Rectangle(Integer.MAX_VALUE, Integer.MAX_VALUE,
							     Integer.MAX_VALUE, Integer.MAX_VALUE);
    /**
     * Layout hints for legend.
     */
    protected Rectangle          legendLayoutHints = new Rectangle(Integer.MAX_VALUE, Integer.MAX_VALUE,
							Integer.MAX_VALUE, Integer.MAX_VALUE);

    /**
     * Layout hints for header.
     */
    protected Rectangle          headerLayoutHints = new Rectangle(Integer.MAX_VALUE, Integer.MAX_VALUE,
							Integer.MAX_VALUE, Integer.MAX_VALUE);

    /**
     * Layout hints for footer.
     */
    protected Rectangle          footerLayoutHints = new Rectangle(Integer.MAX_VALUE, Integer.MAX_VALUE,
							Integer.MAX_VALUE, Integer.MAX_VALUE);

    /**
     * Only the header, gauge area, footer and legend are created here; no scale is created, so
     * addTick, addRange and pick need setScale to have been called first.
     */
    public JCGauge()
    {
	init();
    }
    
    /**
     * Children are added as header, gauge area, footer, legend. The header, footer and legend
     * start hidden, so only the gauge area shows until a caller makes one visible.
     */
    private void init()
    {
      setOpaque(false);
      setLayout(new DefaultComponentLayout());

      header = new JLabel();
      header.setVisible(false);
      this.add(header);

      gaugeArea = new JCGaugeArea(this);        
      this.add(gaugeArea);
      
      footer = new JLabel();
      footer.setVisible(false);
      this.add(footer);

      legend = new JCGridLegend();
      legend.setVisible(false);
      this.add(legend);        
      needles = new Vector();
      // The gauge listens to its own mouse events; clicks and drags are turned into pick events
      // below.
      this.addMouseListener(this);
      this.addMouseMotionListener(this);
      ranges = new Vector();

      // One object is installed as both the legend's populator and its renderer, built from this
      // legend and the ranges Vector.
      DefaultLegendPopulatorRenderer r =
          new DefaultLegendPopulatorRenderer(legend, ranges);
      legend.setLegendPopulator(r);
      legend.setLegendRenderer(r);
    }

    /**
     *  Returns whether the gauge snaps its data to the nearest
     *  integer value.
     */
    public boolean getSnapToValue()
    {
	return snapToValue;
    }

    /**
     *  Sets whether the gauge snaps its data to the nearest
     *  integer value.
     */
    public void setSnapToValue(boolean snapToValue)
    {
	this.snapToValue = snapToValue;
    }

    /**
     *  Adds a needle to this gauge.
     */
    public void addNeedle(JCNeedle needle)
    {
	// A needle is held twice, in the needles Vector and as a child of gaugeArea; removeNeedle
	// undoes both.
	needles.addElement(needle);
        this.gaugeArea.add(needle);
    }

    /**
     *  Adds a needle to this gauge.  
     */
    public void addNeedle(JCNeedle needle, int index)
    {
	// The index sets the position among gaugeArea's children only; the needles Vector always
	// appends.
	needles.addElement(needle);
        this.gaugeArea.add(needle, index);
    }

    /**
     *  Removes a needle from this gauge.
     */
    public void removeNeedle(JCNeedle needle)
    {
      // Removing a needle this gauge does not hold does nothing.
      if (needles.contains(needle))
      {
        needles.removeElement(needle);
        this.gaugeArea.remove(needle);
      }
    }

    /**
     *  Gets the needles on the gauge.
     */
    public Vector getNeedles()
    {
	// This is the internal Vector itself; adding through it skips gaugeArea.add, so the needle is
	// not shown.
	return needles;
    }

    /**
     *  Adds a tick to the gauge's scale.
     */
    public void addTick(JCTick tick)
    {
	// Ticks live on the scale, so this needs a scale set through setScale.
	scale.addTick(tick);
    }

    /**
     *  Adds a tick to the gauge's scale
     */
    public void addTick(JCTick tick, int index)
    {
	scale.addTick(tick,index);
    }

    /**
     *  Removes a tick from the gauge's scale.
     */
    public void removeTick(JCTick tick)
    {
	scale.removeTick(tick);
    }

    /**
     *  Gets a vector of ticks on this gauge's scale.
     */
    public Vector getTicks()
    {
	return scale.getTicks();
    }

    /**
     *  Adds a range to this gauge.
     */
    public void addRange(JCRange range)
    {
      // Without an index, the range goes first among the scale's children, while the ranges Vector
      // still appends.
      addRange(range, 0);
    }

    /**
     *  Adds a range to this gauge.
     */
    public void addRange(JCRange range, int index)
    {
      ranges.addElement(range);
      scale.add(range, index);
    }

    /**
     *  Removes a range from this gauge.
     */
    public void removeRange(JCRange range)
    {
      // A range not held here is ignored.
      if (ranges.contains(range))
      {
	ranges.removeElement(range);
        scale.remove(range);
      }
    }

    /**
     *  Gets the ranges (colours) on this gauge.
     */
    public Vector getRanges()
    {
	return ranges;
    }


    /**
     *  Sets the scale to use for this Gauge.
     */
    public void setScale(JCCircularScale scale)
    {
      // The old scale is taken out of the gauge area first. Ranges added to it stay its children,
      // and the ranges Vector still lists them.
      if (this.scale != null)
        this.gaugeArea.remove(this.scale);
      this.scale = scale;
      this.gaugeArea.add(scale);
    }

    /**
     *  Gets the scale used by this Gauge.
     */
    public JCCircularScale getScale()
    {
	return this.scale;
    }

    /**
     * Returns the JCLegend component, which is a visual representation
     * of the values of theis arc gauge.
     */
    public JCLegend getLegend()
    {
	return this.legend;
    }

    /**
     * Sets the JCLegend component which is used to provide visual
     * representation of this arc gauges values.
     */
    public void setLegend(JCLegend legend)
    {
	// A null legend is ignored, so a legend always exists. The layout hints are matched by
	// identity, so the new legend picks up legendLayoutHints.
	if (legend == null) return;
	
	if (this.legend != null)
	    this.remove(this.legend);
	    
	this.legend = legend;
	this.add(this.legend);
    }

    /**
     *  Gets the gauge area for this gauge.
    */    
    public JCGaugeArea getGaugeArea()
    {
	return gaugeArea;
    }

    /**
     *  Sets the gauge area for this gauge.
    */    
    public void setGaugeArea(JCGaugeArea gaugeArea)
    {
	// A null area is ignored. Needles and the scale added earlier remain children of the old area.
	if (gaugeArea == null) return;
	if (this.gaugeArea != null)
	    this.remove(this.gaugeArea);
	
	this.gaugeArea = gaugeArea;
	this.add(this.gaugeArea);
    }

    /**
     *  True if gauge should repaint itself after a data change.
     */
    public void setRepaintEnabled(boolean repaintEnabled)
    {
	// Turning repaint back on repaints at once, so changes made while it was off appear. Turning
	// it off does not repaint.
	this.repaintEnabled = repaintEnabled;
        if (this.repaintEnabled)
          this.repaint();

    }

    /**
     *  Returns whether the gauge is repainting itself 
     *  after a data change.
     */
    public boolean getRepaintEnabled()
    {
	return this.repaintEnabled;
    }

    /**                         
     *  Finds a gauge component and value for the given coordinate pair.  The coordinate
     *  must be a valid coordinate within this gauge.  If the given coordinate is not
     *  on any component (or the value is out of bounds), null is returned.
     */
    public JCGaugePickEvent pick(Point p)
    {
        JCGaugePickEvent pickEvent = null;

	// getComponentAt gives null outside this gauge, and gives the gauge itself over a spot with no
	// child. Both cases end with no event.
	Component comp = this.getComponentAt(p.x, p.y);

	if (comp == null) return pickEvent;

	// Converts to the child's coordinates; p = (120, 80) on a child at (20, 30) gives (100, 50).
	Point gaugePoint = new Point(p.x-comp.getLocation().x,
				     p.y-comp.getLocation().y);

        // Are we clicking on a component?
	if (comp instanceof JCLegend)  // legend
	{
	    //no-op
	}
	else if (comp instanceof JCGaugeArea)
	{
	    // Needs a scale to be set.
	    double value = this.scale.pick(gaugePoint);

	    if (snapToValue)
	    {
		// Snapping happens before the bounds test; on a 0..100 scale, 100.4 rounds to 100 and
		// counts as a pick, while 100.6 rounds to 101 and does not. Math.round rounds halves up:
		// 42.5 becomes 43 and -2.5 becomes -2.
		value = Math.round(value);
	    }

	    pickEvent = new JCGaugePickEvent(this, comp, value, gaugePoint);

	    // Values outside the scale's range are not picks.
	    if (!scale.inBounds(pickEvent.getValue()))
		pickEvent = null;
	}

	// Null when the point is off every child, on the legend, or out of the scale's bounds.
	return pickEvent;
    }

    /**
     * Adds a listener to JCGaugePick events.
     */
    public void addPickListener(JCGaugePickListener listener)
    {
        // pickListeners stays null until the first add; the helper returns the list to keep, so it
        // must be stored back.
        pickListeners = JCListenerList.add(pickListeners, listener);
    }

    /**
     * Removes a JCGaugePick listener.
     */
    public void removePickListener(JCGaugePickListener listener)
    {
        pickListeners = JCListenerList.remove(pickListeners, listener);
    }

    /**
     * Sends a pick event to all registered JCGaugePick listeners.  
     */
    public void sendPickEvent(JCGaugePickEvent event)
    {
	// The event is passed on as given, so listeners can receive null.
	Enumeration ep = JCListenerList.elements(pickListeners);
	while (ep.hasMoreElements())
	    ((JCGaugePickListener)ep.nextElement()).pick(event);
    }    

    /**
     * Gets this gauge's header.  Headers appear at the very top of any gauge, and
     * are usually labels or other GUI components.  Headers can be any Component subclass.
     * A header is useful for displaying large valued text labels, like the kilometres per
     * hour reading on a speedometer.
     * @see #setHeader(JComponent)
     */
    public JComponent getHeader()
    {
	return this.header;
    }
    
    /**
     * Sets this gauge's header.  Headers appear at the very top of any gauge, and
     * are usually labels or other GUI components.  Headers can be any Component subclass.
     * A header is useful for displaying large valued text labels, like the kilometres per
     * hour reading on a speedometer.  Calling this method will overwrite any existing
     * header that has been set.
     */
    public void setHeader(JComponent header)
    {
	if (header == null) return;

	if (this.header != null)
	    this.remove(this.header);
	    
	this.header = header;
	this.add(this.header);
    }

    /**
     * Gets this gauge's footer.  Footers appear at the very bottom of any gauge, and
     * are often used to display custom values, like the total KM travelled on a 
     * speedometer.  Footers can be any Component subclass.
     * @see #setFooter(JComponent)
     */
    public JComponent getFooter()
    {
	return this.footer;
    }
    
    /**
     * Sets this gauge's footer.  Footers appear at the very bottom of any gauge, and
     * are often used to display custom values, like the total KM travelled on a 
     * speedometer.  Footers can be any Component subclass.  Calling this method will
     * overwrite any existing footer that has been set.
     */
    public void setFooter(JComponent footer)
    {
	if (footer == null) return;

	if (this.footer != null)
	    this.remove(this.footer);
	    
	this.footer = footer;
	this.add(this.footer);
    }

    /**
      * Gets the height of the current draw area, which consists of all of the gauge
      * minus its insets.
      */ 
    public int getDrawingAreaHeight()
    {
     // Example: height 200 with insets 10 top and 5 bottom gives 185. Insets larger than the size
     // give 0, never a negative height.
     Insets ins = this.getInsets();
     int gaugeSub = 0;
      
      if( null != ins )
      {
        gaugeSub = ins.top + ins.bottom;
      }
      
     return Math.max( 0, this.getSize().height - gaugeSub );
    }

    /**
      * Gets the width of the current draw area, which consists of all of the gauge
      * minus its insets.
      */
    public int getDrawingAreaWidth()
    {
     // Same as the height, across left and right insets.
     Insets ins = getInsets();
     int gaugeSub = 0;
      
      if( null != ins )
      {
        gaugeSub = ins.left + ins.right;
      }
      
      return Math.max( 0, this.getSize().width - gaugeSub );
    }

    //-----------------------------------------------------------------
    // DefaultComponentLayoutUser interface methods
    //-----------------------------------------------------------------
    /**
     * Returns layout hints for the given component.  (Currently
     * only the gaugeArea, legend, header and footer have layout hints.) 
     *
     * @return The Rectangle layout hints for the component.  The x,width 
     * signify desired left and right insets in pixels, and the 
     * y,height specify desired top and bottom insets in pixels.  
     * Null is returned if no hints are available.
     */
    public Rectangle getLayoutHints(JComponent comp)
    {
      // Components are compared by identity, and the stored Rectangle itself is returned, so
      // changing its fields changes the hints. Any other component gets null.
      if      (comp == this.gaugeArea)	return gaugeAreaLayoutHints;
      else if (comp == this.legend) return legendLayoutHints;
      else if (comp == this.header) return headerLayoutHints;
      else if (comp == this.footer) return footerLayoutHints;
      return null;
    }

    /**
     * Returns the gauge area used for layout.
     *
     * @return The gauge area component used for layout.
     */
    public JComponent getComponentArea()
    {
      return getGaugeArea();
    }

    ///////////////////////////////////////////////////////////
    public void mouseEntered(MouseEvent e)     {  }

    public void mouseExited(MouseEvent e)      {  }
    public void mouseReleased(MouseEvent e) 
    {
	// A release ends any drag by clearing draggedNeedle.
	draggedNeedle = null;
    }

    public void mousePressed(MouseEvent e)   {  }

    public void mouseClicked(MouseEvent e)   
    {
	// Every click sends a pick, including a null event when the point misses the scale.
	sendPickEvent(this.pick(e.getPoint()));
    }  
    
    public void mouseMoved(MouseEvent e)   {  }
    
    public void mouseDragged(MouseEvent e) 
    {
	// Each drag step sends its own pick, so listeners get one event per mouse move while the
	// button is held.
	sendPickEvent(this.pick(e.getPoint()));    	
    }

}
