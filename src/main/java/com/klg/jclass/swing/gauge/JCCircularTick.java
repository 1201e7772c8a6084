package com.klg.jclass.swing.gauge;

import com.klg.jclass.util.JCNumberUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * JCCircularTick draws ticks on a circular scale.
 * 
 */
public class JCCircularTick extends JCTick implements Serializable {

	/**
	 * Version identifier for serialized objects.
	 */
	static final long serialVersionUID = 8728930458871001670L;

	/**
	 * Constructs a new JCCircularTick on the gauge.
	 */
	public JCCircularTick(JCCircularScale scale) {
		super(scale, scale.getMin(), scale.getMax());
		setLayout(new RadialLayout());
	}

	/**
	 * Constructs a tick marker using the given parameters.
	 */
	public JCCircularTick(JCCircularScale scale, boolean autoCalc, double start, double stop, double increment, boolean showLabels, int precision, double labelRadius,
			boolean showTicks, boolean arrangeLabelsCCW, double outsideRadius, double insideRadius, double thickness, Color color, JCTickStyle tickStyle, Font font,
			Color fontColor) {
		super(scale, autoCalc, start, stop, increment, false, precision, thickness, showLabels, showTicks, labelRadius, insideRadius, outsideRadius, color, tickStyle,
				font, fontColor);
		setLayout(new RadialLayout());
	}

	/**
	 * Returns the preferred size of the scale.
	 */
	public Dimension getPreferredSize() {
		return scale.getPreferredSize();
	}

	/**
	 * Positions and resizes the tick component to the specified rectangle and redraws the labels.
	 * 
	 * @param x
	 *            the x-coordinate for the component's position.
	 * @param y
	 *            the y-coordinate for the component's position.
	 * @param width
	 *            the width of the component.
	 * @param height
	 *            the height of the component.
	 */
	public void reshape(int x, int y, int width, int height) {
		super.reshape(x, y, width, height);
		redrawLabels();
	}

	/**
	 * Sets the location of the label components. Labels are located along the disc corresponding to the scale position and distance from the centerpoint of the scale.
	 */
	public void redrawLabels() {
		if (!drawLabels)
			return;

		// Labels are child components, so they are all removed and rebuilt each time instead of
		// being updated.
		removeAll();

		double min = scale.getMin();
		double max = scale.getMax();
		double cx = scale.getGauge().getArcBounds().x + scale.getRadius();
		double cy = scale.getGauge().getArcBounds().y + scale.getRadius();
		double r = scale.getRadius();
		double startAngle = scale.getStartAngle();
		double stopAngle = scale.getStopAngle();

		if (automatic) {
			// getGraphics returns null until the component is displayable; in that case automatic
			// tick values are not recalculated and the previous ones are used.
			Graphics g = getGraphics();
			if (g != null)
				calcTicks(g);
		}

		if (startAngle >= stopAngle)
			stopAngle += 360;
		// Equal angles mean a full turn, whose last label would stand on the first; the scale's
		// own angles tell, since the stop angle above has already been moved a turn on.
		boolean wrapAngle = (scale.getStartAngle() == scale.getStopAngle());
		double a;
		double start = startValue;
		double stop = stopValue;
		double inc = incrementValue;
		double labelR = Math.max(0, labelExtent);

		for (double pos = start; pos <= stop; pos += inc) {
			// A zero increment would loop forever, so it ends the loop; values below min are
			// skipped but the loop continues.
			if (pos > max || inc == 0) {
				break;
			} else if (pos < min) {
				continue;
			}
			
			// If the tick label is the same value as the stop value, stop
			// drawing labels. JCTick's increment is accumulated and therefore errors can sneak by.
			if (wrapAngle && automatic && ((pos == stop) || (Math.abs(stop - pos) + 1.0d) == 1.0d)) {
				break;
			}

			a = pos;
			if (scale.getDirection() == JCScale.Direction.CLOCKWISE)
				a = max - pos + min;
			// The label angle is measured from 0 across the scale's sweep, not from the start
			// angle, because RadialConstraint takes a relative angle.
			a = GaugeUtil.valueToAngle(a, min, max, 0, GaugeUtil.arcAngle(startAngle, stopAngle));

			JComponent label = null;
			RadialConstraint labelConstraint = new RadialConstraint(scale.getGauge(), labelR, a);

			if (labelGenerator != null) {
				label = labelGenerator.makeLabel(this, pos, labelConstraint);
			} else {
				String text = JCNumberUtil.format(pos, precision);
				JLabel textLabel = new JLabel(text);
				textLabel.setFont(getFont());
				textLabel.setForeground(fontColor);

				label = textLabel;
			}
			label.setSize(label.getPreferredSize());
			add(label, labelConstraint);
		}
	}

	/**
	 * Draws the tick marker with a custom style.
	 * 
	 * @param g
	 *            the graphics context.
	 * @param angle
	 *            the angle of the tick.
	 * @param innerR
	 *            the inner radius of the tick.
	 * @param outerR
	 *            the outer radius of the tick.
	 */
	protected void drawTick(Graphics g, double angle, double innerR, double outerR) {
		double cx = scale.getGauge().getArcBounds().x + scale.getRadius();
		double cy = scale.getGauge().getArcBounds().y + scale.getRadius();
		double deltaRadius = (outerR - innerR);
		double dotRadius = deltaRadius / 2.0d;
		double dotOffset = innerR + dotRadius;

		int dotLeft = (int) cx + (int) (dotOffset * Math.cos(GaugeUtil.toRadians(angle)));
		// Screen y grows downward, so the sine term is subtracted to keep angles counterclockwise.
		int dotTop = (int) cy - (int) (dotOffset * Math.sin(GaugeUtil.toRadians(angle)));

		Graphics tg = g.create();
		tg.setColor(tickColor);

		/* == Draw tick == */
		if (tickStyle == JCTickStyle.CIRCLE) {
			tg.fillArc(dotLeft - (int) (dotRadius), dotTop - (int) (dotRadius), (int) (deltaRadius), (int) (deltaRadius), 0, 360);
		} else {
			// draw polygon..
			double factor_x = deltaRadius / (tickStyle.getExtrema().x - tickStyle.getExtrema().width);
			double factor_y = getTickWidth() / (tickStyle.getExtrema().y - tickStyle.getExtrema().height);

			Polygon p = GaugeUtil.scale(tickStyle, Math.abs(factor_x), Math.abs(factor_y));
			p = GaugeUtil.rotate(p, angle);

			tg.translate(dotLeft, dotTop);
			tg.fillPolygon(p);
		}
		tg.dispose();
	}

	/**
	 * Paints the ticks onto a given graphics context.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (automatic)
			calcTicks(g);

		double min = scale.getMin();
		double max = scale.getMax();
		double cx = scale.getGauge().getArcBounds().x + scale.getRadius();
		double cy = scale.getGauge().getArcBounds().y + scale.getRadius();
		double r = scale.getRadius();
		double startAngle = scale.getStartAngle();
		double stopAngle = scale.getStopAngle();
		JCCircularScale.Direction scaleDir = scale.getDirection();

		// wrapAngle stays false here, so unlike the labels the final tick on a full circle is
		// still drawn.
		boolean wrapAngle = false;
		double a;
		double start = startValue;
		double stop = stopValue;

		double inner = Math.max(0, innerExtent);
		double outer = Math.max(0, outerExtent);

		// swapping if they are greater
		if (inner > outer) {
			double temp = inner;
			inner = outer;
			outer = temp;
		}

		double innerR = inner * r;
		double outerR = outer * r;

		double inc = incrementValue;

		for (double pos = start; pos <= stop; pos += inc) {
			if (pos > max || inc == 0) {
				break;
			} else if (pos < min) {
				continue;
			}

			/*
			 * If the tick's stop value is the same value as the tick, stop drawing labels. JCTick's increment is accumulated and therefore errors can sneak by.
			 */
			if (wrapAngle && automatic && ((pos == stop) || (Math.abs(stop - pos) + 1.0d) == 1.0d)) {
				break;
			}
			
			if (scaleDir == JCScale.Direction.COUNTERCLOCKWISE) {
				a = pos;
			} else {
				a = max - pos + min;
			}
			
			a = GaugeUtil.valueToAngle(a, min, max, startAngle, stopAngle);

			double angleInRadians = GaugeUtil.toRadians(a);

			// == Draw ticks ==
			if (!drawTicks)
				continue;
			// Equal radii give a zero-length tick, so nothing is drawn.
			if (innerR != outerR) {

				// == Draw style "line" ==
				if (tickStyle == JCTickStyle.LINE) {
					Graphics tg = g.create();
					tg.setColor(tickColor);
					tg.drawLine((int) cx + (int) (innerR * Math.cos(angleInRadians)), (int) cy - (int) (innerR * Math.sin(angleInRadians)), (int) cx
							+ (int) (outerR * Math.cos(angleInRadians)), (int) cy - (int) (outerR * Math.sin(angleInRadians)));
					tg.dispose();
				} else {

					// == draw "advanced style" tick ==
					drawTick(g, a, innerR, outerR);
				}
			}
		}
	}

	public void redraw(boolean updateLabels) {
		if (!scale.getGauge().getRepaintEnabled())
			return;

		if (updateLabels)
			redrawLabels();

		this.revalidate();
		this.repaint();
	}

}
