/*
 * Layout manager that centres each child on a point given in polar terms from a circular gauge.
 * Constraints and components live in two parallel vectors, which add and remove keep at matching
 * indexes. layoutContainer takes the radius from the first constraint's gauge and turns each
 * child's angle and extent into a point around a centre at (r, r). It shifts that point by the
 * gauge's arc bounds origin and sets the child there at its preferred size. Preferred and minimum
 * sizes are simply the parent's current size.
 */
package com.klg.jclass.swing.gauge;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.Vector;

public class RadialLayout implements LayoutManager2, Serializable
{
    static final long serialVersionUID = 8772258211616976492L;
    protected Vector constraints;
    protected Vector components;

    public RadialLayout() {
        this.constraints = new Vector();
        this.components = new Vector();
    }

    @Override
    public void addLayoutComponent(final Component comp, final Object constraint) {
        // The name-based overload passes null, so adding through it always throws.
        if (constraint == null) {
            throw new RuntimeException("RadialConstraint cannot be null");
        }
        // Any object is accepted here, but layoutContainer casts each one to RadialConstraint.
        this.constraints.addElement(constraint);
        this.components.addElement(comp);
    }

    @Override
    public float getLayoutAlignmentX(final Container target) {
        return 1.0f;
    }

    @Override
    public float getLayoutAlignmentY(final Container target) {
        return 1.0f;
    }

    @Override
    public void invalidateLayout(final Container target) {
    }

    @Override
    public Dimension maximumLayoutSize(final Container target) {
        return null;
    }

    @Override
    public void addLayoutComponent(final String name, final Component comp) {
        this.addLayoutComponent(comp, null);
    }

    @Override
    public void removeLayoutComponent(final Component comp) {
        // Unregistered components are ignored; removing at the same index from both vectors keeps
        // them aligned.
        final int index = this.components.indexOf(comp);
        if (index != -1) {
            this.constraints.removeElementAt(index);
            this.components.removeElementAt(index);
        }
    }

    @Override
    public Dimension preferredLayoutSize(final Container parent) {
        return parent.getSize();
    }

    @Override
    public Dimension minimumLayoutSize(final Container parent) {
        return parent.getSize();
    }

    @Override
    public void layoutContainer(final Container parent) {
        // With nothing registered, children are left where they are.
        if (this.components.size() > 0) {
            final Insets insets = parent.getInsets();
            final int ncomponents = parent.getComponentCount();
            final Dimension size = parent.getSize();
            size.width -= insets.left + insets.right;
            size.height -= insets.top + insets.bottom;
            // Every child is placed against the scale of the first constraint's gauge.
            final JCCircularScale scale = ((RadialConstraint)this.constraints.elementAt(0)).getGauge().getScale();
            final double r = scale.getRadius();
            for (int i = 0; i < ncomponents; ++i) {
                final Component comp = parent.getComponent(i);
                // Each child must have been registered; otherwise indexOf gives -1 and elementAt
                // throws.
                final RadialConstraint rc = (RadialConstraint)this.constraints.elementAt(this.components.indexOf(comp));
                final double radius = r * rc.getExtent();
                int x = 0;
                int y = 0;
                final int w = comp.getPreferredSize().width;
                final int h = comp.getPreferredSize().height;
                // An extent of Double.MAX_VALUE leaves the child at (0, 0).
                if (rc.getExtent() != Double.MAX_VALUE) {
                    final double angle = rc.getAngle();
                    double stAngle = angle;
                    // On a JCCircularTick parent, angles count from the scale's start angle.
                    if (parent instanceof JCCircularTick) {
                        stAngle += scale.getStartAngle();
                    }
                    final double rads = GaugeUtil.toRadians(stAngle);
                    // Screen y grows downward, so the sine is subtracted; with r 100, extent 0.8
                    // and angle 90, the point is (100, 20).
                    final int x2 = (int)r + (int)(radius * Math.cos(rads));
                    final int y2 = (int)r - (int)(radius * Math.sin(rads));
                    final int x3 = x2 + ((JCCircularGauge)rc.getGauge()).getArcBounds().x;
                    final int y3 = y2 + ((JCCircularGauge)rc.getGauge()).getArcBounds().y;
                    // Centring uses the child's current size, while setBounds applies its
                    // preferred size.
                    x = x3 - comp.getSize().width / 2;
                    y = y3 - comp.getSize().height / 2;
                }
                comp.setBounds(x, y, w, h);
            }
        }
    }

    @Override
    public String toString() {
        return this.getClass().getName();
    }
}
