/*
 * Shows the box values as a bar chart with a mean line, along with the coefficient of variation,
 * the mean and the working width. graficar formats the shared box data through MyCommonFunctions,
 * computes statistics over the resulting CV series with Statistics, and passes the chart values
 * and colours to dibujarGraficoBarra, which builds the MPAndroidChart data set. If graficar runs
 * before the view exists, it only stores its arguments in fields, and onCreateView replays the
 * call once the layout is inflated. Callers may therefore call graficar before or after the
 * fragment is shown.
 */
package aplicaciones.dinfo.ferticalc;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A simple {@link Fragment} subclass que muestra el gráfico de barras de las cajas.
 */
public class GraficoBarraFragment extends Fragment {

    private TextView buttonVerGrafSuperpuestos;

    private TextView buttonVerResumenCoeficientes;

    private TextView ButtonVerNormal;

    private BarChart bChart;

    /**
     * Zero means no draw is pending; graficar sets this field and the three below it only when it
     * is called before the view exists.
     */
    private int distanciaPasadas = 0;

    private String[] arrayDistancias;

    private Float distanciaEntreCajas;

    private Float medidaDeCaja;

    private DatosEntradaDto datosEntradaDto;

    private View fragmentView;

    private Typeface mTf;

    public GraficoBarraFragment() {
        // Required empty public constructor

        distanciaPasadas = 0;
        arrayDistancias = new String[0];
        distanciaEntreCajas = 0f;
        medidaDeCaja = 0f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_grafico_barra, container, false);

        // The replay needs both a nonzero pass distance and a non-empty distance array. It reads
        // the current DatosEntradaDto instance and the alternating-passes preference at that
        // moment, not a stored dto or flag.
        if (distanciaPasadas != 0) {
            if (arrayDistancias.length > 0) {
                graficar(DatosEntradaDto.getInstance(), distanciaPasadas, arrayDistancias, distanciaEntreCajas, medidaDeCaja, MySharedPreferences.getInstance(getActivity().getApplicationContext()).getValue("pasadas_alternadas_param", false));
            }
        }
        return fragmentView;
    }

    public void graficar(DatosEntradaDto datosEntradaDto, Integer distPasadas, String[] arrDistancias, Float distEntreCajas, Float medidaDeCaja, boolean pasadasAlternadas) {

        // The dto reference is kept even when there is no view yet and nothing is drawn.
        this.datosEntradaDto = datosEntradaDto;

        try {
            if (fragmentView != null) {
                if (this.datosEntradaDto != null) {

                    //Formatear los datos según la distancia entre pasadas
                    MyCommonFunctions.getInstance(fragmentView.getContext());

                    // The second argument is the box count minus the pass distance; for example,
                    // 20 boxes with distPasadas 8 gives 12. The returned table holds the chart
                    // values under "Datos" and the per-bar colours under "Colores".
                    Hashtable<String, Object> ht = MyCommonFunctions.formatearDto(this.datosEntradaDto, this.datosEntradaDto.getValoresEntrada().length - distPasadas, pasadasAlternadas);
                    Float[] arrData = (Float[]) ht.get("Datos");
                    int[] arrColores = (int[]) ht.get("Colores");

                    MyCommonFunctions.getInstance(fragmentView.getContext());
                    double[] dataCV = MyCommonFunctions.arrCalculoCV(this.datosEntradaDto, distPasadas, arrData);

                    // The mean and standard deviation come from the CV series, not from arrData
                    // directly, and the chart's mean line uses that same mean.
                    Statistics stats = new Statistics(dataCV);

                    bChart = (BarChart) fragmentView.findViewById(R.id.grafico_barra);

                    dibujarGraficoBarra(arrData, arrColores, (float) stats.getMean());

                    //Recuperar los text views
                    TextView TVCoefVariacion = (TextView) fragmentView.findViewById(R.id.TVCoefVariacion);
                    TextView TVMedia = (TextView) fragmentView.findViewById(R.id.TVMedia);
                    TextView TVAnchoTrabajo = (TextView) fragmentView.findViewById(R.id.TVAnchoTrabajo);
                    //Formatos
                    DecimalFormat df = new DecimalFormat("####0.00");

                    //Y setear los valores
                    if (stats.getStdDev() > 0) {
                        // Coefficient of variation as a percentage: a deviation of 0.5 over a mean
                        // of 2.0 gives 25.00. With a zero deviation the else branch shows 0.00 and
                        // the division is skipped.
                        TVCoefVariacion.setText(df.format((stats.getStdDev() / stats.getMean()) * 100.0));
                    } else {
                        TVCoefVariacion.setText(df.format(stats.getStdDev()));
                    }

                    TVMedia.setText(df.format(stats.getMean()));
                    // Uses the medidaDeCaja parameter, which shadows the field: a box size of 0.5
                    // times 10 passes shows 5.00.
                    TVAnchoTrabajo.setText(df.format(medidaDeCaja * distPasadas));
                }
            } else {
                //Sin vista todavía: guardar los parámetros para graficar al crearla
                this.distanciaPasadas = distPasadas;
                this.arrayDistancias = arrDistancias;
                this.distanciaEntreCajas = distEntreCajas;
                this.medidaDeCaja = medidaDeCaja;
            }
        } catch (Exception e) {
            // Any failure while formatting, computing statistics or drawing is reported as a long
            // toast with the exception message instead of propagating to the caller.
            Toast.makeText(fragmentView.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void dibujarGraficoBarra(Float[] arrData, int[] arrColores, float media) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();

        // Each bar sits at an x equal to its index and is labelled from 1, so three values give
        // the labels 1, 2 and 3.
        for (int index = 0; index < arrData.length; index++) {
            entries.add(new BarEntry(arrData[index], index));
            labels.add(Integer.toString(index + 1));
        }

        BarDataSet dataset = new BarDataSet(entries, getResources().getString(R.string.peso_cajas));

        //Ocultar los valores encima de los bars default
        dataset.setDrawValues(false);

        //Colores por caja
        if (arrColores != null)
            dataset.setColors(arrColores);

        BarData data = new BarData(labels, dataset);

        // The mean line is drawn only for a nonzero mean. Removing existing lines first keeps a
        // single line across redraws, and none from an earlier draw.
        YAxis leftAxis = bChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        if (media != 0) {
            //Establecer línea límite
            LimitLine lineaMedia = new LimitLine(media);
            leftAxis.addLimitLine(lineaMedia);
        }

        //Borrar legend
        Legend l = bChart.getLegend();
        l.setEnabled(false);

        bChart.setDescription("Eje y: peso de cajas");

        MyCustomMarkerView mv = new MyCustomMarkerView(fragmentView.getContext(), R.layout.my_custom_marker_view);
        // Set the marker to the chart
        bChart.setMarkerView(mv);

        bChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        bChart.setData(data);
        bChart.animateXY(1000, 1000);  // animate horizontal and vertical values
        // invalidate makes the chart redraw with the data and settings applied above.
        bChart.invalidate();
    }
}
