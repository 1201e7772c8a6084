package com.klg.jclass.swing.gauge;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * This class encapsulates the needle style on a JCNeedle.  This is essentially
 * a polygon that the programmer creates (or selects from the predefined list)
 * that eventually is drawn on the JCGauge.
 */
public class JCNeedleStyle extends Polygon implements Serializable
{
  static final long serialVersionUID = 3388226713324676974L;

  /**
   * Computed on the first getExtrema call and kept; later edits to the polygon's points are not
   * reflected in it.
   */
  protected Rectangle boundingBox;
  /**
   * The static POINTER polygon (not scaled or rotated).
   */
  public static final JCNeedleStyle POINTER =
	new JCNeedleStyle(new int[] {0, 0, 90, 100, 90, 0},
			  new int[] {-5, 5, 5, 0, -5, -5},
			  6);

  /**
   * The static TAILED_POINTER polygon (not scaled or rotated).
   */
  public static final JCNeedleStyle TAILED_POINTER =
	new JCNeedleStyle(new int[] {-20, -20, 90, 100, 90, -20},
			  new int[] {-5, 5, 5, 0, -5, -5},
			  6);

  /**
   * The static ARROW polygon (not scaled or rotated).
   */
  public static final JCNeedleStyle ARROW =
	new JCNeedleStyle(new int[] {0, 0, 100, 100, 120, 100, 100, 0,},
			  new int[] {5, -5, -5, -10, 0, 10, 5, 5},
			  8);

  /**
   * The static TAILED_ARROW polygon (not scaled or rotated).
   */
  public static final JCNeedleStyle TAILED_ARROW =
	new JCNeedleStyle(new int[] {-20, -20, 100, 100, 120, 100, 100, -20,},
			  new int[] {5, -5, -5, -10, 0, 10, 5, 5},
			  8);

  /**
   * The static TRIANGLE polygon (not scaled or rotated).
   */
  public static final JCNeedleStyle TRIANGLE =
	new JCNeedleStyle(new int[] {0, 100, 0},
			  new int[] {-7, 0, 7},
			  3);

  /**
   * Constructs a JCNeedleStyle object
   * @param x array of x coordinates for the needle
   * @param y array of y coordinates for the needle
   * @param n number of coordinates
   */
  public JCNeedleStyle(int[] x, int[] y, int n)
  {
    // Polygon throws if n is negative or larger than either array.
    super(x, y, n);
  }

  /**
   * Cached after the first call.
   */
  public Rectangle getExtrema() {
      if (boundingBox == null)
	  boundingBox = GaugeUtil.getExtrema(this);
      return boundingBox;
  }

  /**
   * Constructs an empty JCNeedleStyle object
   */
  public JCNeedleStyle()
  {
  }
}
