/*
 * Stand-in for the outside utility package com.klg.jclass.util.legend, written from this
 * project's callers (JCGauge and DefaultLegendPopulatorRenderer); not the maker's code.
 */
package com.klg.jclass.util.legend;

import java.awt.Dimension;

/**
 * One entry of a legend: a symbol beside its text.
 */
public class JCLegendItem {

    /**
     * The size of the symbol.
     */
    public Dimension symbolDim;

    /**
     * The size of the text.
     */
    public Dimension textDim;

    /**
     * What the item shows, drawn as text.
     */
    public Object contents;

    /**
     * How the item is drawn, for the renderer's use.
     */
    public int drawType;

    /**
     * The renderer's own data for the item.
     */
    public Object itemInfo;
}
