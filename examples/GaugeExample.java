/*
 * Builds a window holding a circular gauge bean whose needle follows clicks and drags. Green and
 * red ranges are listed in the gauge's legend. The header shows the needle value rounded to a
 * whole number: it is set once at start-up and again each time the first needle's change listener
 * fires. Each pick is printed to standard output. All of this runs on the Swing event thread.
 */
import com.klg.jclass.swing.gauge.JCCircularRange;
import com.klg.jclass.swing.gauge.JCGaugePickEvent;
import com.klg.jclass.swing.gauge.JCGaugePickListener;
import com.klg.jclass.swing.gauge.JCNeedle;
import com.klg.jclass.swing.gauge.beans.JCCircularGaugeBean;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows a circular gauge whose needle follows clicks and drags.
 * Run with: java -cp target/classes examples/GaugeExample.java
 */
public class GaugeExample {
    public static void main(String[] args) {
        // Swing components are created and shown on the event dispatch thread, so the whole setup
        // runs inside this Runnable.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final JCCircularGaugeBean gauge = new JCCircularGaugeBean();
                gauge.setNeedleInteractionType(JCCircularGaugeBean.INTERACTION_CLICK_DRAG);

                // Arguments are colour, scale, start and end value, then inner and outer fraction
                // of the radius: values 0 to 30 are drawn between 0.55 and 0.7 of the radius.
                JCCircularRange low = new JCCircularRange(Color.green, gauge.getScale(), 0, 30, 0.55, 0.7);
                low.setRangeName("Low");
                JCCircularRange high = new JCCircularRange(Color.red, gauge.getScale(), 80, 100, 0.55, 0.7);
                high.setRangeName("High");
                gauge.addRange(low);
                gauge.addRange(high);
                gauge.getLegend().setVisible(true);

                final JLabel header = (JLabel) gauge.getHeader();
                // The listener below fires only on later changes, so the starting value has to be
                // written here.
                header.setText("Value: " + Math.round(gauge.getNeedleValue()));
                header.setVisible(true);

                JCNeedle needle = (JCNeedle) gauge.getNeedles().firstElement();
                needle.addChangeListener(new ChangeListener() {
                    public void stateChanged(ChangeEvent e) {
                        header.setText("Value: " + Math.round(gauge.getNeedleValue()));
                    }
                });
                gauge.addPickListener(new JCGaugePickListener() {
                    public void pick(JCGaugePickEvent e) {
                        // A null event marks a pick that gave no value.
                        System.out.println(e == null ? "pick: off the scale" : "pick: " + e.getValue());
                    }
                });

                JFrame frame = new JFrame("Gauge");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(gauge);
                frame.setSize(400, 340);
                frame.setVisible(true);
            }
        });
    }
}
