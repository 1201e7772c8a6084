/*
 * Checks the tick labels a circular gauge generates: their round steps, the label left out when a
 * full turn would place it on top of the first, generated labels at the numbers' positions, the
 * full tick constructor's arguments, niceNum's rounding, and a scale whose min equals its max.
 */
package com.klg.jclass.swing.gauge;

import static com.klg.jclass.swing.gauge.GaugeTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.Test;

public class TickTest
{
    /**
     * Integer division, so odd sizes round the centre down by up to half a pixel.
     */
    static Point centre(Component c)
    {
	return new Point(c.getX() + c.getWidth() / 2, c.getY() + c.getHeight() / 2);
    }

    @Test
    public void automaticTicksLabelTheScaleInRoundSteps()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	paint(gauge);
	assertEquals(Arrays.asList(new String[] {"0", "10", "20", "30", "40", "50", "60", "70",
						 "80", "90", "100"}), labels(gauge));

	// A max of 1 gives steps of 0.1, and every label is shown with one decimal.
	gauge.getScale().setMax(1);
	paint(gauge);
	assertEquals(Arrays.asList(new String[] {"0.0", "0.1", "0.2", "0.3", "0.4", "0.5", "0.6",
						 "0.7", "0.8", "0.9", "1.0"}), labels(gauge));
    }

    @Test
    public void aFullTurnOfEqualAnglesLeavesOutTheLabelOnTopOfTheFirst()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	gauge.getScale().setStartAngle(90);
	gauge.getScale().setStopAngle(90);
	// Start and stop of 90 make a full turn, so 100 would land on top of 0 and only ten labels
	// remain.
	paint(gauge);
	assertEquals(Arrays.asList(new String[] {"0", "10", "20", "30", "40", "50", "60", "70",
						 "80", "90"}), labels(gauge));
    }

    @Test
    public void generatedLabelsStandWhereTheNumbersStood()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	JCTick tick = (JCTick)gauge.getTicks().firstElement();
	// This first paint produces the plain numbers whose texts and positions the generated labels
	// are compared against.
	paint(gauge);
	Component[] numbers = tick.getComponents();

	tick.setLabelGenerator(new JCLabelGenerator() {
		public JComponent makeLabel(JCTick t, double value, RadialConstraint c) {
		    return new JLabel("<" + (int)value + ">");
		}
	    });
	paint(gauge);
	Component[] generated = tick.getComponents();
	assertEquals(numbers.length, generated.length);
	for (int i = 0; i < numbers.length; i++) {
	    assertEquals("<" + ((JLabel)numbers[i]).getText() + ">",
			 ((JLabel)generated[i]).getText());
	    // Each generated label is centred within a pixel of the number it replaces.
	    assertEquals(centre(numbers[i]).x, centre(generated[i]).x, 1);
	    assertEquals(centre(numbers[i]).y, centre(generated[i]).y, 1);
	}
    }

    @Test
    public void fullConstructorHandsEachArgumentToItsNamesake()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	// The default tick is removed so that labels() reads the new tick.
	gauge.removeTick((JCTick)gauge.getTicks().firstElement());
	Font font = new Font("Serif", Font.BOLD, 14);
	// start 0, stop 100, increment 25, labels shown with 1 decimal at half the radius, ticks
	// shown from 0.9 to 1.0 of the radius, 3 wide.
	JCCircularTick tick = new JCCircularTick(gauge.getScale(), false, 0, 100, 25, true, 1,
						 0.5, true, false, 1.0, 0.9, 3, Color.red,
						 JCTickStyle.LINE, font, Color.blue);
	gauge.addTick(tick);
	BufferedImage image = paint(gauge);

	assertEquals(Arrays.asList(new String[] {"0.0", "25.0", "50.0", "75.0", "100.0"}),
		     labels(gauge));
	JLabel label = (JLabel)tick.getComponent(1);
	assertEquals(font, label.getFont());
	assertEquals(Color.blue, label.getForeground());
	// The label for 25 is the second child and is centred at 90 degrees, half the radius out.
	assertEquals(at(gauge, 90, 0.5), centre(label));
	assertEquals(3, tick.getTickWidth(), 0);
	// The tick line runs from 0.9 to 1.0 of the radius, so it is red at 0.95 and not drawn at
	// 0.85.
	assertEquals(Color.red, color(image, at(gauge, 90, 0.95)));
	assertEquals(Color.white, color(image, at(gauge, 90, 0.85)));
    }

    @Test
    public void niceNumRoundsToOneTwoOrFiveTimesAPowerOfTen()
    {
	// The expected mappings are 14.3 and -14.3 to 20, 10 to 10, 0.32 to 0.5, and 0 to 0. With true
	// as the third argument, 3.2 goes to 5 and 2.9 to 2.
	assertEquals(20, JCTick.niceNum(14.3, 1, false), 1e-9);
	assertEquals(20, JCTick.niceNum(-14.3, 1, false), 1e-9);
	assertEquals(10, JCTick.niceNum(10, 1, false), 1e-9);
	assertEquals(5, JCTick.niceNum(3.2, 0, true), 1e-9);
	assertEquals(2, JCTick.niceNum(2.9, 0, true), 1e-9);
	assertEquals(0.5, JCTick.niceNum(0.32, -1, false), 1e-9);
	assertEquals(0, JCTick.niceNum(0, 0, true), 0);
    }

    /**
     * The timeout fails the test instead of letting it run on if generating ticks for a zero span
     * does not finish.
     */
    @Test(timeout = 10000)
    public void ticksOfAScaleWhoseMinEqualsItsMaxSpanOneUnit()
    {
	JCCircularGauge gauge = sized(new JCCircularGauge());
	gauge.getScale().setMax(0);
	paint(gauge);
	JCTick tick = (JCTick)gauge.getTicks().firstElement();
	assertEquals(0, tick.getStartValue(), 0);
	assertEquals(1, tick.getStopValue(), 0);
	assertEquals(1, tick.getIncrementValue(), 0);
	assertEquals(Arrays.asList(new String[] {"0"}), labels(gauge));
    }
}
