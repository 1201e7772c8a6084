package com.klg.jclass.swing.gauge;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.io.Serializable;
import java.util.Enumeration;

/**
 * JCCircularScale add an background circular surface to a JCGauge.
 *
 */
public class JCCircularScale extends JCScale implements Serializable {

	/**
	 * Version identifier for serialized objects.
	 */
	static final long serialVersionUID = 6835510720826476109L;

	/**
	 * The start angle of the scale, in degrees.
	 */
	protected double startAngle = 0.0;

	/**
	 * The stop angle of the scale, in degrees.
	 */
	protected double stopAngle = 360.0;

	/**
	 * Our enclosing gauge.
	 */
	protected JCCircularGauge gauge;

	/**
	 * The minimum size of this scale in pixels.
	 */
	protected double minSize = 50;

	/**
	 * The extent of this scale in fractions of the {@link JCScale} surface
	 */
	protected double extent = 1;

	/**
	 * When true, the background is filled using the gauge type's start and sweep angles rather
	 * than this scale's own angles.
	 */
	protected boolean paintCompleteBackground = false;

	/**
	 * Creates a new JCCircularScale.
	 */
	public JCCircularScale(JCCircularGauge gauge) {
		super();
		this.gauge = gauge;
		setLayout(new RadialLayout());
		setForeground(Color.white);
	}

	/**
	 * Creates a new JCCircularScale with the given scale parameters.
	 */
	public JCCircularScale(JCCircularGauge gauge, Direction direction, double min, double max,
						   double startAngle, double stopAngle, Color color) {
		super(direction, min, max, color);
		this.gauge = gauge;
		this.startAngle = startAngle;
		this.stopAngle = stopAngle;
		setLayout(new RadialLayout());
	}

	/**
	 * Returns the preferred size of this circular scale.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(getParent().getBounds().width, getParent().getBounds().height);
	}

	/**
	 * Adds a component to the gauge scale.
	 *
	 * @param c the component to be added.
	 * @see java.awt.Container
	 */
	public Component add(Component c) {
		add(c, new RadialConstraint(getGauge(), Double.MAX_VALUE, Double.MAX_VALUE));
		return c;
	}

	/**
	 * Adds a component to the gauge scale at the specified index in the layout.
	 *
	 * @param c   the component to be added.
	 * @param idx the position in the layout for the component.
	 * @see java.awt.Container
	 */
	public Component add(Component c, int idx) {
		add(c, new RadialConstraint(getGauge(), Double.MAX_VALUE, Double.MAX_VALUE), idx);
		return c;
	}

	/**
	 * Paints the scale onto a given graphics context.
	 */
	public void paintComponent(Graphics g) {
		double s = startAngle;
		double e = stopAngle;

		super.paintComponent(g);
		Graphics gg = g.create();

		int arcX = gauge.getArcBounds().x;
		int arcY = gauge.getArcBounds().y;
		int arcWidth = gauge.getArcBounds().width;
		int arcHeight = gauge.getArcBounds().height;

		// The fill box is shrunk by extent about the arc center; with extent 0.5 a 200 pixel box
		// becomes 100 pixels, offset by 50.
		arcX = arcX + (arcWidth - (int) (arcWidth * extent)) / 2;
		arcY = arcY + (arcHeight - (int) (arcHeight * extent)) / 2;
		arcWidth = (int) (arcWidth * extent);
		arcHeight = (int) (arcHeight * extent);

		int arc;

		if (getPaintCompleteBackground()) {
			//fill the complete background for full angle / wrap angle
			//using the start and sweep angles of the gauge type.
			s = gauge.getGaugeType().getStartAngle();
			arc = gauge.getGaugeType().getSweepAngle();
		} else {
			// A stop angle at or below the start angle wraps by 360, so equal angles fill the
			// whole disc.
			if (s >= e) {
				e += 360;
			}
			arc = (int) GaugeUtil.arcAngle(s, e);
		}

		gg.fillArc(arcX, arcY, arcWidth, arcHeight, (int) s, arc);
		gg.dispose();
	}

	/*
	 * Graph transformations
	 */

	/**
	 * Picks the value for the specified point (point is relative to this
	 * component).
	 *
	 * @param p the point in the local coordinate system.
	 */
	public double pick(Point p) {
		double stop = stopAngle;

		// Equal start and stop angles mean the scale spans a full turn, so the stop angle is moved
		// 360 further on.
		if (getStartAngle() == getStopAngle()) {
			stop += 360;
		}
		double a = GaugeUtil.pointToAngle(p.x - this.gauge.getArcBounds().x, p.y
				- this.gauge.getArcBounds().y, getRadius(), getRadius());

		// Angles below the start angle are moved up a turn so they map onto a scale that crosses
		// the 0 degree mark.
		if (a < startAngle)
			a += 360;

		double value = GaugeUtil.angleToValue(a, min, max, startAngle, stop);

		// This inverts the mirroring used when painting clockwise scales.
		if (getDirection().equals(Direction.CLOCKWISE))
			value = (this.max - value + this.min);

		return value;
	}

	public double getRadius() {
		int w = getParent().getBounds().width;
		int h = getParent().getBounds().height;
		Insets parentInsets = getParent().getInsets();
		Insets insets = getInsets();

		// inner dimensions
		w -= (insets.left + insets.right + parentInsets.left + parentInsets.right);
		h -= (insets.top + parentInsets.top + insets.bottom + parentInsets.bottom);

		// The smaller inner side is used so the circle fits, and minSize sets a lower limit on it.
		double r = Math.max(minSize, Math.min(w, h));
		JCCircularGauge.GaugeType gType = gauge.getGaugeType();

		if (gType.equals(JCCircularGauge.GaugeType.FULL_CIRCLE)) {
			r /= 2;
		} else if (gType.equals(JCCircularGauge.GaugeType.TOP_HALF_CIRCLE)
				|| gType.equals(JCCircularGauge.GaugeType.BOTTOM_HALF_CIRCLE)) {
			// For half circles the width may be up to twice the height; the width is reduced until
			// it fits, and the radius becomes half of it.
			while (w / 2 > h)
				w--;
			r = w / 2;
		} else if (gType.equals(JCCircularGauge.GaugeType.LEFT_HALF_CIRCLE)
				|| gType.equals(JCCircularGauge.GaugeType.RIGHT_HALF_CIRCLE)) {
			while (h / 2 > w)
				h--;
			r = h / 2;
		}

		return r;
	}

	/**
	 * Returns the start angle of the scale.
	 */
	public double getStartAngle() {
		return startAngle;
	}

	/**
	 * Sets the start angle of the scale to the specified value.
	 *
	 * Note: The {@link JCTick} is redrawn and positioned.
	 *
	 * @param angle the new start angle for the scale.
	 */
	public void setStartAngle(double angle) {
		startAngle = angle;
		redraw();
	}

	/**
	 * Returns the stop angle of the scale.
	 */
	public double getStopAngle() {
		return stopAngle;
	}

	/**
	 * Sets the stop angle of the scale to the specified value.
	 *
	 * Note: The {@link JCTick} is redrawn and positioned.
	 *
	 * @param angle the new stop angle for the scale.
	 */
	public void setStopAngle(double angle) {
		stopAngle = angle;
		redraw();
	}

	/**
	 * Returns the enclosing Circular gauge component.
	 */
	public JCCircularGauge getGauge() {
		return gauge;
	}

	/**
	 * Returns the gauge extent.
	 * @return the gauge extent
	 */
	public double getExtent() {
		return extent;
	}

	/**
	 * Sets the the displayed extent of the scale to be the specified value.
	 * This extent is proportionate to the radius of the scale, where 1 represents the full extent.
	 * @param extent the extent of the scale.
	 */
	public void setExtent(double extent) {
		// The extent is kept within 0..1; out-of-range values are clamped, not rejected.
		if (extent > 1) extent = 1;
		else if (extent < 0) extent = 0;

		this.extent = extent;
		redraw();
	}

	public boolean getPaintCompleteBackground() {
		return paintCompleteBackground;
	}

	public void setPaintCompleteBackground(boolean value) {
		this.paintCompleteBackground = value;
		redraw();
	}

	public void redraw() {
		if (this.gauge.getRepaintEnabled() && this.gauge.isShowing()) {
			// Ticks place their labels from the scale geometry, so they are redrawn together with
			// the scale.
			Enumeration elem = this.gauge.getTicks().elements();

			while (elem.hasMoreElements()) {
				((JCTick) elem.nextElement()).redraw(true);
			}
			this.repaint();
		}
	}
}
