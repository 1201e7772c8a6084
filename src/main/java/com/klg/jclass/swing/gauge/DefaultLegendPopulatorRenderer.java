package com.klg.jclass.swing.gauge;

import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.JCLegendItem;
import com.klg.jclass.util.legend.JCLegendPopulator;
import com.klg.jclass.util.legend.JCLegendRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * Generate a legend using the ranges of the gauge that are using default rendering values
 * for gauge ranges.
 *
 */
public class DefaultLegendPopulatorRenderer
    implements JCLegendRenderer, JCLegendPopulator, Serializable {
    static final long serialVersionUID = 6132225179285554488L;
    
    /**
     * The list of JCRanges to generate a legend for.
     */
    protected Vector ranges;
    /**
     * The legend that the generated legend item will be displayed in.
     */
    protected JCLegend legend;
    /**
     * The color used to outline the square generated for each legend item.
     */
    protected Color outlineColor = Color.black; 
    
    /**
     * The title for the legenditems.
     */
    protected String legendTitle;
    
    /**
     * Keeps the given Vector itself, not a copy, so ranges added to it later appear on the next
     * call to getLegendItems. Every element must be a JCRange.
     */
    public DefaultLegendPopulatorRenderer(JCLegend legend, Vector ranges) {
        this.ranges = ranges;
        this.legend = legend;
    }
    
    /**
     * Generate the list of legend items corresponding to the range list for the gauge.
     * The returned list contains a single list of legend items.  If a legend title
     * is set, a title item is placed first in that inner list.
     *
     * @param fm the font metrics to use in generating legend item.
     * @return the list containing the list of legend items.
     */
    public List getLegendItems(FontMetrics fm) {
        // Outer list
        Vector pList = new Vector();
        // Vector of legend items for the ranges
        Vector itemList = new Vector(ranges.size());
        // Symbol size taken from the legend
        int symSize = legend.getSymbolSize();
        // The height for each item.
        int height = fm.getHeight();
        
        // The title item is built with a null color; isTitleItem relies on that null to tell it
        // apart from the range items.
        if (legendTitle != null) {
            itemList.addElement(createLegendItem(legendTitle, symSize,
                                                 fm.stringWidth(legendTitle), height,
                                                 null));
        }
        
        // Populate the legend items from the range list
        Enumeration e = ranges.elements();
        // Items follow the order of the ranges Vector, after the title if one is set. An element
        // that is not a JCRange throws a ClassCastException here.
        while (e.hasMoreElements()) {
            JCRange range = (JCRange)e.nextElement();
            // The range name is the label for the legend
            String rangeName = range.getRangeName();
            // Calculate the dimension of the bounding rectangles for the legend labels
            itemList.addElement(createLegendItem(rangeName, symSize,
                                                 fm.stringWidth(rangeName), height,
                                                 range.getForeground()));
        }
        // The outer list always holds exactly one entry, the item list, even when there are no
        // ranges and no title.
        pList.addElement(itemList);
        return pList;
    }
    
    /**
     * Create a legend item using the parameters supplied.
     *
     * @param str The text to display for the legend item.
     * @param symSize The width and height of the symbol for the item.
     * @param width The width of the text for the legend item.
     * @param height The height of the text for the legend item.
     * @param itemInfo The fill color of the item, or null for a title item.
     */
    protected JCLegendItem createLegendItem(String str, int symSize, int width,
                                            int height, Color itemInfo) {
        JCLegendItem item        = new JCLegendItem();
        // The symbol is square, with its side taken from the legend's symbol size.
        item.symbolDim           = new Dimension(symSize, symSize);
        item.textDim             = new Dimension(width, height);
        item.contents            = str;
        item.drawType            = 1;
        item.itemInfo            = itemInfo;
        
        return item;
    }

    /**
     * Returns true if item is a title item, that is an item without a color.
     *
     * Extension mechanism.
     *
     * @param item the legend item to test.
     * @return true if the item is a title item, false otherwise.
     */
    public boolean isTitleItem(JCLegendItem item) {
        // An item built from a range whose foreground is null also counts as a title item here.
        return item.itemInfo == null;
    }
    
    /**
     * Render the legend item to be displayed in the legend.
     *
     * Extension mechanism.  By default nothing will be drawn for the item.
     *
     * @param g the graphics context for drawing the label.
     * @param f the font to use in rendering the label.
     * @param item the data describing the legend item.
     */
    public void drawLegendItem(Graphics g, Font f, JCLegendItem item) {
    }

    /**
     * Render the symbol for the legend item to be displayed in the legend.
     *
     * Extension mechanism.  By default nothing will be drawn for the symbol.
     *
     * @param g the graphics context for drawing the symbol.
     * @param f the font to use in rendering the symbol.
     * @param item the data describing the legend item to which this symbol belongs.
     */
    public void drawLegendItemSymbol(Graphics g, Font f, JCLegendItem item) {
    }
    
    /**
     * Returns the outline color for a JCLegendItem.  By default this will be
     * black.
     *
     * @param item The JCLegendItem for which the color should be returned.
     * @return the color for the outline.
     */
    public Color getOutlineColor(JCLegendItem item) {
        // The item is ignored, so every item shares the one outline color.
        return outlineColor;
    }

    /**
     * Sets the outline color for the generated legend items.
     *
     * @param color The color for the outline.
     */
    public void setOutlineColor(Color color) {
        outlineColor = color;
    }

    /**
     * Sets the fill color for the generated legend items.
     *
     * @param g the graphics context for drawing the symbol.
     * @param item the data describing the legend item to which this symbol belongs.
     */
    public void setFillGraphics(Graphics g, JCLegendItem item) {
        // itemInfo holds the color given to createLegendItem, so for a title item this passes
        // null.
        g.setColor((Color)item.itemInfo);
    }

    /**
     * Get a title string for the generated legend.
     *
     * @return the title string for the legend.
     */
    public String getLegendTitle() {
        return legendTitle;
    }

    /**
     * Sets a title for the generated legend.  This string can be null
     * in which case no title is used.
     *
     * @param title the title string or null.
     */
    public void setLegendTitle(String title) {
        legendTitle = title;
    }
}
