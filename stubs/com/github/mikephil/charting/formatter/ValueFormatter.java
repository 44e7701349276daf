/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it draws what it is handed plainly and shows the marker on a tap. */
package com.github.mikephil.charting.formatter;

/** Turns a chart value into the text shown for it. */
public interface ValueFormatter {

    String getFormattedValue(float value);
}
