/*
 * Stand-in for the outside utility package com.klg.jclass.util.legend, written from this
 * project's callers (JCGauge and DefaultLegendPopulatorRenderer); not the maker's code.
 */
package com.klg.jclass.util.legend;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.List;

/**
 * A legend that places its items in a grid: each inner list of the populator is a column, and
 * each item in it a row.
 */
public class JCGridLegend extends JCLegend {
    static final long serialVersionUID = 1L;

    protected Dimension arrange(List columns, Graphics g) {
        Insets ins = getInsets();
        int width = 0;
        int height = 0;
        for (int c = 0; c < columns.size(); c++) {
            List column = (List) columns.get(c);
            int columnWidth = 0;
            int y = 0;
            for (int r = 0; r < column.size(); r++) {
                JCLegendItem item = (JCLegendItem) column.get(r);
                Dimension size = getItemSize(item);
                if (g != null) {
                    drawItem(g, item, ins.left + width, ins.top + y);
                }
                columnWidth = Math.max(columnWidth, size.width);
                y += size.height + (r < column.size() - 1 ? GAP : 0);
            }
            width += columnWidth + (c < columns.size() - 1 ? GAP : 0);
            height = Math.max(height, y);
        }
        return new Dimension(width, height);
    }
}
