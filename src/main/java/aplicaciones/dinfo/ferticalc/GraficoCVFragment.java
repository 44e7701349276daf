package aplicaciones.dinfo.ferticalc;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * Tab that plots four CV curves against working width: continuous, alternated, alternated left and
 * alternated right. Every curve starts at the origin (0,0).
 */
public class GraficoCVFragment extends Fragment {

    private View fragmentView;
    private LineChart lChart;
    private DatosEntradaDto datosEntradaDto;
    /**
     * The empty array and zero box size keep onCreateView from drawing until graficar has stored
     * real values.
     */
    private String[] arrayDistancias = {};
    private Float distanciaEntreCajas = new Float(0.0);
    private Float medidaDeCaja = new Float(0.0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Forces landscape every time this view is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Inflate the layout for this fragment
        this.fragmentView = inflater.inflate(R.layout.fragment_grafico_cv, container, false);

        // This draws only when graficar ran before the view existed and stored a non-empty
        // distance list and a non-zero box size. The DTO is taken from the singleton, not from the
        // stored field.
        if((this.arrayDistancias.length > 0) && (this.medidaDeCaja!=  0)){
            graficar(DatosEntradaDto.getInstance(), this.arrayDistancias, this.distanciaEntreCajas, this.medidaDeCaja);
        }

        return this.fragmentView;
    }

    /**
     * Configura el grafico de líneas con los datos ingresados
     *
     * @param datosEntradaDto
     * @param arrDistancias
     * @param distEntreCajas
     * @param medidaDeCaja
     */
    public void graficar(DatosEntradaDto datosEntradaDto, String[] arrDistancias, Float distEntreCajas, Float medidaDeCaja) {

        this.datosEntradaDto = datosEntradaDto;

        try {

            if( (fragmentView != null) && (this.datosEntradaDto != null) ) {

                // Obtengo el grafico
                lChart = (LineChart) fragmentView.findViewById(R.id.grafico_cv);
                dibujarGraficoCV(arrDistancias, distEntreCajas, medidaDeCaja);

            }else if( fragmentView == null ) {

                // Stored here so onCreateView can draw once the view is inflated.
                this.arrayDistancias = arrDistancias;
                this.distanciaEntreCajas = distEntreCajas;
                this.medidaDeCaja = medidaDeCaja;
            }

        } catch (Exception ex) {
            Toast.makeText(fragmentView.getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dibuja el grafico de líneas con los datos calculados
     * @param distancias
     * @param distEntreCajas
     * @param medidaDeCaja
     */
    private void dibujarGraficoCV(String[] distancias, Float distEntreCajas, Float medidaDeCaja){

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();

        // Aplico el CV continuo
        // Agrego el punto inicial y el texto al eje x
        yVals.add(0, new Entry(0,0));
        // The "0" label pairs with the (0,0) entry, so x index 0 is the origin. xVals is filled
        // only in this first loop and is shared by all four data sets. All four loops must walk
        // the same distancias so their x indexes line up.
        xVals.add(0, "0");
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();

        for (int i = 0; i < distancias.length; i++) {

            // Each distance d is parsed from the picker's display strings, and the values length
            // minus d is passed to formatearDto. The false flag here is the only difference from
            // the three alternated curves below. A non-integer string throws
            // NumberFormatException, which graficar catches and shows as a toast.
            Float[] dataArr = (Float[])MyCommonFunctions.getInstance(fragmentView.getContext()).formatearDto(this.datosEntradaDto, this.datosEntradaDto.getValoresEntrada().length-Integer.parseInt(distancias[i]), false).get("Datos");

            double[] arrCV = MyCommonFunctions.getInstance(fragmentView.getContext()).arrCalculoCV(this.datosEntradaDto, Integer.parseInt(distancias[i]), dataArr);

            // Calculo el promedio y desvío de cada pasada
            Statistics statsDistribucionDepositada = new Statistics(arrCV);
            
            // Calculo el CV de cada pasada
            float valorY = (float) ((statsDistribucionDepositada.getStdDev() / statsDistribucionDepositada.getMean()) * 100);

            // Agrego al gráfico el y calculado
            yVals.add(new Entry(valorY,i+1));

            // Label is box size times d: for example, box size 0.5 and d = 12 give "6.0".
            xVals.add(Float.toString(medidaDeCaja * Integer.parseInt(distancias[i])));

        }

        // Coloco los y values creados a un dataset
        LineDataSet set1 = new LineDataSet(yVals, getResources().getString(R.string.leyenda_ejes_grafico_cv_continuo) );

        set1.setFillAlpha(110);
        set1.setFillColor(Color.RED);
        set1.setLineWidth(1.75f);
        set1.setCircleSize(3f);
        set1.setColor(Color.RED);
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(Color.WHITE);
        // No muestro los valores
        set1.setDrawValues(false);

        dataSets.add(set1);



        // Aplico el CV alternado
        yVals = new ArrayList<Entry>();

        // Agrego el punto inicial
        yVals.add(0, new Entry(0,0));

        for (int i = 0; i < distancias.length; i++) {

            // Same formatting as the continuous curve but with the flag set to true. The three
            // alternated curves differ only in the CV method called next.
            Float[] dataArr = (Float[])MyCommonFunctions.getInstance(fragmentView.getContext()).formatearDto(this.datosEntradaDto, this.datosEntradaDto.getValoresEntrada().length-Integer.parseInt(distancias[i]), true).get("Datos");

            double[] arr = MyCommonFunctions.getInstance(fragmentView.getContext()).arrCalculoCV(this.datosEntradaDto, Integer.parseInt(distancias[i]), dataArr);

            // Calculo el promedio y desvío de cada pasada
            Statistics statsDistribucionDepositada = new Statistics(arr);

            // Calculo el CV de cada pasada
            float valorY = (float) ((statsDistribucionDepositada.getStdDev() / statsDistribucionDepositada.getMean()) * 100);

            // Agrego al gráfico el y calculado
            yVals.add(new Entry(valorY,i+1));

        }

        // Coloco los y values creados a un dataset
        set1 = new LineDataSet(yVals, getResources().getString(R.string.leyenda_ejes_grafico_cv_alternado) );

        set1.setFillAlpha(110);
        set1.setFillColor(Color.GREEN);
        set1.setLineWidth(1.75f);
        set1.setCircleSize(3f);
        set1.setColor(Color.GREEN);
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(Color.WHITE);
        set1.setDrawValues(false);

        dataSets.add(set1);



        // Aplico el CV alternado izq
        yVals = new ArrayList<Entry>();

        // Agrego el punto inicial
        yVals.add(0, new Entry(0,0));

        for (int i = 0; i < distancias.length; i++) {

            Float[] dataArr = (Float[])MyCommonFunctions.getInstance(fragmentView.getContext()).formatearDto(this.datosEntradaDto, this.datosEntradaDto.getValoresEntrada().length-Integer.parseInt(distancias[i]), true).get("Datos");

            double[] arr = MyCommonFunctions.getInstance(fragmentView.getContext()).arrCalculoCVAlternadoIzquierda(this.datosEntradaDto, Integer.parseInt(distancias[i]), dataArr);

            // Calculo el promedio y desvío de cada pasada
            Statistics statsDistribucionDepositada = new Statistics(arr);

            // Calculo el CV de cada pasada
            float valorY = (float) ((statsDistribucionDepositada.getStdDev() / statsDistribucionDepositada.getMean()) * 100);

            // Agrego al gráfico el y calculado
            yVals.add(new Entry(valorY,i+1));

        }

        // Coloco los y values creados a un dataset
        set1 = new LineDataSet(yVals, getResources().getString(R.string.leyenda_ejes_grafico_cv_alternado_izq) );

        set1.setFillAlpha(110);
        set1.setFillColor(Color.BLUE);
        set1.setLineWidth(1.75f);
        set1.setCircleSize(3f);
        set1.setColor(Color.BLUE);
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(Color.WHITE);
        set1.setDrawValues(false);

        dataSets.add(set1);



        // Aplico el CV alternado der
        yVals = new ArrayList<Entry>();

        // Agrego el punto inicial
        yVals.add(0, new Entry(0,0));

        for (int i = 0; i < distancias.length; i++) {

            Float[] dataArr = (Float[])MyCommonFunctions.getInstance(fragmentView.getContext()).formatearDto(this.datosEntradaDto, this.datosEntradaDto.getValoresEntrada().length-Integer.parseInt(distancias[i]), true).get("Datos");

            double[] arr = MyCommonFunctions.getInstance(fragmentView.getContext()).arrCalculoCVAlternadoDerecha(this.datosEntradaDto, Integer.parseInt(distancias[i]), dataArr);

            // Calculo el promedio y desvío de cada pasada
            Statistics statsDistribucionDepositada = new Statistics(arr);

            // Calculo el CV de cada pasada
            float valorY = (float) ((statsDistribucionDepositada.getStdDev() / statsDistribucionDepositada.getMean()) * 100);

            // Agrego al gráfico el y calculado
            yVals.add(new Entry(valorY,i+1));

        }

        // Coloco los y values creados a un dataset
        set1 = new LineDataSet(yVals, getResources().getString(R.string.leyenda_ejes_grafico_cv_alternado_der) );

        set1.setFillAlpha(110);
        set1.setFillColor(Color.YELLOW);
        set1.setLineWidth(1.75f);
        set1.setCircleSize(3f);
        set1.setColor(Color.YELLOW);
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(Color.WHITE);
        set1.setDrawValues(false);

        dataSets.add(set1);

        // Creo el grafico de línea con los datos
        LineData data = new LineData(xVals, dataSets);

        // Formateo los valores con MyValueFormatter
        MyValueFormatter customFormatter = new MyValueFormatter();
        data.setValueFormatter(customFormatter);

        // Seteo las leyendas
        Legend l = lChart.getLegend();
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);

        lChart.setDescription("Eje x: ancho de trabajo (mts), eje y: CV");

        // Formateo la descripción cuando no hay datos
        lChart.setNoDataTextDescription("No hay datos para mostrar. Ingrese datos para el ancho de caja.");

        // Muestra desc cuando hay click en los datos del gráfico
        MyCustomMarkerView mv = new MyCustomMarkerView(fragmentView.getContext(), R.layout.my_custom_marker_view);

        // set the marker to the chart
        lChart.setMarkerView(mv);

        // Seteo el eje X al pie
        lChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        // Asocio el grafico con los datos
        lChart.setData(data);

        // Invalido el gráfico para que se vaya actualizando
        lChart.invalidate();

        return;

    }


}
