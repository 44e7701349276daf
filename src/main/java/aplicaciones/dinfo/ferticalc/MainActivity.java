package aplicaciones.dinfo.ferticalc;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Hosts the five tabs and keeps the settings received from SettingsFragment, forwarding them to
 * the charts when the data changes.
 */
public class MainActivity extends AppCompatActivity implements CargaDatosFragment.OnFragmentInteractionListener, SettingsFragment.OnFragmenSettingsInteractionListener, AcercaDeFragment.OnFragmentAcercaDeInteractionListener {

    private CargaDatosFragment cargaDatosFragment;
    /**
     * Null or zero until the settings fragment reports values. They are passed to the chart
     * fragments as they are.
     */
    private Float distEntreCajas;
    private String[] distancias;
    private Float medidaDeCaja;
    private SettingsFragment settingsFragment;
    private GraficoBarraFragment graficoBarraFragment;
    private GraficoCVFragment graficoCVFragment;
    private GraficoNormalFragment graficoNormalFragment;
    private AcercaDeFragment acercaDeFragment;
    private boolean pasadasAlternadas;
    private int distanciaPasadas;
    private RelativeLayout parentTabLayout;
    private LinearLayout acercaDeLayout;
    private ViewPager viewPager;

    /**
     * Cuando se crea la actividad
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {

            super.onCreate(savedInstanceState);

            // Seteo el layout de la actividad
            setContentView(R.layout.activity_main);

            // Llamo al Toolbar que seteé como una support action bar
            Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(myToolbar);

            this.parentTabLayout = (RelativeLayout) findViewById(R.id.parent_tab_layout);
            this.acercaDeLayout = (LinearLayout) findViewById(R.id.acerca_de_layout);

            // Obtengo el TabLayout
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

            if(tabLayout != null) {

                // Creo los fragmentos, uno por cada Tab
                this.graficoBarraFragment = new GraficoBarraFragment();
                this.graficoNormalFragment = new GraficoNormalFragment();
                this.graficoCVFragment = new GraficoCVFragment();
                this.settingsFragment = new SettingsFragment();
                this.cargaDatosFragment = new CargaDatosFragment();

                // Agrego los tabs al layout
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.label_tab_inicio) ));
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.label_tab_cajas) ));
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.label_tab_grafico_pasadas) ));
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.label_tab_grafico_normal) ));
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.label_tab_grafico_cv) ));

                // Le indico que quiero que los tabs se van distribuídos
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                // Asocio el view pager, para que pueda manejar las vistas según el tab que se seleccione
                this.viewPager = (ViewPager) findViewById(R.id.pager);

                // Seteo el limite de tabs en memoria
                this.viewPager.setOffscreenPageLimit(4);

                // Creo el PagerAdapter para agregar los fragmentos y las instrucciones de visualización

                final ArrayList<Fragment> items = new ArrayList<Fragment>();

                // This order must match the tab order above. The tab position is used directly as
                // the page index.
                items.add(this.settingsFragment);
                items.add(this.cargaDatosFragment);
                items.add(this.graficoBarraFragment);
                items.add(this.graficoNormalFragment);
                items.add(this.graficoCVFragment);

                final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), items);

                // Seteo el adapter en el ViewPager
                this.viewPager.setAdapter(adapter);

                // Agrego el listener del OnPageChangeListener
                this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

                // Seteo el TabOnSelectedListener -> ejecuta el adapter
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        // The page switches before the checks below, so their toasts only warn and
                        // never block the CV tab.
                        viewPager.setCurrentItem(tab.getPosition());

                        if( (tab.getText().toString()).equals(MainActivity.this.getResources().getString(R.string.label_tab_grafico_cv)) ) {

                            // Chequeo que estén cargadas las distancias y la medida de caja
                            if(MainActivity.this.distancias == null || MainActivity.this.medidaDeCaja == null){

                                // Faltan datos -> aviso al usuario
                                Toast.makeText(MainActivity.this.getApplicationContext(), "Debe ingresar un valor en el campo medida de caja",
                                        Toast.LENGTH_SHORT).show();

                                return;
                            }

                            // Chequeo que el campo medida de caja esté completo
                            if(MainActivity.this.medidaDeCaja == 0 || MainActivity.this.medidaDeCaja.equals("")){

                                Toast.makeText(MainActivity.this.getApplicationContext(), "Debe ingresar un valor en el campo medida de caja",
                                        Toast.LENGTH_SHORT).show();

                                return;
                            }

                        }

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // No hago nada
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        // No hago nada
                    }

                });

            }

        }
        catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // salir_param is set by the exit menu item just before finish(). A pause after exit wipes
        // the DTO and all preferences instead of saving.
        if( MySharedPreferences.getInstance(this.getApplicationContext()).getValue("salir_param", false) ){

            MySharedPreferences.getInstance(this.getApplicationContext()).setValue("recuperar_cajas_param", false);

            // Limpio el DTO de Datos de entrada
            DatosEntradaDto.getInstance().clear();
            // Limpio los sharedPreferences
            MySharedPreferences.getInstance(getApplicationContext()).clearAll();

        } else {

            // Si no se eligió salir, guardo la medida de caja y la distancia entre cajas ingresadas
            EditText textBox = (EditText)findViewById(R.id.ETMedidaDeCaja);
            CharSequence userText = textBox.getText();
            MySharedPreferences.getInstance(this.getApplicationContext()).setValue("medida_de_caja_param", userText.toString());

            userText = ((EditText)findViewById(R.id.ETDistanciaEntreCajas)).getText();
            MySharedPreferences.getInstance(this.getApplicationContext()).setValue("distancia_entre_cajas_param", userText.toString());

            // Almaceno el valor de la distancia entre pasadas
            NumberPicker npDistanciaPasadas = (NumberPicker) this.findViewById(R.id.numberPicker_distancia_entre_pasadas);

            MySharedPreferences.getInstance(this.getApplicationContext()).setValue("distancia_pasadas_param", npDistanciaPasadas.getValue());

            DatosEntradaDto dto = DatosEntradaDto.getInstance();

            int cantCajas = dto.getCantidadDatosActual();

            // Guardo cada valor en SharedPreferences
            for(int i=1;i<=cantCajas; i++){

                MySharedPreferences.getInstance(this.getApplicationContext()).setValue("Caja" + Integer.toString(i), Float.toString(dto.getValueForPosition(i)));

            }

            // Aviso que está disponible para recuperar los datos ingresados
            MySharedPreferences.getInstance(this.getApplicationContext()).setValue("recuperar_cajas_param", true);

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Setea el menú desde MenuInflater
        getMenuInflater().inflate(R.menu.menu_detalle, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Capturo la opción seleccionado del menú.
        int id = item.getItemId();

        try {

            // Verifico que opción seleccionó
            if( id == R.id.action_salir) {

                // Guardo que eligió salir
                MySharedPreferences.getInstance(this.getApplicationContext()).setValue("salir_param", true);
                // Finalizo la actividad
                this.finish();
            }


            // This is not an else-if, so both checks run and the call always falls through to
            // super.
            if( id == R.id.action_acerca_de) {

                // Reemplazo la vista por el fragment Acerca de
                MainActivity.this.parentTabLayout.setVisibility(View.GONE);
                MainActivity.this.acercaDeLayout.setVisibility(View.VISIBLE);

            }

            return super.onOptionsItemSelected(item);

        }
        catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Cuando cambian los datos ingresados
     *
     * @param datosEntradaDto
     */
    @Override
    public void onFragmentInteractionChangeData(DatosEntradaDto datosEntradaDto) {

        try {

            if (this.graficoBarraFragment != null) {
                // Grafico solo si está instanciado el gráfico de Barras
                this.graficoBarraFragment.graficar(datosEntradaDto, this.distanciaPasadas, this.distancias, this.distEntreCajas, this.medidaDeCaja, this.pasadasAlternadas);
            }

            if (this.graficoNormalFragment != null) {
                this.graficoNormalFragment.graficar(datosEntradaDto);
            }

            if (this.graficoCVFragment != null) {
                this.graficoCVFragment.graficar(datosEntradaDto, this.distancias, this.distEntreCajas, this.medidaDeCaja);
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Cuando cambian las configuraciones
     *
     * @param datosEntradaDto
     * @param npDistanciaPasadas
     * @param distEntreCajas
     * @param medidaDeCaja
     * @param pasadasAlternadas
     */
    @Override
    public void onFragmentInteractionChangeSettings(DatosEntradaDto datosEntradaDto, NumberPicker npDistanciaPasadas, String distEntreCajas, String medidaDeCaja, boolean pasadasAlternadas) {

        try{

            // Defaults to one box when no count has been stored.
            int cantCajas = MySharedPreferences.getInstance(this.getApplicationContext()).getValue("cant_cajas_param", 1);

            // These are the picker's display strings, not its numeric range. The CV chart parses
            // each one as an integer.
            this.distancias = npDistanciaPasadas.getDisplayedValues();
            // Guardo las config de Distancia de pasadas y medida de caja
            this.distEntreCajas = Float.parseFloat(distEntreCajas);
            this.medidaDeCaja = Float.parseFloat(medidaDeCaja);
            // Si las pasadas son alternadas se guarda true, sino false
            this.pasadasAlternadas = pasadasAlternadas;
            this.distanciaPasadas = npDistanciaPasadas.getValue();

            /**
             * Actualizo la interfaz con los cambios realizados
             */
            this.cargaDatosFragment.updateInterfazCargaDatos(cantCajas);

        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFragmentAcercaDeInteraction() {

        this.acercaDeLayout.setVisibility(View.GONE);
        this.parentTabLayout.setVisibility(View.VISIBLE);

    }

}
