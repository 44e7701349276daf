/* Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what it is handed and draws nothing. */
package com.github.mikephil.charting.formatter;

/** Turns a chart value into the text shown for it. */
public interface ValueFormatter {

    String getFormattedValue(float value);
}
