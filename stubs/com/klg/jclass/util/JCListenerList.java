/*
 * Stand-in for the outside utility package com.klg.jclass.util, written from this project's
 * callers (JCGauge's pick listeners, JCNeedle's change listeners); not the maker's code.
 */
package com.klg.jclass.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A list of listeners, kept by its owner in a field that starts as null.
 * The static methods return the list that the owner stores back.
 */
public class JCListenerList implements Serializable {
    static final long serialVersionUID = 1L;

    /**
     * The listeners, in the order they were added.
     */
    protected Vector listeners = new Vector();

    /**
     * Adds a listener, making the list when given null.
     *
     * @return the list to store back
     */
    public static JCListenerList add(JCListenerList list, Object listener) {
        if (list == null) {
            list = new JCListenerList();
        }
        list.listeners.addElement(listener);
        return list;
    }

    /**
     * Removes a listener; a listener not in the list is ignored.
     *
     * @return the list to store back
     */
    public static JCListenerList remove(JCListenerList list, Object listener) {
        if (list != null) {
            list.listeners.removeElement(listener);
        }
        return list;
    }

    /**
     * Returns the listeners in the order added, empty for a null list. The enumeration runs over
     * a copy, so a listener may remove itself while it is being called.
     */
    public static Enumeration elements(JCListenerList list) {
        if (list == null) {
            return new Vector().elements();
        }
        return ((Vector) list.listeners.clone()).elements();
    }
}
