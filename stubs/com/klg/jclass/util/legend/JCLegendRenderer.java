/*
 * Stand-in for the outside utility package com.klg.jclass.util.legend, written from this
 * project's callers (JCGauge and DefaultLegendPopulatorRenderer); not the maker's code.
 */
package com.klg.jclass.util.legend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Decides how a legend draws its items. The legend calls the draw methods with a Graphics whose
 * origin is the item's top left corner.
 */
public interface JCLegendRenderer {

    /**
     * Draws over an item after the legend has drawn its symbol and text.
     */
    void drawLegendItem(Graphics g, Font f, JCLegendItem item);

    /**
     * Draws over an item's symbol after the legend has drawn it.
     */
    void drawLegendItemSymbol(Graphics g, Font f, JCLegendItem item);

    /**
     * Returns the color of the outline round an item's symbol.
     */
    Color getOutlineColor(JCLegendItem item);

    /**
     * Sets the graphics up to fill an item's symbol.
     */
    void setFillGraphics(Graphics g, JCLegendItem item);

    /**
     * Returns true for a title item, which has no symbol.
     */
    boolean isTitleItem(JCLegendItem item);
}
