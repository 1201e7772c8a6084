package com.klg.jclass.swing.gauge.beans;

import com.klg.jclass.swing.gauge.JCCircularGauge;
import com.klg.jclass.swing.gauge.JCNeedle;
import com.klg.jclass.swing.gauge.JCNeedleStyle;
import com.klg.jclass.swing.gauge.JCScale;
import com.klg.jclass.swing.gauge.JCTick;
import com.klg.jclass.swing.gauge.JCTickStyle;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * JClass Circular gauge JavaBean compatible class.
 *
 * <p>Provided to facilitate use of circular gauges in an IDE
 *
 * <p>Also responsible for property change type notifications
 */

public class JCCircularGaugeBean extends JCCircularGauge
                             implements Serializable {

    static final long serialVersionUID = -8591839842776716493L;
    /**
     * {@link #getNeedleInteractionType()}
     */
    public static final int INTERACTION_NONE = 0;
    /**
     * {@link #getNeedleInteractionType()}
     */
    public static final int INTERACTION_DRAG = 1;
    /**
     * {@link #getNeedleInteractionType()}
     */
    public static final int INTERACTION_CLICK = 2;
    /**
     * {@link #getNeedleInteractionType()}
     */
    public static final int INTERACTION_CLICK_DRAG = 3;

    /**
     * Indexed by the INTERACTION_* constants, so slot i must hold the type that constant i names;
     * getInteractionTypeIndex relies on this to map back.
     */
    protected JCNeedle.InteractionType interactionTypes[] = new JCNeedle.InteractionType[4];

    /**
     * {@link #getTickStyle()}
     */
    public static final int TICK_DIAMOND = 0;
    /**
     * {@link #getTickStyle()}
     */
    public static final int TICK_TRIANGLE = 1;
    /**
     * {@link #getTickStyle()}
     */
    public static final int TICK_REVERSE_TRIANGLE = 2;
    /**
     * {@link #getTickStyle()}
     */
    public static final int TICK_RECTANGLE = 3;
    /**
     * {@link #getTickStyle()}
     */
    public static final int TICK_LINE = 4;
    /**
     * {@link #getTickStyle()}
     */
    public static final int TICK_CIRCLE = 5;

    /**
     * Indexed by the TICK_* constants (0 to 5).
     */
    protected JCTickStyle tickStyles[] = new JCTickStyle[6];

    /**
     * {@link #getNeedleStyle()}
     */
    public static final int NEEDLE_POINTER = 0;
    /**
     * {@link #getNeedleStyle()}
     */
    public static final int NEEDLE_TAILED_POINTER = 1;
    /**
     * {@link #getNeedleStyle()}
     */
    public static final int NEEDLE_ARROW = 2;
    /**
     * {@link #getNeedleStyle()}
     */
    public static final int NEEDLE_TAILED_ARROW = 3;
    /**
     * {@link #getNeedleStyle()}
     */
    public static final int NEEDLE_TRIANGLE = 4;

    /**
     * Indexed by the NEEDLE_* constants (0 to 4); adding a style means growing this array and
     * adding a constructor entry at the matching index.
     */
    protected JCNeedleStyle needleStyles[] = new JCNeedleStyle[5];

    /**
     * {@link #getType()}
     */
    public static final int TYPE_FULL_CIRCLE = 0;
    /**
     * {@link #getType()}
     */
    public static final int TYPE_TOP_HALF_CIRCLE = 1;
    /**
     * {@link #getType()}
     */
    public static final int TYPE_BOTTOM_HALF_CIRCLE = 2;
    /**
     * {@link #getType()}
     */
    public static final int TYPE_LEFT_HALF_CIRCLE = 3;
    /**
     * {@link #getType()}
     */
    public static final int TYPE_RIGHT_HALF_CIRCLE = 4;
    /**
     * {@link #getType()}
     */
    public static final int TYPE_UPPER_RIGHT_QUARTER_CIRCLE = 5;
    /**
     * {@link #getType()}
     */
    public static final int TYPE_LOWER_RIGHT_QUARTER_CIRCLE = 6;
    /**
     * {@link #getType()}
     */
    public static final int TYPE_UPPER_LEFT_QUARTER_CIRCLE = 7;
    /**
     * {@link #getType()}
     */
    public static final int TYPE_LOWER_LEFT_QUARTER_CIRCLE = 8;

    /**
     * Indexed by the TYPE_* constants (0 to 8), so setType(5) selects UPPER_RIGHT_QUARTER_CIRCLE.
     */
    protected JCCircularGauge.GaugeType gaugeTypes[] = new JCCircularGauge.GaugeType[9];

    /**
     * {@link #getDirection()}
     */
    public static final int DIRECTION_CLOCKWISE = 0;
    /**
     * {@link #getDirection()}
     */
    public static final int DIRECTION_COUNTERCLOCKWISE = 1;

    /**
     * Indexed by the DIRECTION_* constants: 0 is clockwise, 1 is counterclockwise.
     */
    protected JCScale.Direction directions[] = new JCScale.Direction[2];

    /**
     * Only needleValue changes are reported through this support object; the other setters send no
     * notification to listeners added here.
     */
    private PropertyChangeSupport support = new PropertyChangeSupport(this);

    /**
     * Default constructor, creates an instance of JCCircularGaugeBean with default properties
     */
    public JCCircularGaugeBean() {
        // The lookup arrays are filled after super() returns, so they stay empty while the
        // superclass constructor runs, and any index lookup made during that time finds no match.
        super();

        // Each table is indexed by the public int constants of the same names.
        interactionTypes[INTERACTION_NONE] = JCNeedle.InteractionType.NONE;
        interactionTypes[INTERACTION_DRAG] = JCNeedle.InteractionType.DRAG;
        interactionTypes[INTERACTION_CLICK] = JCNeedle.InteractionType.CLICK;
        interactionTypes[INTERACTION_CLICK_DRAG] = JCNeedle.InteractionType.CLICK_DRAG;

        tickStyles[TICK_DIAMOND] = JCTickStyle.DIAMOND;
        tickStyles[TICK_TRIANGLE] = JCTickStyle.TRIANGLE;
        tickStyles[TICK_REVERSE_TRIANGLE] = JCTickStyle.REVERSE_TRIANGLE;
        tickStyles[TICK_RECTANGLE] = JCTickStyle.RECTANGLE;
        tickStyles[TICK_LINE] = JCTickStyle.LINE;
        tickStyles[TICK_CIRCLE] = JCTickStyle.CIRCLE;

        needleStyles[NEEDLE_POINTER] = JCNeedleStyle.POINTER;
        needleStyles[NEEDLE_TAILED_POINTER] = JCNeedleStyle.TAILED_POINTER;
        needleStyles[NEEDLE_ARROW] = JCNeedleStyle.ARROW;
        needleStyles[NEEDLE_TAILED_ARROW] = JCNeedleStyle.TAILED_ARROW;
        needleStyles[NEEDLE_TRIANGLE] = JCNeedleStyle.TRIANGLE;

        gaugeTypes[TYPE_FULL_CIRCLE] = JCCircularGauge.GaugeType.FULL_CIRCLE;
        gaugeTypes[TYPE_TOP_HALF_CIRCLE] = JCCircularGauge.GaugeType.TOP_HALF_CIRCLE;
        gaugeTypes[TYPE_BOTTOM_HALF_CIRCLE] = JCCircularGauge.GaugeType.BOTTOM_HALF_CIRCLE;
        gaugeTypes[TYPE_LEFT_HALF_CIRCLE] = JCCircularGauge.GaugeType.LEFT_HALF_CIRCLE;
        gaugeTypes[TYPE_RIGHT_HALF_CIRCLE] = JCCircularGauge.GaugeType.RIGHT_HALF_CIRCLE;
        gaugeTypes[TYPE_UPPER_RIGHT_QUARTER_CIRCLE] = JCCircularGauge.GaugeType.UPPER_RIGHT_QUARTER_CIRCLE;
        gaugeTypes[TYPE_LOWER_RIGHT_QUARTER_CIRCLE] = JCCircularGauge.GaugeType.LOWER_RIGHT_QUARTER_CIRCLE;
        gaugeTypes[TYPE_UPPER_LEFT_QUARTER_CIRCLE] = JCCircularGauge.GaugeType.UPPER_LEFT_QUARTER_CIRCLE;
        gaugeTypes[TYPE_LOWER_LEFT_QUARTER_CIRCLE] = JCCircularGauge.GaugeType.LOWER_LEFT_QUARTER_CIRCLE;

        directions[DIRECTION_CLOCKWISE] = JCScale.Direction.CLOCKWISE;
        directions[DIRECTION_COUNTERCLOCKWISE] = JCScale.Direction.COUNTERCLOCKWISE;
    }

    /**
     *
     * @param listener a PropertyChangeListener
     */
    public void addPropertyChangeListener (PropertyChangeListener listener) {
        support.addPropertyChangeListener (listener);
    }

    /**
     *
     * @param listener a PropertyChangeListener
     */
    public void removePropertyChangeListener (PropertyChangeListener listener) {
        support.removePropertyChangeListener (listener);
    }

    /**
     *
     * @return radius of this bean's current hub center
     */
    public double getCenterRadius() {
        return getCenter().getRadius();
    }

    /**
     *
     * @param radius the radius for the center
     */
    public void setCenterRadius(double radius) {
        getCenter().setRadius(radius);
    }

    /**
     *
     * @return color of this bean's current hub center
     */
    public Color getCenterColor() {
        return getCenter().getForeground();
    }

    /**
     *
     * @param color the color for the center
     */
    public void setCenterColor(Color color) {
        getCenter().setForeground(color);
    }

    /**
     *
     * @return width of the needle for this bean's current needle
     */
    public double getNeedleWidth() {
        // Needle properties all act on the first element of getNeedles(); with no needles,
        // firstElement() throws NoSuchElementException. Extra needles are never touched.
        return ((JCNeedle) getNeedles().firstElement()).getNeedleWidth();
    }

    /**
     *
     * @param value width of the needle for this bean's current needle
     */
    public void setNeedleWidth(double value) {
        ((JCNeedle) getNeedles().firstElement()).setNeedleWidth(value);
    }

    /**
     *
     * @return needle value for this bean's needle
     */
    public double getNeedleValue() {
        return ((JCNeedle) getNeedles().firstElement()).getValue();
    }

    /**
     *
     * @param value for this bean's needle
     */
    public void setNeedleValue(double value) {
        JCNeedle n = ((JCNeedle) getNeedles().firstElement());
        // The old value is read before setValue so the change event can carry both values.
        // PropertyChangeSupport sends no event when old and new are equal.
        Double old = new Double(n.getValue());
        n.setValue(value);

        // The event reports the value that was requested, not one read back from the needle, so
        // any clamping setValue does is not shown to listeners.
        support.firePropertyChange("needleValue", old, new Double(value));
    }

    /**
     *
     * @return needle interaction type for this bean's needle
     */
    public int getNeedleInteractionType() {
        // An interaction type missing from the table maps to 0, so it reads back as
        // INTERACTION_NONE.
        return getInteractionTypeIndex(((JCNeedle) getNeedles().firstElement()).getInteractionType());
    }

    /**
     *
     * @param interactionType for this bean's needle
     */
    public void setNeedleInteractionType(int interactionType) {
        ((JCNeedle) getNeedles().firstElement()).setInteractionType(interactionTypes[interactionType]);
    }

    /**
     *
     * @return needle style for this bean's needle
     */
    public int getNeedleStyle() {
        // An unknown needle style reads back as 0, so it is reported as NEEDLE_POINTER.
        return getNeedleStyleIndex(((JCNeedle) getNeedles().firstElement()).getNeedleStyle());
    }

    /**
     *
     * @param style needle style for this bean's needle
     */
    public void setNeedleStyle(int style) {
        ((JCNeedle) getNeedles().firstElement()).setNeedleStyle(needleStyles[style]);
    }

    /**
     *
     * @return the color of this bean's current needle
     */
    public Color getNeedleColor() {
        return ((JCNeedle) getNeedles().firstElement()).getForeground();
    }

    /**
     *
     * @param color the color for this bean's needle
     */
    public void setNeedleColor(Color color) {
        ((JCNeedle) getNeedles().firstElement()).setForeground(color);
    }

    /**
     *
     * @return the color of this bean's current scale
     */
    public Color getScaleColor() {
        return getScale().getForeground();
    }

    /**
     *
     * @param color the color for this bean's scale
     */
    public void setScaleColor(Color color) {
        getScale().setForeground(color);
    }

    /**
     *
     * @return start angle for this bean's scale
     */
    public double getStartAngle() {
        return getScale().getStartAngle();
    }

    /**
     *
     * @param startAngle the start angle for this bean's scale
     */
    public void setStartAngle(double startAngle) {
        getScale().setStartAngle(startAngle);
    }

    /**
     *
     * @return stop angle for this bean's scale
     */
    public double getStopAngle() {
        return getScale().getStopAngle();
    }

    /**
     *
     * @param stopAngle the stopAngle for this bean's scale
     */
    public void setStopAngle(double stopAngle) {
        getScale().setStopAngle(stopAngle);
    }

    /**
     *
     * @return scale extent for this bean's scale
     */
    public double getScaleExtent() {
        return getScale().getExtent();
    }

    /**
     *
     * @param extent for this bean's scale
     */
    public void setScaleExtent(double extent) {
        getScale().setExtent(extent);
    }

    /**
     *
     * @return minimum value for this bean's scale
     */
    public double getScaleMin() {
        return getScale().getMin();
    }

    /**
     *
     * @param min for this bean's scale
     */
    public void setScaleMin(double min) {
        getScale().setMin(min);
        // Of the scale setters, only this one calls repaint() directly; setScaleMax and the angle
        // setters leave repainting to the scale.
        repaint();
    }

    /**
     *
     * @return maximum value for this bean's scale
     */
    public double getScaleMax() {
        return getScale().getMax();
    }

    /**
     *
     * @param max for this bean's scale
     */
    public void setScaleMax(double max) {
        getScale().setMax(max);
    }

    /**
     * Whether gauge should complete repaint of background with background color of gauge
     *
     * @return True to fill background completely, false to leave background alone
     */
    public boolean getPaintCompleteBackground() {
        return getScale().getPaintCompleteBackground();
    }

    /**
     * Whether gauge should complete repaint of background with background color of gauge
     *
     * @param paintCompleteBackground True to fill background completely, false to leave background alone
     */
    public void setPaintCompleteBackground(boolean paintCompleteBackground) {
        getScale().setPaintCompleteBackground(paintCompleteBackground);
    }

    /**
     *
     * @return true if automatic tick generation is enabled, else false
     */
    public boolean getAutoTickGeneration() {
        // Tick properties all act on the first element of getTicks(); that call throws if there
        // are no ticks, and any further tick sets are ignored.
        return ((JCTick) getTicks().firstElement()).getAutomatic();
    }

    /**
     *
     * @param automatic flag for automatic tick generation
     */
    public void setAutoTickGeneration(boolean automatic) {
        ((JCTick) getTicks().firstElement()).setAutomatic(automatic);
    }

    /**
     *
     * @return tick start value for this bean's tick structure
     */
    public double getTickStartValue() {
        return ((JCTick) getTicks().firstElement()).getStartValue();
    }

    /**
     *
     * @param startValue for this bean's tick structure
     */
    public void setTickStartValue(double startValue) {
        ((JCTick) getTicks().firstElement()).setStartValue(startValue);
    }

    /**
     *
     * @return tick stop value for this bean's tick structure
     */
    public double getTickStopValue() {
        return ((JCTick) getTicks().firstElement()).getStopValue();
    }

    /**
     *
     * @param stopValue for this bean's tick structure
     */
    public void setTickStopValue(double stopValue) {
        ((JCTick) getTicks().firstElement()).setStopValue(stopValue);
    }

    /**
     *
     * @return tick increment for this bean's tick structure
     */
    public double getTickIncrement() {
        return ((JCTick) getTicks().firstElement()).getIncrementValue();
    }

    /**
     *
     * @param incrementValue for this bean's tick structure
     */
    public void setTickIncrement(double incrementValue) {
        ((JCTick) getTicks().firstElement()).setIncrementValue(incrementValue);
    }

    /**
     *
     * @return true if labels should be drawn for this bean's tick marks
     */
    public boolean getDrawTickLabels() {
        return ((JCTick) getTicks().firstElement()).getDrawLabels();
    }

    /**
     *
     * @param drawLabels flag to draw labels for this bean's tick marks
     */
    public void setDrawTickLabels(boolean drawLabels) {
        ((JCTick) getTicks().firstElement()).setDrawLabels(drawLabels);
    }

    /**
     *
     * @return true if tick marks should be drawn for this bean's tick structure
     */
    public boolean getDrawTickMarks() {
        return ((JCTick) getTicks().firstElement()).getDrawTicks();
    }

    /**
     *
     * @param drawTicks flag to draw tick marks for this bean's tick structure
     */
    public void setDrawTickMarks(boolean drawTicks) {
        ((JCTick) getTicks().firstElement()).setDrawTicks(drawTicks);
    }

    /**
     *
     * @return tick width for this bean's scale ticks
     */
    public double getTickWidth() {
        return ((JCTick) getTicks().firstElement()).getTickWidth();
    }

    /**
     *
     * @param tickWidth for this bean's tick structure
     */
    public void setTickWidth(double tickWidth) {
        ((JCTick) getTicks().firstElement()).setTickWidth(tickWidth);
    }

    /**
     *
     * @return inner extent for this bean's scale ticks
     */
    public double getTickInnerExtent() {
        return ((JCTick) getTicks().firstElement()).getInnerExtent();
    }

    /**
     *
     * @param innerExtent for this bean's tick structure
     */
    public void setTickInnerExtent(double innerExtent) {
        ((JCTick) getTicks().firstElement()).setInnerExtent(innerExtent);
    }

    /**
     *
     * @return outer extent for this bean's scale ticks
     */
    public double getTickOuterExtent() {
        return ((JCTick) getTicks().firstElement()).getOuterExtent();
    }

    /**
     *
     * @param outerExtent for this bean's tick structure
     */
    public void setTickOuterExtent(double outerExtent) {
        ((JCTick) getTicks().firstElement()).setOuterExtent(outerExtent);
    }

    /**
     *
     * @return tick style for this bean's scale ticks
     */
    public int getTickStyle() {
        // An unknown tick style reads back as 0, so it is reported as TICK_DIAMOND.
        return getTickStyleIndex(((JCTick) getTicks().firstElement()).getTickStyle());
    }

    /**
     *
     * @param style for this bean's tick structure
     */
    public void setTickStyle(int style) {
        ((JCTick) getTicks().firstElement()).setTickStyle(tickStyles[style]);
    }

    /**
     *
     * @return tick label extent for this bean's scale ticks
     */
    public double getTickLabelExtent() {
        return ((JCTick) getTicks().firstElement()).getLabelExtent();
    }

    /**
     *
     * @param labelExtent for this bean's tick structure
     */
    public void setTickLabelExtent(double labelExtent) {
        ((JCTick) getTicks().firstElement()).setLabelExtent(labelExtent);
    }

    /**
     *
     * @return font for text labels of this bean's scale ticks
     */
    public Font getTickFont() {
        return ((JCTick) getTicks().firstElement()).getFont();
    }

    /**
     *
     * @param font for this bean's tick structure
     */
    public void setTickFont(Font font) {
        ((JCTick) getTicks().firstElement()).setFont(font);
    }

    /**
     *
     * @return color for text labels of this bean's scale ticks
     */
    public Color getTickFontColor() {
        return ((JCTick) getTicks().firstElement()).getFontColor();
    }

    /**
     *
     * @param color for this bean's tick structure
     */
    public void setTickFontColor(Color color) {
        ((JCTick) getTicks().firstElement()).setFontColor(color);
    }

    /**
     *
     * @return color for this bean's scale ticks
     */
    public Color getTickColor() {
        return ((JCTick) getTicks().firstElement()).getTickColor();
    }

    /**
     *
     * @param color for this bean's tick structure
     */
    public void setTickColor(Color color) {
        ((JCTick) getTicks().firstElement()).setTickColor(color);
    }

    /**
     *
     * @return true if this bean's tick structure uses the default precision
     */
    public boolean getPrecisionUseDefault() {
        return ((JCTick) getTicks().firstElement()).getPrecisionUseDefault();
    }

    /**
     *
     * @param useDefault true to use the default precision, false to use the set value
     */
    public void setPrecisionUseDefault(boolean useDefault) {
        ((JCTick) getTicks().firstElement()).setPrecisionUseDefault(useDefault);
    }

    /**
     *
     * @return the precision to use if precision is not using the default
     */
    public int getPrecision() {
        return ((JCTick) getTicks().firstElement()).getPrecision();
    }

    /**
     *
     * @param precision the precision to use if precision is not using the default
     */
    public void setPrecision(int precision) {
        ((JCTick) getTicks().firstElement()).setPrecision(precision);
    }

    /**
     *
     * @return type for this bean's gauge
     */
    public int getType() {
        return getGaugeTypeIndex(getGaugeType());
    }

    /**
     *
     * @param type for this bean's gauge
     */
    public void setType(int type) {
        // There is no range check: a type outside 0 to 8 throws ArrayIndexOutOfBoundsException.
        // The int setters for style, interaction and direction behave the same way.
        setGaugeType(gaugeTypes[type]);
    }

    /**
     *
     * @return direction for this bean's scale
     */
    public int getDirection() {
        return getDirectionIndex(getScale().getDirection());
    }

    /**
     *
     * @param direction for this bean's scale
     */
    public void setDirection(int direction) {
        // Only 0 and 1 are valid here; any other value throws ArrayIndexOutOfBoundsException.
        getScale().setDirection(directions[direction]);
    }

    /**
     *
     * @param interactionType  {@link #setNeedleInteractionType(int)}
     */
    public int getInteractionTypeIndex(JCNeedle.InteractionType interactionType) {
        // The match is by reference (==), which works because each table holds the shared constant
        // instances.
        for(int i = 0; i<interactionTypes.length; i++) {
            if(interactionTypes[i] == interactionType)
                return i;
        }
        // When nothing matches, including a null argument, index 0 is returned, so an unknown
        // value cannot be told apart from the first entry.
        return 0;
    }

    /**
     *
     * @param tickStyle {@link #setTickStyle(int)}
     * @see JCTickStyle
     */
    public int getTickStyleIndex(JCTickStyle tickStyle) {
        for(int i = 0; i<tickStyles.length; i++) {
            if(tickStyles[i] == tickStyle)
                return i;
        }
        // Falls back to 0 (TICK_DIAMOND) when there is no match.
        return 0;
    }

    /**
     *
     * @param needleStyle {@link #setNeedleStyle(int)}
     * @see JCNeedleStyle
     */
    public int getNeedleStyleIndex(JCNeedleStyle needleStyle) {
        for(int i = 0; i<needleStyles.length; i++) {
            if(needleStyles[i] == needleStyle)
                return i;
        }
        // Falls back to 0 (NEEDLE_POINTER) when there is no match.
        return 0;
    }

     /**
     *
     * @param type {@link #setType(int)}
     */
    public int getGaugeTypeIndex(JCCircularGauge.GaugeType type) {
        for(int i = 0; i<gaugeTypes.length; i++) {
            if(gaugeTypes[i] == type)
                return i;
        }
        // Falls back to 0 (TYPE_FULL_CIRCLE) when there is no match.
        return 0;
    }

    /**
     *
     * @param direction Gauge {@link #setDirection(int) setDirection()}
     */
    public int getDirectionIndex(JCScale.Direction direction) {
        for(int i = 0; i<directions.length; i++) {
            if(directions[i] == direction)
                return i;
        }
        // Falls back to 0 (DIRECTION_CLOCKWISE) when there is no match.
        return 0;
    }
}
