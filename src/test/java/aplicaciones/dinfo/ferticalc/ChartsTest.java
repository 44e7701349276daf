/*
 * Checks the three charts built from the worked example of five boxes with values 1 to 5, pass
 * distance 3 and box size 0.5. It covers the overlapped passes chart with its colours, limit line
 * and figures, and the distribution chart with its mean line. It also checks the CV curves against
 * working width, and that a tap on a bar puts its value in the marker.
 */
package aplicaciones.dinfo.ferticalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class ChartsTest extends AppTestBase {

    /**
     * Reads each entry's y value in order, so the whole data set can be compared in one array
     * assertion.
     */
    private static float[] values(List<? extends Entry> entries) {
        float[] values = new float[entries.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = entries.get(i).getVal();
        }
        return values;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void overlappedPassesChartSumsTheOverlapsAndShowsItsFigures() {
        start();
        enterWorkedExample();
        BarChart chart = view(R.id.grafico_barra);
        BarDataSet bars = chart.getData().getDataSets().get(0);
        // Three copies of 1..5 start every 3 boxes, so positions 3 and 4 add 4+1 and 5+2, giving 5
        // and 7, and positions 6 and 7 repeat this.
        assertArrayEquals(new float[] {1, 2, 3, 5, 7, 3, 5, 7, 3, 4, 5}, values(bars.getEntries()), 0f);
        int green = color(R.color.greenlight), orange = color(R.color.orangelight);
        int blue = color(R.color.bluelight), red = color(R.color.redLigth);
        // Green, blue and red mark what only the first, middle and last pass cover; orange marks
        // the overlaps.
        assertArrayEquals(new int[] {green, green, green, orange, orange, blue, orange, orange, red, red, red}, bars.getColors());
        assertEquals(5f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
        assertEquals(1, chart.getAxisLeft().getLimitLines().size());
        // Over bars 2 to 7 (3,5,7,3,5,7) the mean is 5 and the squares of the deviations sum to
        // 16, so the sample deviation is sqrt(16/5)=1.789 and the CV is 1.789/5=35.78%; the width
        // is 3 boxes × 0.5.
        assertEquals("5.00", text(R.id.TVMedia));
        assertEquals("1.50", text(R.id.TVAnchoTrabajo));
        assertEquals("35.78", text(R.id.TVCoefVariacion));

        ((CheckBox) view(R.id.CBPasadasAlternadas)).setChecked(true);
        bars = ((BarChart) view(R.id.grafico_barra)).getData().getDataSets().get(0);
        // Alternating reverses the middle pass to 5..1, so position 3 sums 4+5=9 and position 6
        // sums 2+1=3.
        assertArrayEquals(new float[] {1, 2, 3, 9, 9, 3, 3, 3, 3, 4, 5}, values(bars.getEntries()), 0f);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void distributionChartHasOneBarPerBoxAndTheMeanLine() {
        start();
        enterWorkedExample();
        BarChart chart = view(R.id.grafico_normal);
        assertArrayEquals(new float[] {1, 2, 3, 4, 5}, values(chart.getData().getDataSets().get(0).getEntries()), 0f);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), chart.getData().getXVals());
        // The mean line sits at (1+2+3+4+5)/5 = 3.
        assertEquals(3f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
    }

    @Test
    public void cvChartHasFourCurvesFromTheOriginAgainstWorkingWidth() {
        start();
        enterWorkedExample();
        LineChart chart = view(R.id.grafico_cv);
        // Each x label is a pass distance of 0 to 5 boxes times the box size 0.5.
        assertEquals(Arrays.asList("0", "0.5", "1.0", "1.5", "2.0", "2.5"), chart.getData().getXVals());
        List<LineDataSet> curves = chart.getData().getDataSets();
        String[] legends = {"Continuo", "Alternado", "Alternado izquierda", "Alternado derecha"};
        assertEquals(legends.length, curves.size());
        for (int i = 0; i < legends.length; i++) {
            LineDataSet curve = curves.get(i);
            assertEquals(legends[i], curve.getLabel());
            assertEquals(6, curve.getEntries().size());
            assertEquals(0f, curve.getEntries().get(0).getVal(), 0f);
            assertEquals(5, curve.getEntries().get(5).getXIndex());
        }
        // Pass distance 3 continuous: the same CV as the overlapped passes chart.
        assertEquals(35.777f, curves.get(0).getEntries().get(3).getVal(), 0.001f);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tappingABarShowsItsValueInTheMarker() {
        start();
        enterWorkedExample();
        ((TabLayout) view(R.id.tab_layout)).getTabAt(2).select();
        // Runs the pending main-looper work so the selected page is laid out and the chart has a
        // real size for the tap position.
        shadowOf(Looper.getMainLooper()).idle();
        BarChart bars = view(R.id.grafico_barra);
        // Eleven bars side by side: the middle of the fifth one, whose overlap sums to 7.
        float x = bars.getWidth() * 4.5f / 11, y = bars.getHeight() / 2f;
        bars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The marker shows the tapped bar's float value, here 5+2 from the overlap.
        assertEquals("7.0", ((TextView) bars.getMarkerView().findViewById(R.id.tvContent)).getText().toString());
    }
}
