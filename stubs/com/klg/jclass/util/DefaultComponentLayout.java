/*
 * Stand-in for the outside utility package com.klg.jclass.util, written from this project's
 * callers (set on JCGauge in init()); not the maker's code.
 */
package com.klg.jclass.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.JComponent;

/**
 * Lays out a DefaultComponentLayoutUser: a visible header across the top and a visible footer
 * across the bottom, each at its preferred height; a visible legend on the right at its preferred
 * size, centred between them; the component area takes what is left. A hidden child takes no
 * room. Layout hints replace the computed inset of a side.
 */
public class DefaultComponentLayout implements LayoutManager, Serializable {
    static final long serialVersionUID = 1L;

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    /**
     * The area's preferred size with the visible header, footer and legend around it.
     */
    public Dimension preferredLayoutSize(Container parent) {
        DefaultComponentLayoutUser user = (DefaultComponentLayoutUser) parent;
        Dimension area = preferred(user.getComponentArea());
        Dimension header = preferred(user.getHeader());
        Dimension footer = preferred(user.getFooter());
        Dimension legend = preferred(user.getLegend());
        Insets ins = parent.getInsets();

        int width = Math.max(area.width + legend.width, Math.max(header.width, footer.width));
        int height = Math.max(area.height, legend.height) + header.height + footer.height;
        return new Dimension(width + ins.left + ins.right, height + ins.top + ins.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        DefaultComponentLayoutUser user = (DefaultComponentLayoutUser) parent;
        Insets ins = parent.getInsets();
        int width = parent.getWidth();
        int height = parent.getHeight();
        int right = width - ins.right;
        int bottom = height - ins.bottom;
        int top = ins.top + preferred(user.getHeader()).height;
        int below = bottom - preferred(user.getFooter()).height;
        Dimension legend = preferred(user.getLegend());

        place(user, user.getHeader(), parent,
              new Rectangle(ins.left, ins.top, right - ins.left, top - ins.top));
        place(user, user.getFooter(), parent,
              new Rectangle(ins.left, below, right - ins.left, bottom - below));
        place(user, user.getLegend(), parent,
              new Rectangle(right - legend.width, top + (below - top - legend.height) / 2,
                            legend.width, legend.height));
        place(user, user.getComponentArea(), parent,
              new Rectangle(ins.left, top, right - legend.width - ins.left, below - top));
    }

    /**
     * The preferred size of a visible child, and no room for a hidden or missing one.
     */
    protected Dimension preferred(JComponent comp) {
        if (comp == null || !comp.isVisible()) {
            return new Dimension(0, 0);
        }
        return comp.getPreferredSize();
    }

    /**
     * Sets a visible child's bounds, each side's inset from the parent's edge taken from the
     * child's hints where one is given. A hidden child gets no size, so that its old bounds do
     * not catch the points of the others.
     */
    protected void place(DefaultComponentLayoutUser user, JComponent comp, Container parent,
                         Rectangle r) {
        if (comp == null) {
            return;
        }
        if (!comp.isVisible()) {
            comp.setBounds(0, 0, 0, 0);
            return;
        }
        int left = r.x;
        int top = r.y;
        int right = parent.getWidth() - r.x - r.width;
        int bottom = parent.getHeight() - r.y - r.height;
        Rectangle hints = user.getLayoutHints(comp);
        if (hints != null) {
            if (hints.x != Integer.MAX_VALUE) left = hints.x;
            if (hints.y != Integer.MAX_VALUE) top = hints.y;
            if (hints.width != Integer.MAX_VALUE) right = hints.width;
            if (hints.height != Integer.MAX_VALUE) bottom = hints.height;
        }
        comp.setBounds(left, top, Math.max(0, parent.getWidth() - left - right),
                       Math.max(0, parent.getHeight() - top - bottom));
    }
}
