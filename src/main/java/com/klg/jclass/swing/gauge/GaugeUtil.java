package com.klg.jclass.swing.gauge;

import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * Utility support routines for the design and manipulation of the JClass
 * Gauge.
 *
 */
public class GaugeUtil {

    /**
     * Convert a real value of a scale into an angle
     */
    public static double valueToAngle(double value, double minValue, double maxValue,
                                      double startAngle, double stopAngle) {
        // if angles are the same or startAngle is greater than stopAngle
        if (startAngle >= stopAngle) {
            // A stop angle at or below the start means the arc wraps past 0. For example, 270 to
            // 90 becomes 270 to 450, a 180 degree span, and equal angles become a full turn.
            stopAngle += 360.0;
        }

        // Example: value 50 on a 0..100 scale swept from 0 to 180 degrees gives 180 / 100 * 50 + 0
        // = 90. Expects maxValue and minValue to differ.
        return normalizeAngle((stopAngle - startAngle) / (Math.max(maxValue, minValue) -
                                 Math.min(minValue, maxValue)) * (value -
                                 minValue) + startAngle);
    }

    /**
     * Convert a point on the component into an angle on the gauge.
     */
    public static double pointToAngle(double xpoint, double ypoint, double cx, double cy) {
        // flip y axis since screen y grows downwards
        double x = xpoint - cx;
        double y = ypoint - cy;

        // if xpoint = centerx return 90 or -90
        double a = y < 0 ? Math.PI / 2 : -Math.PI / 2;
        // atan2 gives -180..180 degrees and the result is not normalized. Example: a point 10
        // right of and 10 above the center gives 45.
        a = Math.abs(x) > 0 ? Math.atan2(-y, x) : a;

        return fromRadians(a);
    }

    /**
     * Convert an angle on the gauge into an absolute value for the scale.
     */
    public static double angleToValue(double angle, double min, double max,
                                      double startAngle, double stopAngle) {
        if (startAngle >= stopAngle) {
            stopAngle += 360.0;
            // An angle past 0 on a sweep that wraps is moved up a turn with the stop angle.
            if (angle < startAngle) {
                angle += 360.0;
            }
        }

        // Example: angle 90 on a 0..180 degree sweep over 0..100 gives 50. Other than that, the
        // angle is not normalized first, so an angle outside the sweep maps to a value outside
        // min..max.
        return (Math.max(max, min) - Math.min(min, max)) / (stopAngle -
                startAngle) * (angle - startAngle) + Math.min(min, max);
    }

    /**
     * Calculate the smallest difference between angles.
     */
    public static double distanceBetweenAngles(double angle1, double angle2) {
        double d = Math.abs(angle1 - angle2);

        // Takes the shorter way round: 350 and 10 give d = 340, so 20 is returned. Assumes both
        // angles lie within 0..360.
        return Math.abs(360.0 - d) < d ? Math.abs(360.0 - d) : d;
    }

    /**
     * Return the length of the arc based on the start and stop angle of
     * the arc.
     */
    public static double arcAngle(double startAngle, double stopAngle) {
        double arc = 0.0;

        if (startAngle == stopAngle) {
            // Equal angles mean a full circle, not an empty arc.
            arc = 360.0;
        } else if (startAngle < stopAngle) {
            arc = stopAngle - startAngle;
        } else {
            // the arc wraps past 360
            arc = stopAngle + 360.0 - startAngle;
        }

        return arc;
    }

    /**
     * Normalize an angle so that it covers 0 <= a < 360
     */
    public static double normalizeAngle(double angle) {
        // Example: 720 becomes 0 and -30 becomes 330.
        while (angle >= 360.0) {
            angle -= 360.0;
        }
        while (angle < 0.0) {
            angle += 360.0;
        }
        return angle;
    }

    /**
     * Convert from degrees to radians
     */
    public static double toRadians(double degrees) {
        return degrees * (Math.PI / 180.0);
    }

    /**
     * Convert from radians to degrees
     */
    public static double fromRadians(double radians) {
        return radians * (180.0 / Math.PI);
    }

    /**
     * Return a rectangle containing a list of extrema
     */
    public static Rectangle getExtrema(Polygon poly) {
        Rectangle r = poly.getBounds();

        // The width and height fields of the result hold the right and bottom edge coordinates,
        // not sizes.
        return new Rectangle(r.x, r.y, r.x + r.width, r.y + r.height);
    }

     /**
     * Scale a polygon by a given ratio
     */
    public static Polygon scale(Polygon poly, double xRatio, double yRatio) {
        Polygon poly1 = new Polygon();
        int[] xPoints = poly.xpoints;
        int[] yPoints = poly.ypoints;

        for (int i = 0; i < poly.npoints; i++) {
            // The int cast truncates toward zero, so a scaled point can be off by up to one pixel.
            poly1.addPoint((int) (xPoints[i] * xRatio),
                           (int) (yPoints[i] * yRatio));
        }

        return poly1;
    }

    /**
     * Rotate a polygon
     */
    public static Polygon rotate(Polygon poly, double angle) {
        Polygon poly1 = new Polygon();
        int[] xPoints = poly.xpoints;
        int[] yPoints = poly.ypoints;
        angle = toRadians(angle);

        double sinTheta = Math.sin(angle);
        double cosTheta = Math.cos(angle);
        int x;
        int y;

        for (int i = 0; i < poly.npoints; i++) {
            x = xPoints[i];
            y = yPoints[i];
            // Rotates counterclockwise as seen on screen with y growing downwards: (1, 0) rotated
            // by 90 becomes (0, -1). Results truncate to int.
            poly1.addPoint((int) (x * cosTheta + y * sinTheta),
                           (int) (y * cosTheta - x * sinTheta));
        }

        return poly1;
    }
    
     /**
     * Translate a polygon
     */
    public static Polygon translate(Polygon poly, int x, int y) {
        // Builds a new polygon and leaves the input unchanged.
        Polygon p = new Polygon();
        
        for(int i = 0; i < poly.npoints; i++) {
            p.addPoint(poly.xpoints[i] + x, poly.ypoints[i] + y);
        }

        return p;
    }
}
