package aplicaciones.dinfo.ferticalc;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Muestra los valores del gráfico con dos decimales, como los textos del gráfico de barras.
 */
public class MyValueFormatter implements ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("####0.00");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
