package com.klg.jclass.swing.gauge;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

/**
 * JCCircularRange draw an arc on a circular scale, with an inner and an outer extent.
 * 
 */
public class JCCircularRange extends JCRange implements Serializable {

	/**
	 * Version identifier for serialized objects.
	 */
	static final long serialVersionUID = -3410957533581346635L;

	/**
	 * Compensator value for the range's inner arc start angle.
	 */
	protected int innerArcStartCompensator = 0;

	/**
	 * Compensator value for the range's inner arc stop angle.
	 */
	protected int innerArcStopCompensator = 0;

	/**
	 * Constructs a new JCCircularRange using the specified color, scale, start and stop values and inner and outer extent.
	 */
	public JCCircularRange(Color color, JCCircularScale scale, double start, double stop, double inner, double outer) {
		super(color, scale, inner, outer, start, stop);
	}

	/**
	 * Returns the containing scale's preferred size
	 */
	public Dimension getPreferredSize() {
		return scale.getPreferredSize();
	}

	/**
	 * Returns the compensator value for the range's inner arc start angle.
	 * 
	 * @return the compensator value
	 */
	public int getInnerArcStartCompensator() {
		return innerArcStartCompensator;
	}

	/**
	 * Sets the compensator value for the range's inner arc start angle.
	 * 
	 * @param innerArcStartCompensator
	 *            the compensator value
	 */
	public void setInnerArcStartCompensator(int innerArcStartCompensator) {
		this.innerArcStartCompensator = innerArcStartCompensator;
		redraw();
	}

	/**
	 * Returns the compensator value for the range's inner arc stop angle.
	 *
	 * @return the compensator value
	 */
	public int getInnerArcStopCompensator() {
		return innerArcStopCompensator;
	}

	/**
	 * Sets the compensator value for the range's inner arc stop angle.
	 *
	 * @param innerArcStopCompensator
	 *            the compensator value
	 */
	public void setInnerArcStopCompensator(int innerArcStopCompensator) {
		this.innerArcStopCompensator = innerArcStopCompensator;
		redraw();
	}

	/**
	 * Paints the range onto a given graphics context
	 */
	public void paintComponent(Graphics g) {
		JCCircularScale s = (JCCircularScale) scale;
		double min = s.getMin();
		double max = s.getMax();
		double r = s.getRadius();
		double startAngle = s.getStartAngle();
		double stopAngle = s.getStopAngle();

		double start = startValue;
		double stop = stopValue;

		// mirror the range for clockwise scales
		if (s.getDirection() == JCScale.Direction.CLOCKWISE) {
			double tStart = start;
			double tStop = stop;
			stop = max - tStart + min;
			start = max - tStop + min;
		}

		double startA = GaugeUtil.valueToAngle(start, min, max, startAngle, stopAngle);
		double stopA = GaugeUtil.valueToAngle(stop, min, max, startAngle, stopAngle);

		// Inner and outer extents are fractions of the radius and may be given in either order;
		// min and max keep inner no larger than outer.
		double inner = Math.min(innerExtent, outerExtent) * r;
		double outer = Math.max(innerExtent, outerExtent) * r;

		// Equal or wrapped angles get 360 added to the stop, so a range whose start angle equals
		// its stop angle covers the full circle instead of nothing.
		if (startA >= stopA)
			stopA += 360;
		double arc = stopA - startA;

		Graphics gg = g.create();

		double cx = s.getGauge().getArcBounds().x + s.getRadius();
		double cy = s.getGauge().getArcBounds().y + s.getRadius();

		int arcX = (int) (cx - outer);
		int arcY = (int) (cy - outer);
		int arcWidth = (int) (2 * outer);
		int arcHeight = (int) (2 * outer);

		// The outer and inner boxes are shrunk by the scale extent about the same center, so the
		// range scales with the scale's background.
		int outerX = (int) (arcX + ((arcWidth - (arcWidth * s.getExtent())) / 2));
		int outerY = (int) (arcY + ((arcHeight - (arcHeight * s.getExtent())) / 2));
		int outerWidth = (int) (arcWidth * s.getExtent());
		int outerHeight = (int) (arcHeight * s.getExtent());

		arcX = (int) (cx - inner);
		arcY = (int) (cy - inner);
		arcWidth = (int) (2 * inner);
		arcHeight = (int) (2 * inner);

		int innerX = (int) (arcX + ((arcWidth - (arcWidth * s.getExtent())) / 2));
		int innerY = (int) (arcY + ((arcHeight - (arcHeight * s.getExtent())) / 2));
		int innerWidth = (int) (arcWidth * s.getExtent());
		int innerHeight = (int) (arcHeight * s.getExtent());

		Graphics2D g2 = (Graphics2D) gg;
		// The band is drawn as one stroke whose width is the gap between the outer and inner box
		// tops, with the arc path running midway between them.
		int strokeWidth = Math.abs(outerY - innerY);
		g2.setStroke(new BasicStroke(strokeWidth));

		// == Create clipping area

		// The clip is a pie slice from the outer arc back to the center, which trims the wide
		// stroke's square ends to the exact start and stop angles.
		GeneralPath polygon = traceArcPath(cx, cy, outerWidth / 2, outerHeight / 2, -startA, -arc);

		polygon.lineTo((int) cx, (int) cy);
		polygon.closePath();

		g2.clip(polygon);

		// The arc box lies halfway between the outer and inner boxes, so the centered stroke
		// covers both the inner and outer extents.
		g2.draw(new Arc2D.Double(outerX + (innerX - outerX) / 2, outerY + (innerY - outerY) / 2, outerHeight
				- ((outerHeight - innerHeight) / 2), outerHeight - ((outerHeight - innerHeight) / 2), startA, stopA - startA, Arc2D.OPEN));

		gg.dispose();
	}

	/**
	 * Repaints the range
	 */
	public void redraw() {
		if (((JCCircularScale) scale).getGauge().getRepaintEnabled())
			repaint();
	}

	/**
	 * Compute the segments to render the "curved path" in GeneralPath.
	 * 
	 * @param cx
	 *            the center in x direction of the curve path
	 * @param cy
	 *            the center in y direction of the curve path
	 * @param outerRadX
	 *            the radius in x direction of the curve path
	 * @param outerRadY
	 *            the radius in y direction of the curve path
	 * @param startA
	 *            the start angle in degrees
	 * @param arc
	 *            the "full angle" which should tracked from the path
	 *
	 * @return the GeneralPath which approximates the arc path.
	 */
	private GeneralPath traceArcPath(double cx, double cy, double outerRadX, double outerRadY, double startA, double arc) {
		// Bezier control point distance factor for a quarter circle
		final double KAPPA = 0.5522848;
		// The arc is built from cubic Bezier segments: a partial one up to the next multiple of 90
		// degrees, then whole quarters, then a final partial one.
		double s; // start angle of current segment
		double f; // end angle of current segment
		double p1x = 0, p1y = 0, p2x = 0, p2y = 0; // control points
		double x = 0, y = 0; // current point
		double a = 0;

		GeneralPath path = new GeneralPath();

		// Calculate initial point for the GeneralPath to start from.
		if (arc < 0)
			a = (startA + arc) / 180.0 * Math.PI;
		else
			a = startA / 180.0 * Math.PI;

		x = (cx + outerRadX * Math.cos(a)); // start point
		y = (cy + outerRadY * Math.sin(a));

		// Move GeneralPath and start at (x y) as defined above.
		path.moveTo((float) x, (float) y);

		// Calculate the stop angle (in radians).
		double stopAngle = (((startA + arc) / 180) * Math.PI);

		// stop point of the arc
		double endX = cx + outerRadX * Math.cos(stopAngle);
		double endY = cy + outerRadY * Math.sin(stopAngle);

		// Below 0.001 degrees the arc is treated as empty, and the start point is set to the stop
		// point.
		if (Math.abs(arc) < 0.001) {
			// arc of 0 or 360 degrees: start and end point coincide
			x = endX;
			y = endY;
		}

		// if "arc" is negative, swap startA & arc
		if (arc < 0) {
			startA = startA + arc;
			arc = -arc;
		}

		// x and y distance of the control points for a quarter circle segment
		double xe = outerRadX * KAPPA;
		double ye = outerRadY * KAPPA;

		// The start point of the current segment.
		s = startA;
		// current angle traced with GeneralPath
		f = startA / 180.0 * Math.PI;

		// start point for segment
		x = (cx + outerRadX * Math.cos(f)); // calculate start point x
		y = (cy + outerRadY * Math.sin(f)); // calculate start point y

		// quadrant boundary at which the full quarter circle segments begin
		double startF = (int) s / 90 * 90;
		if (Math.abs(startF - s) > 0.001) {
			if (s > 0) {
				startF += 90; // startF advance to next segment
			}

			// Calculate end point f
			f = (s + arc) > startF ? startF : (s + arc);

			// Calculate the angle (in radians).
			a = f / 180.0 * Math.PI;

			// end point of this segment
			endX = cx + outerRadX * Math.cos(a);
			endY = cy + outerRadY * Math.sin(a);

			// Calculate control points for this segment.
			double ce = computeControlPointFactor((f - s));
			p1x = x - ce * (y - cy);
			p1y = y + ce * (x - cx);
			p2x = endX + ce * (endY - cy);
			p2y = endY - ce * (endX - cx);

			// Append local traced segment to GeneralPath.
			path.curveTo((float) p1x, (float) p1y, (float) p2x, (float) p2y, (float) endX, (float) endY);

			// set the current point in the circular path to (endX endY)
			x = endX;
			y = endY;
		}

		// end point
		double e = startA + arc;

		// full quarter circle segments
		while (startF + 90 <= e) {
			// The control point offsets depend only on which quadrant is being crossed; negative
			// boundaries are matched by their equivalent positive ones, so -90 uses the 270 case.
			int quadrant = (int) startF % 360;
			if (quadrant == 0) {
				p1x = 0;
				p1y = ye;
				p2x = xe;
				p2y = 0;
			} else if (quadrant == 90 || quadrant == -270) {
				p1x = -xe;
				p1y = 0;
				p2x = 0;
				p2y = ye;
			} else if (quadrant == 180 || quadrant == -180) {
				p1x = 0;
				p1y = -ye;
				p2x = -xe;
				p2y = 0;
			} else if (quadrant == 270 || quadrant == -90) {
				p1x = xe;
				p1y = 0;
				p2x = 0;
				p2y = -ye;
			}

			startF += 90;
			a = startF / 180.0 * Math.PI;
			endX = cx + outerRadX * Math.cos(a);
			endY = cy + outerRadY * Math.sin(a);

			p1x += x;
			p1y += y;
			p2x += endX;
			p2y += endY;
			path.curveTo((float) p1x, (float) p1y, (float) p2x, (float) p2y, (float) endX, (float) endY);

			x = endX;
			y = endY;
		}

		// remaining partial segment
		if (startF < e && Math.abs(startF - e) > 0.001) {
			a = e / 180.0 * Math.PI;
			endX = cx + outerRadX * Math.cos(a);
			endY = cy + outerRadY * Math.sin(a);

			// Calculate control points for this segment.
			double ce = computeControlPointFactor((e - startF));
			p1x = x - ce * (y - cy);
			p1y = y + ce * (x - cx);
			p2x = endX + ce * (endY - cy);
			p2y = endY - ce * (endX - cx);
			path.curveTo((float) p1x, (float) p1y, (float) p2x, (float) p2y, (float) endX, (float) endY);
		}
		return path;
	}

	/*
	 * Compute the control point distance factor for the circle arc.
	 */
	private double computeControlPointFactor(double arcAngle) {
		// half of the arc angle, in radians
		double af = ((((arcAngle / 2.0) / 180.0) * Math.PI));
		// This gives the Bezier handle length as a fraction of the radius for a sweep of arcAngle
		// degrees: for 90 degrees it is 4/3*(1-cos45)/sin45, about 0.5523, matching KAPPA. A zero
		// sweep divides by zero.
		return ((4.0 / 3.0) * (1.0 - Math.cos(af)) / Math.sin(af));
	}
}
