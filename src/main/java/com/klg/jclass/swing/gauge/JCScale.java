package com.klg.jclass.swing.gauge;

import java.awt.Color;
import java.awt.GridLayout;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * JCScale is the parent class for all scale types.  A scale
 * on a gauge contains information doling out the range of values 
 * shown on the gauge.
 * <p>
 * Scales contain a vector of tick marks, as well as information 
 * about the range of values of the gauge.
 * <p>
 */
public abstract class JCScale extends JComponent
{
    static final long serialVersionUID = 964248061930031369L;
 
    /**
     * Direction enumerated type: the direction in which values
     * increase along the scale.
     */
    static public class Direction implements Serializable
    {
 	/**
 	 * The constructor is private, so only these two instances exist and JCNeedle compares them
 	 * with ==.
 	 */
 	public static final Direction CLOCKWISE =
	    new Direction("clockwise");
	    
 	public static final Direction COUNTERCLOCKWISE =
	    new Direction("counterclockwise");
	    
	private Direction(String d)
        {
	    string = d;
	}
	
	String string;
	/**
	 * This overloads rather than overrides Object.equals, so collections compare Directions by
	 * identity. A null argument throws NullPointerException.
	 */
	public boolean equals(Direction dir)
	{
	    return (dir.string.equals(string));
	}

	/**
	 * A direction read back from a stream is replaced by the constant of its name, so that
	 * == still tells them apart.
	 */
	private Object readResolve()
	{
	    return CLOCKWISE.equals(this) ? CLOCKWISE : COUNTERCLOCKWISE;
	}
    }

    /**
     * @serial
     */
    protected Direction direction = Direction.COUNTERCLOCKWISE;
    /**
     * @serial
     */
    protected double min = 0;
    /**
     * @serial
     */
    protected double max = 100;

    /**
     * @serial
     */
    protected Vector ticks = new Vector();
  
    /*---------------------------------------
     * Constructors
     *---------------------------------------*/

    /**
     * Constructs a new Scale.
     */
    public JCScale()
    {
      // With one row, GridLayout gives each added tick or range an equal column; three children
      // get one third of the width each.
      setLayout(new GridLayout(1,1));
    }


    /**
     * Constructs a new Scale with user-specified attributes.
     *
     * @param direction Direction of this Scale.
     * @param min Minimum value on this Scale.
     * @param max Maximum value on this Scale.
     * @param c Colour of this Scale.
     */
    public JCScale(Direction direction, double min, double max, Color c)
    {
	setLayout(new GridLayout(1,1));
	
        this.direction = direction;
        // min and max are not checked against each other; with min 10 and max 0, no value is in
        // bounds.
        this.min = min;
        this.max = max;
        setForeground(c);
    }


    /*------------------------------------------
     * Simple methods
     *------------------------------------------*/

    /**
     * Gets the Scale's direction.
     * @return Scale's direction.
     */
    public Direction getDirection()
    {
        return direction;
    }

    /**
     * Sets the Scale's direction.
     * @param direction Desired direction for this Scale.
     */
    public void setDirection(Direction direction)
    {
        this.direction = direction;
        redraw();
    }

    /**
     * Gets the maximum value on this Scale.
     * @return Maximum value on this Scale.
     */ 
    public double getMax()
    {
        return max;
    }

    /**
     * Sets the maximum value on this Scale.
     * @param max Maximum value for this Scale.
     */ 
    public void setMax(double max)
    {
        this.max = max;
        redraw();
    }

    /**
     * Gets the minimum value of this Scale.
     * @return Minimum value of this Scale.
     */ 
    public double getMin()
    {
        return min;
    }

    /**
     * Sets the minimum value on this Scale.
     * @param min Minimum value of this Scale.
     */ 
    public void setMin(double min)
    {
        this.min = min;
        redraw();
    }

    /**
     * Returns a Vector of JCTicks on this Scale.
     * @return Vector of JCTicks on this Scale.
     */
    public Vector getTicks()
    {
	return ticks;
    }

    /**
     * Adds a tick on this Scale.
     * @param tick JCTick to add to this Scale.
     */
    public void addTick(JCTick tick)
    {
      // The newest tick goes first among the scale's children, while the ticks Vector appends.
      addTick(tick, 0);
    }

    /**
     * Adds a tick on this Scale.
     * @param tick JCTick to add to this Scale.
     *
     */
    public void addTick(JCTick tick, int index)
    {
      ticks.addElement(tick);	
      this.add(tick, index);
    }

    /**
     * Removes a tick from this Scale.
     * @param tick JCTick to remove from this Scale.
     */
    public void removeTick(JCTick tick)
    {
      // A tick not on this scale is ignored.
      if(ticks.contains(tick))
      {
	ticks.removeElement(tick);
        this.remove(tick);
      }
    }

    /**
      * Checks if the value is within the max and min of the scale.
      * Returns true if it is, false otherwise.
      */
    public boolean inBounds(double value)
    {
      // Both ends count as in bounds: on 0..100, both 0 and 100 pass. NaN fails both comparisons,
      // so it counts as in bounds.
      if( value < getMin() || value > getMax() )
          return false;
        
      return true;
    }

    /**
     * Redraws this Scale, if needed.
     */
    public void redraw()
    {
    }
}
