/*
 * Abstract Swing component that holds the tick and label settings of a circular scale and works
 * out an automatic tick range. calcTicks reads the scale's min, max, angles and radius, and sets
 * the precision through calcPrecision. It measures the widest end label with the font to judge how
 * many ticks fit along the arc. It then asks niceNum for a round increment, snaps the range to
 * multiples of it, and writes startValue, stopValue and incrementValue. Each setter stores its
 * value and calls redraw, passing true or false depending on the property.
 */
package com.klg.jclass.swing.gauge;

import com.klg.jclass.util.JCNumberUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.JComponent;

public abstract class JCTick extends JComponent implements Serializable
{
    static final long serialVersionUID = 8277482417743860644L;
    protected JCCircularScale scale;
    protected boolean automatic = true;
    protected double startValue;
    protected double stopValue;
    protected double incrementValue = 10.0;
    protected boolean precisionUseDefault = true;
    protected int precision = 0;
    protected double tickWidth = 2.0;
    protected boolean drawLabels = true;
    protected boolean drawTicks = true;
    protected double labelExtent = 0.8;
    protected double innerExtent = 0.85;
    protected double outerExtent = 1.0;
    protected Color tickColor = Color.black;
    protected JCTickStyle tickStyle = JCTickStyle.LINE;
    protected Color fontColor = Color.black;
    protected JCLabelGenerator labelGenerator;

    /**
     * Only the scale and range are set here; every other setting keeps its field default, such as
     * increment 10, line ticks and black colours.
     */
    public JCTick(JCCircularScale scale, double start, double end) {
        this.scale = scale;
        this.startValue = start;
        this.stopValue = end;
    }

    /**
     * The font is applied last through setFont, after all fields have been assigned.
     */
    public JCTick(JCCircularScale scale, boolean automatic, double startValue, double stopValue, double incrementValue, boolean precisionUseDefault, int precision, double tickWidth, boolean drawLabels, boolean drawTicks, double labelExtent, double innerExtent, double outerExtent, Color tickColor, JCTickStyle tickStyle, Font font, Color fontColor) {
        this.scale = scale;
        this.automatic = automatic;
        this.startValue = startValue;
        this.stopValue = stopValue;
        this.incrementValue = incrementValue;
        this.precisionUseDefault = precisionUseDefault;
        this.precision = precision;
        this.tickWidth = tickWidth;
        this.drawLabels = drawLabels;
        this.drawTicks = drawTicks;
        this.labelExtent = labelExtent;
        this.innerExtent = innerExtent;
        this.outerExtent = outerExtent;
        this.tickColor = tickColor;
        this.tickStyle = tickStyle;
        this.fontColor = fontColor;
        this.setFont(font);
    }

    /**
     * Child components are painted only while drawLabels is true; turning labels off hides them
     * without removing them.
     */
    public void paintChildren(Graphics g) {
        if (this.drawLabels) {
            super.paintChildren(g);
        }
    }

    /**
     * The Graphics argument is used only for its font metrics.
     */
    protected void calcTicks(Graphics g) {
        // Range and geometry come from the scale, not from startValue and stopValue, which this
        // method overwrites at the end.
        double start = this.scale.getMin();
        double stop = this.scale.getMax();
        this.calcPrecision(start, stop);
        double startAngle = this.scale.getStartAngle();
        double stopAngle = this.scale.getStopAngle();
        double r = this.scale.getRadius();
        // Unwraps a sweep that crosses zero so that stop exceeds start; for start 225 and stop
        // -45, stop becomes 315 and the total angle is 90 degrees.
        if (startAngle >= stopAngle) {
            stopAngle += 360.0;
        }
        final double totalAngle = (stopAngle == startAngle) ? 360.0 : Math.abs(stopAngle - startAngle);
        // Arc length in the scale's radius units; with radius 100 and 270 degrees it is about
        // 471.2.
        final double totalArcLength = GaugeUtil.toRadians(totalAngle) * r;
        double startVal = JCNumberUtil.precFloor(this.precision, start);
        double stopVal = JCNumberUtil.precCeil(this.precision, stop);
        if (stopVal <= startVal) {
            // widen the range by one unit of ever coarser precision until it is non-empty
            int cnt = this.precision;
            // With precision 2 the first pass adds 0.01; only if that is lost to rounding at large
            // magnitudes does it try 0.1, then 1, and so on.
            do {
                stopVal = startVal + Math.pow(10.0, -cnt);
                --cnt;
            } while (stopVal <= startVal);
        }
        // The rounded original range; later passes may shrink the range toward it but never cut
        // inside it.
        final double aStart = startVal;
        final double aStop = stopVal;
        int attempt = 0;
        double nice = 0.0;
        FontMetrics fm = g.getFontMetrics(this.getFont());
        while (true) {
            startVal = JCNumberUtil.precFloor(this.precision, startVal);
            stopVal = JCNumberUtil.precCeil(this.precision, stopVal);
            double oldStartVal = startVal;
            double oldStopVal = stopVal;
            // Tolerance of half a unit one digit below the precision, e.g. 0.005 at precision 1,
            // used to decide whether snapping moved an end.
            final double margin = 0.5 * Math.pow(10.0, -this.precision - 1);
            final double range = stopVal - startVal;
            final int width1 = fm.stringWidth(JCNumberUtil.format(stopVal, this.precision));
            final int width2 = fm.stringWidth(JCNumberUtil.format(startVal, this.precision));
            // Labels at both ends are measured, and the wider one sets the room a label needs.
            final int textSize = (width2 > width1) ? width2 : width1;
            int tickSize;
            // Each tick slot needs room for the wider of the tick and its label, counting only
            // what is drawn; with neither drawn the slot size is 0, so no increment is chosen.
            if (this.drawTicks && this.drawLabels) {
                tickSize = Math.max((int)this.tickWidth, textSize);
            }
            else if (this.drawTicks) {
                tickSize = (int)this.tickWidth;
            }
            else if (this.drawLabels) {
                tickSize = textSize;
            }
            else {
                tickSize = 0;
            }
            int ticks;
            if (tickSize == 0) {
                ticks = 0;
            }
            else {
                // The cast applies to the arc length before dividing, so 471.2 over a 30-pixel
                // slot gives 15 ticks; an arc shorter than one slot gives 0.
                ticks = (int)totalArcLength / tickSize;
            }
            if (ticks <= 0) {
                nice = 0.0;
            }
            else {
                // The range per tick is rounded up to 1, 2 or 5 times a power of ten, whose
                // exponent is the negative of the smaller of nicePrecision(range) and the
                // precision.
                nice = niceNum(range / ticks, -Math.min(JCNumberUtil.nicePrecision(stopVal - startVal), this.precision), false);
            }
            if (nice != 0.0) {
                // Snaps the ends outward to multiples of the increment; with nice 5, the ends 3
                // and 47 become 0 and 50.
                startVal = nice * Math.floor(startVal / nice);
                stopVal = nice * Math.ceil(stopVal / nice);
            }
            else if (Math.abs(stopVal - startVal) < margin) {
                stopVal = startVal + 1.0;
            }
            // Stops when neither end moved by more than the margin, meaning the range was already
            // aligned.
            if (!(Math.abs(startVal - oldStartVal) > margin) && !(Math.abs(stopVal - oldStopVal) > margin)) {
                break;
            }
            boolean good = true;
            // Tries to pull each end one increment inward, but only where the result still covers
            // the rounded original range aStart to aStop.
            if (stopVal - nice >= aStop) {
                stopVal -= nice;
            }
            else {
                good = false;
            }
            if (startVal + nice <= aStart) {
                startVal += nice;
            }
            else {
                good = false;
            }
            // Ends after a pass in which both ends could move inward, or after the third pass,
            // since attempt runs 0, 1, 2.
            if (good || attempt >= 2) {
                break;
            }
            ++attempt;
        }
        // These results replace any start, stop and increment set earlier through the setters.
        this.startValue = startVal;
        this.stopValue = stopVal;
        this.incrementValue = nice;
    }

    /**
     * Does nothing when precisionUseDefault is false, so a precision set by the caller stays in
     * place; an empty or inverted range uses the magnitude of stop instead of the width.
     */
    protected void calcPrecision(double start, double stop) {
        if (this.precisionUseDefault) {
            if (stop <= start) {
                this.precision = JCNumberUtil.nicePrecision(Math.abs(stop));
            }
            else {
                this.precision = JCNumberUtil.nicePrecision(stop - start);
            }
        }
    }

    /**
     * Rounds a magnitude to 1, 2, 5 or 10 times 10^exp; the sign is dropped and 0 stays 0. Without
     * round, each choice is the smallest not below frac, so x 2.5 with exp 0 gives 5. With round,
     * the cut points are 1.5, 3 and 7, so the same input gives 2.
     */
    public static double niceNum(double x, int exp, boolean round) {
        if (x == 0.0) {
            return 0.0;
        }
        if (x < 0.0) {
            x = -x;
        }
        final double pow = Math.pow(10.0, exp);
        final double frac = x / pow;
        double scale;
        if (round) {
            if (frac < 1.5) {
                scale = 1.0;
            }
            else if (frac < 3.0) {
                scale = 2.0;
            }
            else if (frac < 7.0) {
                scale = 5.0;
            }
            else {
                scale = 10.0;
            }
        }
        else if (frac <= 1.0) {
            scale = 1.0;
        }
        else if (frac <= 2.0) {
            scale = 2.0;
        }
        else if (frac <= 5.0) {
            scale = 5.0;
        }
        else {
            scale = 10.0;
        }
        return scale * pow;
    }

    public JCLabelGenerator getLabelGenerator() {
        return this.labelGenerator;
    }

    public void setLabelGenerator(final JCLabelGenerator labelGenerator) {
        this.labelGenerator = labelGenerator;
    }

    public JCCircularScale getScale() {
        return this.scale;
    }

    public boolean getAutomatic() {
        return this.automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    public double getStartValue() {
        return this.startValue;
    }

    public void setStartValue(final double startValue) {
        this.startValue = startValue;
        this.redraw(true);
    }

    public double getStopValue() {
        return this.stopValue;
    }

    public void setStopValue(final double stopValue) {
        this.stopValue = stopValue;
        this.redraw(true);
    }

    public double getIncrementValue() {
        return this.incrementValue;
    }

    public void setIncrementValue(final double incrementValue) {
        this.incrementValue = incrementValue;
        this.redraw(true);
    }

    public boolean getPrecisionUseDefault() {
        return this.precisionUseDefault;
    }

    public void setPrecisionUseDefault(final boolean precisionUseDefault) {
        this.precisionUseDefault = precisionUseDefault;
        this.redraw();
    }

    public int getPrecision() {
        return this.precision;
    }

    public void setPrecision(final int precision) {
        this.precision = precision;
        this.redraw();
    }

    public double getTickWidth() {
        return this.tickWidth;
    }

    public void setTickWidth(final double tickWidth) {
        this.tickWidth = tickWidth;
        this.redraw();
    }

    public boolean getDrawLabels() {
        return this.drawLabels;
    }

    public void setDrawLabels(final boolean drawLabels) {
        this.drawLabels = drawLabels;
        this.redraw();
    }

    public boolean getDrawTicks() {
        return this.drawTicks;
    }

    public void setDrawTicks(final boolean drawTicks) {
        this.drawTicks = drawTicks;
        this.redraw();
    }

    public double getLabelExtent() {
        return this.labelExtent;
    }

    public void setLabelExtent(final double labelExtent) {
        this.labelExtent = labelExtent;
        this.redraw(true);
    }

    public double getInnerExtent() {
        return this.innerExtent;
    }

    public void setInnerExtent(final double innerExtent) {
        this.innerExtent = innerExtent;
        this.redraw();
    }

    public double getOuterExtent() {
        return this.outerExtent;
    }

    public void setOuterExtent(final double outerExtent) {
        this.outerExtent = outerExtent;
        this.redraw();
    }

    public Color getTickColor() {
        return this.tickColor;
    }

    public void setTickColor(final Color tickColor) {
        this.tickColor = tickColor;
        this.redraw();
    }

    public JCTickStyle getTickStyle() {
        return this.tickStyle;
    }

    public void setTickStyle(final JCTickStyle tickStyle) {
        this.tickStyle = tickStyle;
        this.redraw();
    }

    public Color getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(final Color fontColor) {
        this.fontColor = fontColor;
        this.redraw(true);
    }

    /**
     * Setters for start, stop, increment, label extent and font colour pass true; the others go
     * through redraw(), which passes false.
     */
    public void redraw(final boolean calc) {
    }

    public void redraw() {
        this.redraw(false);
    }

    public void redrawLabels() {
    }
}
