/*
 * Three parallel tables describe each int-coded property of JCCircularGaugeBean: the constant
 * values, their names, and display text fetched from LocaleBundle under the same names. Within one
 * property, the entries at a given index in the `_values`, `_strings` and `_i18n_strings` arrays
 * all describe the same option. All tables are filled once, during static initialization of this
 * class.
 */
package com.klg.jclass.swing.gauge.beans;

import com.klg.jclass.swing.gauge.beans.resources.LocaleBundle;

/**
 * Holds only static tables, so no instance state is kept.
 */
public class JCGaugeEnumMappings {
    /**
     * The values are the NEEDLE_* constants of JCCircularGaugeBean.
     */
    public static final int needleStyle_values[] =
    {
        JCCircularGaugeBean.NEEDLE_POINTER, JCCircularGaugeBean.NEEDLE_TAILED_POINTER,
        JCCircularGaugeBean.NEEDLE_ARROW, JCCircularGaugeBean.NEEDLE_TAILED_ARROW,
        JCCircularGaugeBean.NEEDLE_TRIANGLE
    };
    /**
     * Each name sits at the same index as its value, e.g. index 2 holds "NEEDLE_ARROW" for
     * NEEDLE_ARROW, which is 2.
     */
    public static final String needleStyle_strings[] =
    {"NEEDLE_POINTER", "NEEDLE_TAILED_POINTER", "NEEDLE_ARROW",  "NEEDLE_TAILED_ARROW", "NEEDLE_TRIANGLE"};
    /**
     * Each entry is looked up once, at class initialization, so it keeps whatever text
     * LocaleBundle returned then.
     */
    public static final String needleStyle_i18n_strings[] =
    {
          LocaleBundle.string("NEEDLE_POINTER"), LocaleBundle.string("NEEDLE_TAILED_POINTER"), LocaleBundle.string("NEEDLE_ARROW"),
          LocaleBundle.string("NEEDLE_TAILED_ARROW"), LocaleBundle.string("NEEDLE_TRIANGLE")
    };
    /**
     * The values run 0 to 3 in constant order, so here an index equals its value.
     */
    public static final int needleInteraction_values[] =
    {
        JCCircularGaugeBean.INTERACTION_NONE, JCCircularGaugeBean.INTERACTION_DRAG,
        JCCircularGaugeBean.INTERACTION_CLICK, JCCircularGaugeBean.INTERACTION_CLICK_DRAG
    };
    /**
     * Reordering this array without reordering the other two would pair a value with the wrong
     * label.
     */
    public static final String needleInteraction_strings[] =
    {"INTERACTION_NONE", "INTERACTION_DRAG", "INTERACTION_CLICK", "INTERACTION_CLICK_DRAG"};
    /**
     * Uses the same keys as needleInteraction_strings, in the same order.
     */
    public static final String needleInteraction_i18n_strings[] =
    {
        LocaleBundle.string("INTERACTION_NONE"), LocaleBundle.string("INTERACTION_DRAG"), LocaleBundle.string("INTERACTION_CLICK"),
        LocaleBundle.string("INTERACTION_CLICK_DRAG")
    };

    /**
     * The entries are in name order rather than numeric order, each value next to its string.
     */
    public static final int tickStyle_values[] =
    {
        JCCircularGaugeBean.TICK_CIRCLE, JCCircularGaugeBean.TICK_DIAMOND,
        JCCircularGaugeBean.TICK_LINE, JCCircularGaugeBean.TICK_RECTANGLE,
        JCCircularGaugeBean.TICK_REVERSE_TRIANGLE, JCCircularGaugeBean.TICK_TRIANGLE
    };
    /**
     * Index 0 is "TICK_CIRCLE", which pairs with tickStyle_values[0], equal to 5, so a value
     * cannot be used directly as an index into these arrays.
     */
    public static final String tickStyle_strings[] =
    {"TICK_CIRCLE", "TICK_DIAMOND", "TICK_LINE", "TICK_RECTANGLE", "TICK_REVERSE_TRIANGLE", "TICK_TRIANGLE"};
    /**
     * Keeps the same name order as tickStyle_strings.
     */
    public static final String tickStyle_i18n_strings[] =
    {
        LocaleBundle.string("TICK_CIRCLE"), LocaleBundle.string("TICK_DIAMOND"), LocaleBundle.string("TICK_LINE"), LocaleBundle.string("TICK_RECTANGLE"),
        LocaleBundle.string("TICK_REVERSE_TRIANGLE"), LocaleBundle.string("TICK_TRIANGLE")
    };
    /**
     * The TYPE_* constants 0 to 8, in the same order as gaugeType_strings.
     */
    public static final int gaugeType_values[] =
    {
        JCCircularGaugeBean.TYPE_FULL_CIRCLE, JCCircularGaugeBean.TYPE_TOP_HALF_CIRCLE,
        JCCircularGaugeBean.TYPE_BOTTOM_HALF_CIRCLE, JCCircularGaugeBean.TYPE_LEFT_HALF_CIRCLE,
        JCCircularGaugeBean.TYPE_RIGHT_HALF_CIRCLE,
        JCCircularGaugeBean.TYPE_UPPER_RIGHT_QUARTER_CIRCLE,
        JCCircularGaugeBean.TYPE_LOWER_RIGHT_QUARTER_CIRCLE,
        JCCircularGaugeBean.TYPE_UPPER_LEFT_QUARTER_CIRCLE,
        JCCircularGaugeBean.TYPE_LOWER_LEFT_QUARTER_CIRCLE
    };
    /**
     * Holds nine names, one for each entry in gaugeType_values.
     */
    public static final String gaugeType_strings[] =
    {"TYPE_FULL_CIRCLE", "TYPE_TOP_HALF_CIRCLE", "TYPE_BOTTOM_HALF_CIRCLE","TYPE_LEFT_HALF_CIRCLE","TYPE_RIGHT_HALF_CIRCLE","TYPE_UPPER_RIGHT_QUARTER_CIRCLE","TYPE_LOWER_RIGHT_QUARTER_CIRCLE","TYPE_UPPER_LEFT_QUARTER_CIRCLE","TYPE_LOWER_LEFT_QUARTER_CIRCLE"};
    /**
     * Fetched once, at class initialization, in gaugeType_strings order.
     */
    public static final String gaugeType_i18n_strings[] =
    {
        LocaleBundle.string("TYPE_FULL_CIRCLE"), LocaleBundle.string("TYPE_TOP_HALF_CIRCLE"), LocaleBundle.string("TYPE_BOTTOM_HALF_CIRCLE"), LocaleBundle.string("TYPE_LEFT_HALF_CIRCLE"), LocaleBundle.string("TYPE_RIGHT_HALF_CIRCLE"),
        LocaleBundle.string("TYPE_UPPER_RIGHT_QUARTER_CIRCLE"), LocaleBundle.string("TYPE_LOWER_RIGHT_QUARTER_CIRCLE"), LocaleBundle.string("TYPE_UPPER_LEFT_QUARTER_CIRCLE"), LocaleBundle.string("TYPE_LOWER_LEFT_QUARTER_CIRCLE")
    };
    /**
     * The bean's DIRECTION_CLOCKWISE and DIRECTION_COUNTERCLOCKWISE.
     */
    public static final int direction_values[] =
    {
        JCCircularGaugeBean.DIRECTION_CLOCKWISE, JCCircularGaugeBean.DIRECTION_COUNTERCLOCKWISE
    };
    /**
     * Index 0 is clockwise and index 1 is counterclockwise, matching the constant values.
     */
    public static final String direction_strings[] =
    {"DIRECTION_CLOCKWISE", "DIRECTION_COUNTERCLOCKWISE"};
    /**
     * Each entry is the localized text for the name at the same index in direction_strings.
     */
    public static final String direction_i18n_strings[] =
    {
        LocaleBundle.string("DIRECTION_CLOCKWISE"), LocaleBundle.string("DIRECTION_COUNTERCLOCKWISE")
    };
}
