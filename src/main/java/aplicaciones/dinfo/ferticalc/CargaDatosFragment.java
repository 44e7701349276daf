package aplicaciones.dinfo.ferticalc;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CargaDatosFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CargaDatosFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static CargaDatosFragment _instance = null;

    private int cantidadCajas = 0;

    private View fragmentView;

    // True while the neighbour walk shows a recomputed value, so that box's TextWatcher leaves it be.
    private boolean mostrandoValorExtrapolado = false;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public CargaDatosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CargaDatosFragment.
     */
    public static CargaDatosFragment newInstance(String param1, String param2) {
        CargaDatosFragment fragment = new CargaDatosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The box count comes from the "cant_cajas_param" preference, default 1, and must be set
        // before onCreateView builds the boxes.
        this.cantidadCajas = MySharedPreferences.getInstance(getActivity().getApplicationContext()).getValue("cant_cajas_param", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both this screen and the bar chart force landscape.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_carga_datos, container, false);
        //Interfaz de cada una de las cajas
        this.updateInterfazCargaDatos(this.cantidadCajas);

        return fragmentView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Rebuilds one row per box for cantCajas boxes. The count is stored even while there is no
     * view yet, so onCreateView later builds the right number. Clearing the container first lets
     * this be called again, for example when the preference changes.
     */
    public void updateInterfazCargaDatos(int cantCajas) {
        this.cantidadCajas = cantCajas;
        if (fragmentView != null) {

            LinearLayout linear_cargaDatos_contenedor_inputs = (LinearLayout) fragmentView.findViewById(R.id.linear_cargaDatos_contenedor_inputs);
            LayoutInflater inflater = LayoutInflater.from(getActivity().getApplication());

            //Borrar todos permitirá el llamado desde preferencias
            linear_cargaDatos_contenedor_inputs.removeAllViews();

            // The DTO must be resized before the loop. Positions are 1-based up to cantCajas, and
            // a smaller array would throw in getValueForPosition or setValueForPosition.
            DatosEntradaDto.getInstance().modificarCantidadValores(cantCajas);

            for (int nro_caja = 1; nro_caja <= this.cantidadCajas; nro_caja++) {
                // This is a final copy so the listeners below keep their own box number.
                final int finalNro_caja = nro_caja;
                //Inflo layout con caja que posee el input donde cargo el valor
                View inflatedLayout = inflater.inflate(R.layout.caja, null, false);

                //Definir parametro para edittext
                LinearLayout.LayoutParams paramsEdittext = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                //Definir parametro para checkbox
                LinearLayout.LayoutParams paramscheck = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                //Declaro al nuevo editText y le asigno el parametro que definimos
                final EditText editText = new EditText(fragmentView.getContext());
                paramsEdittext.setMargins(10, 5, 10, 3);
                paramscheck.setMargins(11, 0, 11, 3);
                editText.setLayoutParams(paramsEdittext);

                //Seleccionar todo el texto del edittext cuando toma el foco
                editText.setSelectAllOnFocus(true);
                editText.setTag(nro_caja);

                //Si está configurado recuperar cajas, se toma el valor guardado de cada caja
                if (MySharedPreferences.getInstance(getActivity().getApplicationContext()).getValue("recuperar_cajas_param", false)) {
                    // Saved values live under "Caja1", "Caja2", and so on. A missing key gives
                    // "0.0".
                    String cajas = MySharedPreferences.getInstance(getActivity().getApplicationContext()).getValue("Caja" + Integer.toString(nro_caja), "0.0");
                    editText.setText(cajas);
                    //Guardo en el dto
                    float newValue = Float.valueOf(MySharedPreferences.getInstance(getActivity().getApplicationContext()).getValue("Caja" + Integer.toString(nro_caja),"0.0"));
                    DatosEntradaDto.getInstance().setValueForPosition(newValue, nro_caja);
                    // Extrapolated boxes on the left were averaged before this value was restored.
                    recalcularAdyacentesIzquierda(nro_caja);
                } else {
                    // Without recovery, the DTO value is shown. After a resize this is the centred
                    // old value or 0.
                    editText.setText(DatosEntradaDto.getInstance().getValueForPosition(nro_caja).toString());
                }

                //Para que acepte digitos y el punto
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                editText.setMaxLines(1);

                //Setear hint al editText
                editText.setHint("Caja #" + String.valueOf(nro_caja));

                //Guardar en el dto cada valor válido que se ingresa
                editText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only text that passes validarFloat reaches the DTO. Otherwise the box
                        // keeps its previous value there. A value shown by the neighbour walk is
                        // already in the DTO.
                        if (!mostrandoValorExtrapolado && MyCommonFunctions.validarFloat(s)) {
                            float newValue = Float.valueOf(s.toString());
                            //Guardo en el dto
                            DatosEntradaDto.getInstance().setValueForPosition(newValue, finalNro_caja);

                            // Extrapolated boxes next to this one depend on its value, so they are
                            // recomputed outward on both sides.
                            recalcularCajasExtrapoladasDesdePosicion(finalNro_caja);
                            onDataChanged();
                        }
                    }
                });

                //Al perder el foco se valida que el valor ingresado sea un float; si no, se pone en 0.0
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Invalid text is replaced by "0.0" when focus leaves. setText fires the
                        // TextWatcher above again.
                        if (hasFocus == false) {
                            boolean valido = MyCommonFunctions.validarFloat(editText.getText());
                            if (!valido) {
                                editText.setText("0.0");
                                Toast.makeText(fragmentView.getContext(), "El valor ingresado para: " + editText.getHint() + " debe ser del tipo " + "XX.YYY, máximo 3 decimales", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                //Misma validación al confirmar desde el teclado
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        boolean handled = false;
                        // This returns true only when the text was invalid and reset, so the
                        // default DONE handling runs only for valid input.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            boolean valido = MyCommonFunctions.validarFloat(editText.getText());
                            if (!valido) {
                                editText.setText("0.0");
                                Toast.makeText(fragmentView.getContext(), "El valor ingresado para: " + editText.getHint() + " debe ser del tipo " + "XX.YYY, máximo 3 decimales", Toast.LENGTH_SHORT).show();
                                handled = true;
                            }
                        }
                        return handled;
                    }
                });

                final CheckBox checkBoxCajaExtrapolada = new CheckBox(fragmentView.getContext());

                checkBoxCajaExtrapolada.setLayoutParams(paramscheck);

                //Nombre
                TextView tv = new TextView(fragmentView.getContext());
                tv.setText("Caja #" + String.valueOf(nro_caja));
                tv.setLayoutParams(paramsEdittext);

                LinearLayout linearLayoutCaja = (LinearLayout) inflatedLayout.findViewById(R.id.linear_caja);

                //No mas check para extrapolación en los extremos
                if (nro_caja != 1 && nro_caja != this.cantidadCajas) {
                    checkBoxCajaExtrapolada.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            //Setear en la posición como extrapolada o no ese cuadro
                            DatosEntradaDto.getInstance().setIsCajaExtrapoladaForPosition(isChecked, finalNro_caja);
                            if (isChecked) {
                                Toast.makeText(fragmentView.getContext(), "Extrapolando valor entre cajas "
                                        + String.valueOf(finalNro_caja - 1)
                                        + " y " + String.valueOf(finalNro_caja + 1), Toast.LENGTH_SHORT).show();
                                // An extrapolated box cannot be typed into. Setting its text still
                                // fires the TextWatcher, which stores the value and recomputes
                                // neighbouring extrapolated boxes.
                                editText.setEnabled(false);
                                editText.setBackgroundColor(getResources().getColor(R.color.blancoGris));
                                float newValue = extrapolarValorParaCaja(finalNro_caja, true);
                                editText.setText(String.valueOf(newValue));
                            } else {
                                editText.setEnabled(true);
                                editText.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        }
                    });
                } else {
                    checkBoxCajaExtrapolada.setVisibility(View.INVISIBLE);
                }

                //Si desde afuera configuré que la caja es extrapolada se tilda
                checkBoxCajaExtrapolada.setChecked(DatosEntradaDto.getInstance().isCajaExtrapoladaForPosition(finalNro_caja));
                linearLayoutCaja.addView(tv);
                linearLayoutCaja.addView(editText);
                linearLayoutCaja.addView(checkBoxCajaExtrapolada);
                linear_cargaDatos_contenedor_inputs.addView(inflatedLayout);
            }
            // The listener is notified once after the whole rebuild.
            onDataChanged();
        }
    }

    private void recalcularCajasExtrapoladasDesdePosicion(int nroCaja) {
        recalcularAdyacentesIzquierda(nroCaja);
        recalcularAdyacentesDerecha(nroCaja);
        onDataChanged();
    }

    /**
     * The walk stops at the first box that is not extrapolated. Out-of-range positions also report
     * false, so it stops at the ends. Each box is averaged from the already updated inner
     * neighbour and the old value of the outer one, and shown in its field.
     */
    private void recalcularAdyacentesIzquierda(int nroCaja) {
        Boolean isCajaExtrapolada = DatosEntradaDto.getInstance().isCajaExtrapoladaForPosition(nroCaja - 1);

        if (isCajaExtrapolada) {
            mostrarValorCaja(nroCaja - 1, extrapolarValorParaCaja(nroCaja - 1, false));
            recalcularAdyacentesIzquierda(nroCaja - 1);
        }
    }

    private void recalcularAdyacentesDerecha(int nroCaja) {
        Boolean isCajaExtrapolada = DatosEntradaDto.getInstance().isCajaExtrapoladaForPosition(nroCaja + 1);

        if (isCajaExtrapolada) {
            mostrarValorCaja(nroCaja + 1, extrapolarValorParaCaja(nroCaja + 1, false));
            recalcularAdyacentesDerecha(nroCaja + 1);
        }
    }

    /**
     * A box that the rebuild has not added yet has no field, and gets its value when it is added.
     */
    private void mostrarValorCaja(int nroCaja, float valor) {
        EditText editText = (EditText) fragmentView.findViewWithTag(nroCaja);
        if (editText != null) {
            mostrandoValorExtrapolado = true;
            editText.setText(String.valueOf(valor));
            mostrandoValorExtrapolado = false;
        }
    }

    /**
     * The new value is the plain average of the neighbours: boxes 2.0 and 3.0 give 2.5. Both
     * position-1 and position+1 must exist. The recursion passes false because
     * recalcularCajasExtrapoladasDesdePosicion notifies once at the end.
     */
    private float extrapolarValorParaCaja(int nroCajaExtrapolada, Boolean informarCambio) {
        Float valor1 = DatosEntradaDto.getInstance().getValueForPosition(nroCajaExtrapolada - 1);
        Float valor2 = DatosEntradaDto.getInstance().getValueForPosition(nroCajaExtrapolada + 1);
        //Promedio entre las cajas vecinas
        float valorExtrapolado = (valor1 + valor2) / 2;
        //Guardo en el dto
        DatosEntradaDto.getInstance().setValueForPosition(valorExtrapolado, nroCajaExtrapolada);
        if (informarCambio) {
            onDataChanged();
        }
        return valorExtrapolado;
    }

    //Es el link a la actividad para informarle que se modificó el dto
    private void onDataChanged() {
        if (mListener != null) {
            mListener.onFragmentInteractionChangeData(DatosEntradaDto.getInstance());
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        //Para pasar al dto a la activity utilizando un fragmento
        void onFragmentInteractionChangeData(DatosEntradaDto datos);
    }
}
