package com.klg.jclass.swing.gauge;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.JComponent;

/**
 * Range is the abstract base class for all range types in JClass Gauge.
 * A range on a Gauge is a colourable area used to distinguish value
 * ranges, like High and Low values.
 * <p>
 */
public abstract class JCRange extends JComponent implements Serializable
{
   static final long serialVersionUID = -2418261870014119902L;
    /**
     * @serial
     */
    protected JCScale scale;

    /**
     * @serial
     */
    protected double innerExtent;
    /**
     * @serial
     */
    protected double outerExtent;
    /**
     * @serial
     */
    protected double startValue;
    /**
     * @serial
     */
    protected double stopValue;
    /**
     * @serial
     */
    protected String rangeName;

    /**
     * Counter used to generate default range names.
     */
    protected static int rangeCounter = 0;

    /*---------------------------------------
     * Constructors
     *---------------------------------------*/

    /**
     * Constructs a new Range.
     *
     * @param c Colour of the range.
     * @param scale Parent Scale.
     * @param innerExtent Inner extent, as % of Scale radius.
     * @param outerExtent Outer extent, as % of Scale radius.
     * @param startValue Start value, as % where 0 is Min, and 1 is Max.
     * @param stopValue Stop value, as % where 0 is Min, and 1 is Max.
     * 
     */

    public JCRange(Color c, JCCircularScale scale, double innerExtent, double outerExtent,
		   double startValue, double stopValue)
    {
        setForeground(c);
        // The constructor requires a JCCircularScale, but setScale accepts any JCScale.
        this.scale = scale;

        this.innerExtent = innerExtent;
        this.outerExtent = outerExtent;
        this.startValue = startValue;
        this.stopValue = stopValue;
    }


    /*------------------------------------------
     * Simple methods
     *------------------------------------------*/

    /**
     * Gets the Range's inner extent (as % of scale radius)
     *
     * @return High precision value of inner extent, 
     *         expressed as % of scale radius.
     */ 
    public double getInnerExtent()
    {
        return innerExtent;
    }

    /**
     * Sets the Range's inner extent (as % of scale radius)
     *
     * @param innerExtent High precision value of inner extent, 
     *         expressed as % of scale radius.
     */ 
    public void setInnerExtent(double innerExtent)
    {
        this.innerExtent = innerExtent;
        redraw();
    }

    /**
     * Gets the Range's outer extent (as % of scale radius)
     *
     * @return High precision value of outer extent, 
     *         expressed as % of scale radius.
     */ 
    public double getOuterExtent()
    {
        return outerExtent;
    }

    /**
     * Sets the Range's outer extent (as % of scale radius)
     *
     * @param outerExtent High precision value of outer extent, 
     *         expressed as % of scale radius.
     */ 
    public void setOuterExtent(double outerExtent)
    {
        this.outerExtent = outerExtent;
        redraw();
    }

    /**
     * Gets the Range's parent Scale.
     * @return Parent scale for this Range.
     */ 
    public JCScale getScale()
    {
        return scale;
    }

    /**
     * Sets the Range's parent scale.
     * @param scale Parent scale for this Range.
     */ 
    public void setScale(JCScale scale)
    {
        this.scale = scale;
        redraw();
    }

    /**
     * Gets the Range's start value.
     * @return Start value, as % where 0 is Min, and 1 is Max.
     */ 
    public double getStartValue()
    {
        return startValue;
    }

    /**
     * Sets the Range's start value.
     * @param startValue, as % where 0 is Min, and 1 is Max.
     */ 
    public void setStartValue(double startValue)
    {
        this.startValue = startValue;
        redraw();
    }

    /**
     * Gets the Range's stop value.
     * @return Stop value, as % where 0 is Min, and 1 is Max.
     */ 
    public double getStopValue()
    {
        return stopValue;
    }

    /**
     * Sets the Range's stop value.
     * @param stopValue, as % where 0 is Min, and 1 is Max.
     */ 
    public void setStopValue(double stopValue)
    {
        this.stopValue = stopValue;
        redraw();
    }

    /**
     * Gets the Range's name.  If no name is currently set, a sequential
     * number is generated for the Range.
     * @return rangeName Name of this Range; eg. "Range 1".
     */ 
    public String getRangeName()
    {
     // The name is assigned on first request, not at construction, so the order of first
     // getRangeName calls decides the numbers. Setting the name to null makes the next call draw a
     // new number.
     if (rangeName == null)
       setRangeName("Range "+rangeCounter++);
     return this.rangeName;
    }

    /**
     * Sets the Range's name.
     * @param rangeName Desired name of this Range, eg. "High".
     */ 
    public void setRangeName(String rangeName)
    {
        this.rangeName = rangeName;
        redraw();
    }

    /**
     * Redraws this Range, if needed.
     */
    public void redraw()
    {
    }
}
