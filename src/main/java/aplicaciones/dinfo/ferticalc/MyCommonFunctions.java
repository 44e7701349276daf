/*
 * Helpers that slice and merge the readings of a DatosEntradaDto into chart arrays, plus a numeric
 * text check. The three arrCalculoCV methods copy a window that starts at the middle of an array
 * and whose length depends on distPasadas. formatearDto builds a merged series with a parallel
 * colour array and looks colours up through the static _context. getInstance or the constructor
 * must therefore run first, or formatearDto fails with a NullPointerException.
 */
package aplicaciones.dinfo.ferticalc;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCommonFunctions
{
	/**
	 * Created by the first getInstance call and returned by every later call.
	 */
	private static MyCommonFunctions _instance = null;
	
	private static Context _context ; 
	
	public MyCommonFunctions(Context context) {

		_context = context;

	}
	
	/**
	 * Creates the instance lazily; the context passed on later calls is ignored, so the first
	 * caller's context stays in use.
	 */
	public static MyCommonFunctions getInstance(Context context)
	{
		if(_instance==null)
			_instance = new MyCommonFunctions(context);
		
		return _instance;
	}
	

	/**
	 * Copies 2·distPasadas values because posiciones reduces to n*2 - (n - d)*2 = 2d. With n=5 and
	 * d=2 it copies arrData[2..5], so arrData needs at least n/2 + 2d entries and no nulls, since
	 * each Float is unboxed.
	 */
	public static double[] arrCalculoCV(DatosEntradaDto datosEntradaDto, Integer distPasadas, Float[] arrData){

		int posiciones = (datosEntradaDto.getValoresEntrada().length * 2) - ((datosEntradaDto.getValoresEntrada().length - distPasadas)*2);

		int posInicio = datosEntradaDto.getValoresEntrada().length/2;

		int posFin = (posInicio + posiciones) -1;

		double[] data = new double[posiciones];

		for (int i=posInicio, j=0; i <= posFin; i++, j++)
		{
			data[j] = arrData[i];

		}

		return data;

	}

	public static double[] arrCalculoCVAlternadoIzquierda(DatosEntradaDto datosEntradaDto, Integer distPasadas, Float[] arrData)
	{
		// n - (n - d) reduces to d, so with n=5 and d=2 this copies arrData[2] and arrData[3].
		int posiciones = datosEntradaDto.getValoresEntrada().length - (datosEntradaDto.getValoresEntrada().length - distPasadas);

		int posInicio = datosEntradaDto.getValoresEntrada().length/2;

		int posFin = (posInicio + posiciones) -1;

		double[] data = new double[posiciones];

		for (int i=posInicio, j=0; i <= posFin; i++, j++)
		{
			data[j] = arrData[i];

		}

		return data;

	}

	public static double[] arrCalculoCVAlternadoDerecha(DatosEntradaDto datosEntradaDto, Integer distPasadas, Float[] arrData){

		int posiciones = datosEntradaDto.getValoresEntrada().length - (datosEntradaDto.getValoresEntrada().length - distPasadas);

		// The start is the middle of arrData itself, not of the input; with 13 entries and d=2 it
		// copies arrData[6] and arrData[7].
		int posInicio = arrData.length / 2;

		int posFin = (posInicio + posiciones) -1;

		double[] data = new double[posiciones];

		for (int i=posInicio, j=0; i <= posFin; i++, j++)
		{
			data[j] = arrData[i];

		}

		return data;
	}

	/**
	 * Lays the n readings out as three passes, where neighbouring passes overlap by
	 * superposiciones slots whose values are summed. Returns Float[] under "Datos" and matching
	 * colour ints under "Colores".
	 */
	public static Hashtable<String, Object> formatearDto(DatosEntradaDto datosEntradaDto, 
								Integer superposiciones, boolean pasadasAlternadas)
     { 
         
       
		Hashtable<String, Object> retDto = new Hashtable<String, Object>();

		Float[] inData = new Float[datosEntradaDto.getValoresEntrada().length];

		for (int i = 0; i< inData.length; i++){
			// DTO positions are 1-based.
			inData[i] = datosEntradaDto.getValueForPosition(i + 1);
		}
		     
		
		// utilizando las superposiciones calculo el tamano del array a retornar para las entradas en datoEntrada

	    int size = (inData.length - superposiciones) * 3 + superposiciones;

		// Three passes of n readings minus s for each of the two overlaps: 3n - 2s, so n=5 and s=2
		// give 11.
		Float[] retData = new Float[size];
          
		// Starts all zero; the first inner loop colours a slot only while it is still 0, so
		// colours from the first pass survive the second.
		int[] retColores = new int[size];
          
		// Cloned because the alternated branch reverses inData in place.
		Float[] data1 = inData.clone(); 
          
          
		Float[] data2; 
		List<Float> tmpArrList = null;
		
		if(!pasadasAlternadas)
		{
			data2 = inData;
		} else 
		{
			// Arrays.asList is backed by inData, so this reverse also reverses inData; toArray
			// then takes a reversed copy.
			tmpArrList = Arrays.asList(inData);
			Collections.reverse(tmpArrList);
			data2 = tmpArrList.toArray(new Float[0]);
		}
		
		int  indice = 0; // indice para acceder al array y asi poder cargarlo
          
		for (int idx = 1; idx < 3; idx++ ){ 
              
			// 1era insercion de datos en nuevo array
			for (int i = 0; i< data1.length - superposiciones; i++ ){
                
				retData[indice] = data1[i];
				
				if(retColores[indice] == 0)
					retColores[indice] = _context.getResources().getColor(R.color.greenlight);
				
				indice++; 
			}
              
			//Sumo en el rango de superposiciones
			int j = 0;
			for (int i = data1.length - superposiciones; i < data1.length; i++ ){
                    
				// Adds the last s values of data1 to the first s of data2; a null reading fails
				// when unboxed.
				retData[indice] =  data1[i] +data2[j];

				retColores[indice] = _context.getResources().getColor(R.color.orangelight);
				
				indice++;
				j++;
			}
              
			//Insercion de data2 sin repetir el rango de las superposiciones
			for (int i = superposiciones; i < data2.length; i++ ){
                    
				retData[indice] = data2[i];
				
				if(idx ==1 )
					retColores[indice] = _context.getResources().getColor(R.color.bluelight);
				else 
					retColores[indice] = _context.getResources().getColor(R.color.redLigth); 
				
				indice++;
			}

			// Reversing back restores the original order, so in alternated mode the second pass
			// appends data2 forward after the first used it reversed.
			if(tmpArrList!= null)
			{
			   Collections.reverse(tmpArrList);
			   data2 = tmpArrList.toArray(new Float[0]);
			}

			// Holds the 2n - s values from the first pass (8 for n=5, s=2); as data1 they are
			// copied back unchanged, and the second overlap lands at 2n - 2s.
			Float[] tmp = new Float[(data1.length - superposiciones) * 2 + superposiciones];
              
			if(tmp.length > retData.length)
				break;
              
			for ( int idx_tmp = 0; idx_tmp < tmp.length; idx_tmp++ ){
				tmp[idx_tmp] = retData[idx_tmp];
			} 
              
			data1 = tmp;
			
			indice=0;
		}
		
		retDto.put("Datos", retData);
		
		retDto.put("Colores", retColores);
          
	    return retDto ; 
     }
	
	/**
	 * The anchors make find() match the whole text: "12.5" passes, while "12.", ".5", "-1" and
	 * empty text fail.
	 */
	public static Boolean validarFloat(CharSequence s)
	{
		String patternStr = "^[0-9]+(\\.[0-9]{1,3})?$";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(s);
		return matcher.find(); 
			
	}
}
