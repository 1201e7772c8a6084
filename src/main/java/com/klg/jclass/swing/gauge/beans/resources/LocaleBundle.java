/*
 * Supplies the English display names of the gauge bean's enumerated constants as a
 * ListResourceBundle keyed by the constant's name. string() looks a key up through ResourceBundle,
 * so a bundle that matches the default locale is preferred and this one is the fallback.
 */
package com.klg.jclass.swing.gauge.beans.resources;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The English names of the bean's enumerated values. Another locale is added beside it as
 * LocaleBundle_xx.
 */
public class LocaleBundle extends ListResourceBundle
{
    /**
     * Each row pairs a key with its display text. A key passed to string() that no bundle holds
     * makes getString throw MissingResourceException.
     */
    static final Object[][] contents = {
	{"NEEDLE_POINTER", "Pointer"},
	{"NEEDLE_TAILED_POINTER", "Tailed Pointer"},
	{"NEEDLE_ARROW", "Arrow"},
	{"NEEDLE_TAILED_ARROW", "Tailed Arrow"},
	{"NEEDLE_TRIANGLE", "Triangle"},
	{"INTERACTION_NONE", "None"},
	{"INTERACTION_DRAG", "Drag"},
	{"INTERACTION_CLICK", "Click"},
	{"INTERACTION_CLICK_DRAG", "Click and Drag"},
	{"TICK_CIRCLE", "Circle"},
	{"TICK_DIAMOND", "Diamond"},
	{"TICK_LINE", "Line"},
	{"TICK_RECTANGLE", "Rectangle"},
	{"TICK_REVERSE_TRIANGLE", "Reverse Triangle"},
	{"TICK_TRIANGLE", "Triangle"},
	{"TYPE_FULL_CIRCLE", "Full Circle"},
	{"TYPE_TOP_HALF_CIRCLE", "Top Half Circle"},
	{"TYPE_BOTTOM_HALF_CIRCLE", "Bottom Half Circle"},
	{"TYPE_LEFT_HALF_CIRCLE", "Left Half Circle"},
	{"TYPE_RIGHT_HALF_CIRCLE", "Right Half Circle"},
	{"TYPE_UPPER_RIGHT_QUARTER_CIRCLE", "Upper Right Quarter Circle"},
	{"TYPE_LOWER_RIGHT_QUARTER_CIRCLE", "Lower Right Quarter Circle"},
	{"TYPE_UPPER_LEFT_QUARTER_CIRCLE", "Upper Left Quarter Circle"},
	{"TYPE_LOWER_LEFT_QUARTER_CIRCLE", "Lower Left Quarter Circle"},
	{"DIRECTION_CLOCKWISE", "Clockwise"},
	{"DIRECTION_COUNTERCLOCKWISE", "Counterclockwise"}
    };

    protected Object[][] getContents()
    {
	return contents;
    }

    /**
     * Returns the name of a key in the default locale.
     */
    public static String string(String key)
    {
	// The class name is the base name, so a LocaleBundle_xx class in this package is chosen for
	// locale xx. Keys it lacks are looked up in this parent bundle.
	return ResourceBundle.getBundle(LocaleBundle.class.getName()).getString(key);
    }
}
