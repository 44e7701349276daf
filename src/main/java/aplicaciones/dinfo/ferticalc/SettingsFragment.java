/*
 * Lets the user edit box count, pass distance, alternated passes, box spacing and box size, and
 * stores each in MySharedPreferences. Every accepted edit saves its value, sets
 * recuperar_cajas_param to false and calls onSettingsChanged. That method passes the shared
 * DatosEntradaDto, the distance picker and the current field values to the host activity through
 * OnFragmenSettingsInteractionListener. onAttach must bind that listener, and onCreateView
 * restores saved values before attaching listeners. onResume rebuilds the distance picker, whose
 * range follows the chosen box count, and sends the state once more.
 */
package aplicaciones.dinfo.ferticalc;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

public class SettingsFragment extends Fragment {
	
	private NumberPicker numberPicker_cantcajas;
	private NumberPicker numberPicker_distancia_pasadas;
	private CheckBox CBPasadasAlternadas;
	private EditText ETDistanciaEntreCajas;
	private EditText ETMedidaDeCaja;
	private final Integer numCajas = 50;
	/**
	 * Filled by the constructor with the 25 odd counts 1, 3 … 49. Box-picker value v (1 to 25)
	 * shows numsCajas[v-1], so v=4 means 7 boxes.
	 */
	private final String[] numsCajas = new String[numCajas/2];
	
	/**
	 * Set in onAttach from the host activity.
	 */
	private OnFragmenSettingsInteractionListener mListener;
	
	public SettingsFragment() 
	{
	
		int j=0;
		
		// Only odd i below 50 are stored, which fills exactly the 25 slots.
		for(int i=1;i<numCajas;i++){
			if(i%2 !=0){
			numsCajas[j] = Integer.toString(i);
			j++;
			}
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		
		// Forces landscape each time the view is created.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	
	    View view = inflater.inflate(R.layout.fragment_settings, container, false);
		
	    numberPicker_cantcajas = (NumberPicker)view.findViewById(R.id.numberPicker_cantcajas);
	    
	    numberPicker_distancia_pasadas = (NumberPicker)view.findViewById(R.id.numberPicker_distancia_entre_pasadas);
	    
		CBPasadasAlternadas = (CheckBox)view.findViewById(R.id.CBPasadasAlternadas);
	 
		ETDistanciaEntreCajas = (EditText)view.findViewById(R.id.ETDistanciaEntreCajas);
		ETDistanciaEntreCajas.setSelectAllOnFocus(true);
		
		ETMedidaDeCaja = (EditText)view.findViewById(R.id.ETMedidaDeCaja);
		ETMedidaDeCaja.setSelectAllOnFocus(true);
		
		// Saved values are applied before any listener is attached, so restoring them neither
		// saves them again nor notifies the activity.
		CBPasadasAlternadas.setChecked(MySharedPreferences.getInstance(getActivity()
							.getApplicationContext()).getValue("pasadas_alternadas_param", false));
		
		CharSequence savedText = MySharedPreferences.getInstance(getActivity()
				.getApplicationContext()).getValue("distancia_entre_cajas_param","0.0");
		
		ETDistanciaEntreCajas.setText(savedText);
		
		savedText = MySharedPreferences.getInstance(getActivity()
				.getApplicationContext()).getValue("medida_de_caja_param","0.0");
		
		ETMedidaDeCaja.setText(savedText);
	
		CBPasadasAlternadas.setChecked(MySharedPreferences.getInstance(getActivity()
				.getApplicationContext()).getValue("pasadas_alternadas_param", false));
		
		
		// Stored as the count itself, not the picker index; defaults to 1.
		int cantCajas = MySharedPreferences.getInstance(getActivity()
				.getApplicationContext()).getValue("cant_cajas_param", 1);
		
		int indiceAMostrar = 0;
		
		// Finds the index of the saved count; with no match, index 0 ("1") is shown. A saved 7
		// gives index 3 and picker value 4.
		for(int i=0;i<numsCajas.length;i++)
			 if(Integer.valueOf(numsCajas[i]).equals(cantCajas))
				 indiceAMostrar = i;
		
		
		numberPicker_cantcajas.setMinValue(1);  
		numberPicker_cantcajas.setMaxValue(numsCajas.length);
		
		numberPicker_cantcajas.setWrapSelectorWheel(false);
		
		numberPicker_cantcajas.setDisplayedValues(numsCajas);
		
		numberPicker_cantcajas.setValue(indiceAMostrar+1);
	        
		 
	    numberPicker_cantcajas.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

        	@Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

                // Picker values are 1-based, so newVal-1 selects the displayed string.
                String str_num = numberPicker.getDisplayedValues()[newVal-1];

                // Saves the label's number, so picker value 4 saves 7, not 4.
                MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("cant_cajas_param",
                		                                                              Integer.valueOf(str_num));
                
                MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("recuperar_cajas_param",
	                                                                                            	false);
               
                // Runs before onSettingsChanged so the activity receives a distance picker whose
                // range already matches the new count.
                actualizarNPDistanciaPasadas();
                
                onSettingsChanged();
                
            }
        }); 
	
        numberPicker_distancia_pasadas.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

        	@Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) 
        	{

                // newVal equals the shown distance because the labels are i+1 from a minimum of 1.
                // The next rebuild of this picker reads this key and then deletes it.
                MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("distancia_pasadas_param",
                		                                                               newVal);  
                
                MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("recuperar_cajas_param", false);
                
                onSettingsChanged();
            }
        });  
	
		
		CBPasadasAlternadas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) 
			{
				
				MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("recuperar_cajas_param",
               	                                                                     false);
				
				MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("pasadas_alternadas_param",
                                                                                     CBPasadasAlternadas.isChecked());
				onSettingsChanged();
			}
		});
	
		ETDistanciaEntreCajas.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				
			}
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
				
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
				// Only text that passes validarFloat is saved and reported; while the text is
				// invalid, preferences keep the last valid value.
				if(MyCommonFunctions.validarFloat(s))	
				{
					MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("recuperar_cajas_param", false);
					MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("distancia_entre_cajas_param",
					                                                                                s.toString() );
					onSettingsChanged();
				}
				
			}
		});
		
		ETDistanciaEntreCajas.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // On losing focus, invalid text becomes "0.0"; that setText fires the watcher
                // above, which saves "0.0" and notifies the activity.
                if ( !hasFocus )
                {
                	if(!MyCommonFunctions.validarFloat(ETDistanciaEntreCajas.getText()))
                	{
                		ETDistanciaEntreCajas.setText("0.0");
                		
                		Toast.makeText(getActivity().getApplicationContext(), "El valor ingresado para: "
                                +ETDistanciaEntreCajas.getHint()+" debe ser del tipo XX.YYY, máximo 3 decimales"
                			  ,Toast.LENGTH_LONG ).show();
                	}
                }
            }
        });
		
		ETDistanciaEntreCajas.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	        	// Checks only on Done and Next. Returning true consumes the action after the
	        	// reset; false leaves default handling, such as moving focus, in place.
	        	if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT )
	            {
	                if (!MyCommonFunctions.validarFloat(ETDistanciaEntreCajas.getText()))
	                {
	                	ETDistanciaEntreCajas.setText("0.0");
	                	
	                	Toast.makeText(getActivity().getApplicationContext(), "El valor ingresado para: "
	                            +ETDistanciaEntreCajas.getHint()+" debe ser del tipo XX.YYY, máximo 3 decimales"
	                		  ,Toast.LENGTH_SHORT ).show();
	                	
	                    return true;
	                }
	            }
	            return false;
	        }
	    });
		
		
		ETMedidaDeCaja.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				
			}
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
				
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Same rule as the spacing field: invalid text is not saved.
				if(MyCommonFunctions.validarFloat(s))	
				{
					MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("recuperar_cajas_param", false);
					MySharedPreferences.getInstance(getActivity().getApplicationContext()).setValue("medida_de_caja_param",
                                                                                    s.toString() );
			        onSettingsChanged();
				
				}
			}
		});
		
		ETMedidaDeCaja.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if ( !hasFocus )
                {
                	if(!MyCommonFunctions.validarFloat(ETMedidaDeCaja.getText()))
                	{
                		// This reset also saves "0.0" through the watcher.
                		ETMedidaDeCaja.setText("0.0");
      
                		Toast.makeText(getActivity().getApplicationContext(), "El valor ingresado  para: "
                                +ETMedidaDeCaja.getHint()+"  debe ser del tipo XX.YYY, máximo 3 decimales"
                			  ,Toast.LENGTH_LONG ).show();
                	}
                }
            }
        });
		   
		ETMedidaDeCaja.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	        	if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT )
	            {
	            	if(!MyCommonFunctions.validarFloat(ETMedidaDeCaja.getText()))
	                {
	                	ETMedidaDeCaja.setText("0.0");
                	
	                	Toast.makeText(getActivity().getApplicationContext(), "El valor ingresado para: "
	                            +ETMedidaDeCaja.getHint()+" debe ser del tipo XX.YYY, máximo 3 decimales"
	                		  ,Toast.LENGTH_SHORT ).show();
	                	
	                    return true;
	                }
	            }
	            return false;
	        }
	    });
	
	
	    return view;
	}

	@Override
    public void onResume() {
        
		super.onResume();
		
		// Rebuilds the distance picker first so the state sent below reflects the current box
		// count and the saved distance.
		actualizarNPDistanciaPasadas();
    	
		NumberPicker npDistancias = (NumberPicker)getView().findViewById(R.id.numberPicker_distancia_entre_pasadas); 
		
		// mListener is used directly because onAttach has either set it or thrown.
		mListener.onFragmentInteractionChangeSettings(DatosEntradaDto.getInstance(),
        		npDistancias, 
        		ETDistanciaEntreCajas.getText().toString(), 
        		ETMedidaDeCaja.getText().toString(),
        		CBPasadasAlternadas.isChecked()); 
    }
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the host does not implement the listener, attaching fails with a
			// ClassCastException whose message names the activity.
			mListener = (OnFragmenSettingsInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}
	
	
	 private void onSettingsChanged(){
		
		 if (mListener != null) 
		 {
			 // Looked up again from the view instead of using the field.
			 NumberPicker npDistancias = (NumberPicker)getView().findViewById(R.id.numberPicker_distancia_entre_pasadas);	
			 
	         mListener.onFragmentInteractionChangeSettings(DatosEntradaDto.getInstance(),
	        		npDistancias, 
	        		ETDistanciaEntreCajas.getText().toString(), 
	        		ETMedidaDeCaja.getText().toString(),CBPasadasAlternadas.isChecked());
	     }
	}
	 
	 /**
	  * Sets the distance picker to options 1..k, where k is the chosen box count, moves it to the
	  * saved distance, then deletes that saved value. It calls getView(), so it only works after
	  * onCreateView.
	  */
	 private void actualizarNPDistanciaPasadas()
	 {
	   
		 numberPicker_cantcajas = (NumberPicker)getView().findViewById(R.id.numberPicker_cantcajas);
		 
		 numberPicker_distancia_pasadas = (NumberPicker)getView().findViewById(R.id.numberPicker_distancia_entre_pasadas);
     	
		 int valorNPCant = numberPicker_cantcajas.getValue();
    	   
		 // Picker value 4 maps to "7", giving distance options 1 to 7.
		 String valor = numsCajas[valorNPCant-1];
		 
		 String[] nums = new String[Integer.parseInt(valor)];
		 
		 for(int i=0;i<nums.length;i++)
		 {
			 nums[i] = Integer.toString(i+1);
		 }
		 
		 // Old labels are dropped first so they are never paired with a range larger than they
		 // cover while min and max change.
		 numberPicker_distancia_pasadas.setDisplayedValues(null);
		 
		 numberPicker_distancia_pasadas.setMinValue(1);  
		 
		 numberPicker_distancia_pasadas.setMaxValue(nums.length);
		 
		 numberPicker_distancia_pasadas.setWrapSelectorWheel(false);  
		 
		 numberPicker_distancia_pasadas.setDisplayedValues(nums);
		
		 // Defaults to k, the largest option; with wrapping off, the picker clamps a saved
		 // distance above k to the maximum.
		 int distanciaPasadas = MySharedPreferences.getInstance(getActivity().getApplicationContext()).getValue("distancia_pasadas_param", 
				 Integer.parseInt(valor));
			
		 numberPicker_distancia_pasadas.setValue(distanciaPasadas);
		
		 // Once the key is removed, the next rebuild (for example after another box-count change)
		 // falls back to the largest distance unless the user has picked one since.
		 MySharedPreferences.getInstance(getActivity().getApplicationContext()).removeKey("distancia_pasadas_param");
    }
	
	 
	 /**
	  * Implemented by the host activity to receive the shared input DTO, the distance picker and
	  * the current settings each time they change.
	  */
	 public interface OnFragmenSettingsInteractionListener {
			public void onFragmentInteractionChangeSettings(DatosEntradaDto datosEntrada,  NumberPicker npDistancias, 
        		String distanciaEntreCajas,	String medidaDeCaja, boolean pasadasAlternadas);
	 }
}
