/*
 * Stand-in for the outside utility package com.klg.jclass.util.legend, written from this
 * project's callers (JCGauge and DefaultLegendPopulatorRenderer); not the maker's code.
 */
package com.klg.jclass.util.legend;

import java.awt.FontMetrics;
import java.util.List;

/**
 * Supplies the items a legend shows.
 */
public interface JCLegendPopulator {

    /**
     * Returns a List of Lists of JCLegendItem, measured with the given metrics.
     */
    List getLegendItems(FontMetrics fm);
}
