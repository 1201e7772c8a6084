/*
 * Stand-in for the outside utility package com.klg.jclass.util, written from this project's
 * callers (JCGauge implements it for DefaultComponentLayout); not the maker's code.
 */
package com.klg.jclass.util;

import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A container laid out by DefaultComponentLayout: it names its header, footer, legend and
 * component area, and gives layout hints for them.
 */
public interface DefaultComponentLayoutUser {

    /**
     * Returns the hints of a child: a field other than Integer.MAX_VALUE is that side's inset from
     * the container's edge (x left, y top, width right, height bottom). Null for no hints.
     */
    Rectangle getLayoutHints(JComponent comp);

    /**
     * Returns the component that takes the room the others leave.
     */
    JComponent getComponentArea();

    /**
     * Returns the component across the top.
     */
    JComponent getHeader();

    /**
     * Returns the component across the bottom.
     */
    JComponent getFooter();

    /**
     * Returns the component on the right.
     */
    JComponent getLegend();
}
