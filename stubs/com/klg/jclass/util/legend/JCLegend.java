/*
 * Stand-in for the outside utility package com.klg.jclass.util.legend, written from this
 * project's callers (JCGauge and DefaultLegendPopulatorRenderer); not the maker's code.
 */
package com.klg.jclass.util.legend;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * A component that shows the items of its populator, drawn through its renderer. Subclasses
 * decide where each item stands.
 */
public abstract class JCLegend extends JComponent {
    static final long serialVersionUID = 1L;

    /**
     * The space between a symbol and its text, and between items.
     */
    protected static final int GAP = 4;

    protected JCLegendPopulator populator;
    protected JCLegendRenderer renderer;

    /**
     * The side of the square symbol, in pixels.
     */
    protected int symbolSize = 10;

    public int getSymbolSize() {
        return symbolSize;
    }

    public void setLegendPopulator(JCLegendPopulator populator) {
        this.populator = populator;
        revalidate();
        repaint();
    }

    public void setLegendRenderer(JCLegendRenderer renderer) {
        this.renderer = renderer;
        repaint();
    }

    /**
     * Places the items inside the insets, drawing each one when g is not null.
     *
     * @param columns the populator's List of Lists of JCLegendItem
     * @param g the graphics to draw on, or null to measure only
     * @return the size the items take, insets left out
     */
    protected abstract Dimension arrange(List columns, Graphics g);

    /**
     * Returns the populator's items in the legend's font.
     */
    protected List getItems() {
        if (populator == null) {
            return new Vector();
        }
        return populator.getLegendItems(getFontMetrics(getFont()));
    }

    /**
     * Returns the size of one item: its symbol (none for a title item), a gap and its text.
     */
    protected Dimension getItemSize(JCLegendItem item) {
        if (renderer.isTitleItem(item)) {
            return new Dimension(item.textDim);
        }
        return new Dimension(item.symbolDim.width + GAP + item.textDim.width,
                             Math.max(item.symbolDim.height, item.textDim.height));
    }

    /**
     * Draws one item with its top left corner at x, y.
     */
    protected void drawItem(Graphics g, JCLegendItem item, int x, int y) {
        Dimension size = getItemSize(item);
        Graphics ig = g.create(x, y, size.width, size.height);
        int textX = 0;
        if (!renderer.isTitleItem(item)) {
            int symbolY = (size.height - item.symbolDim.height) / 2;
            renderer.setFillGraphics(ig, item);
            ig.fillRect(0, symbolY, item.symbolDim.width, item.symbolDim.height);
            ig.setColor(renderer.getOutlineColor(item));
            ig.drawRect(0, symbolY, item.symbolDim.width - 1, item.symbolDim.height - 1);
            textX = item.symbolDim.width + GAP;
        }
        renderer.drawLegendItemSymbol(ig, getFont(), item);
        FontMetrics fm = ig.getFontMetrics(getFont());
        ig.setFont(getFont());
        ig.setColor(getForeground());
        ig.drawString(String.valueOf(item.contents), textX,
                      (size.height - item.textDim.height) / 2 + fm.getAscent());
        renderer.drawLegendItem(ig, getFont(), item);
        ig.dispose();
    }

    /**
     * The size that fits all the items, unless one has been set.
     */
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        Dimension d = arrange(getItems(), null);
        Insets ins = getInsets();
        return new Dimension(d.width + ins.left + ins.right, d.height + ins.top + ins.bottom);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        arrange(getItems(), g);
    }
}
