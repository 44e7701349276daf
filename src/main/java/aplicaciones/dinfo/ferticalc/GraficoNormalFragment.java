package aplicaciones.dinfo.ferticalc;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * {@link Fragment} subclass.
 */
public class GraficoNormalFragment extends Fragment {

    private View fragmentView;
    private BarChart bChart;
    private DatosEntradaDto datosEntradaDto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Inflate the layout for this fragment
        this.fragmentView = inflater.inflate(R.layout.fragment_grafico_normal, container, false);

        // Draws from the singleton when the view is created. Any earlier graficar call did
        // nothing, because there was no view yet.
        this.graficar(DatosEntradaDto.getInstance());

        return this.fragmentView;
    }

    /**
     * Configura el grafico de barras con los datos ingresados
     *
     * @param datosEntradaDto
     */
    public void graficar(DatosEntradaDto datosEntradaDto) {

        this.datosEntradaDto = datosEntradaDto;

        try {

            // A call made before the view exists is dropped. onCreateView redraws from the
            // singleton later.
            if( (fragmentView != null) && (this.datosEntradaDto != null) ) {

                // Calculo estadisticas
                Statistics statsDistribucionDepositada = new Statistics(this.datosEntradaDto.getValoresEntrada());

                // Obtengo el grafico
                bChart = (BarChart) fragmentView.findViewById(R.id.grafico_normal);
                // Passing null colors leaves the data set with the library's default colors.
                dibujarGraficoBarra(this.datosEntradaDto.getValoresEntrada(), null, statsDistribucionDepositada.getMeanAsFloat());

            }

        } catch (Exception ex) {
            Toast.makeText(fragmentView.getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Dibuja el grafico de barras con los datos calculados
     * @param arrData
     * @param arrColores
     * @param media
     */
    private void dibujarGraficoBarra(Float[] arrData, int[] arrColores, float media){

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> labels = new ArrayList<String>();

        for (int i = 0; i < arrData.length; i++) {

            entries.add(new BarEntry(arrData[i], i));
            // Bars use 0-based x indexes but 1-based labels, so boxes read 1..N.
            labels.add(Integer.toString(i+1));

        }

        BarDataSet dataset = new BarDataSet(entries, getResources().getString(R.string.peso_cajas));

        if(arrColores!=null) {

            dataset.setColors(arrColores);

        }

        BarData data = new BarData(labels, dataset);

        // A mean of 0 adds no line. Clearing first keeps repeated redraws from stacking mean
        // lines, and a line from an earlier draw from staying.
        YAxis leftAxis = this.bChart.getAxisLeft();

        leftAxis.removeAllLimitLines();

        if(media != 0) {
            // Seteo la línea de la media
            LimitLine lineaMedia = new LimitLine(media);

            leftAxis.addLimitLine(lineaMedia);
        }

        this.bChart.setDescription("");

        // Seteo el eje X al pie
        this.bChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        this.bChart.setData(data);

        // The 1000 ms animation on both axes replays on every redraw.
        this.bChart.animateXY(1000, 1000);

        // Invalido el gráfico para que se vaya actualizando
        this.bChart.invalidate();

        return;
    }

}
