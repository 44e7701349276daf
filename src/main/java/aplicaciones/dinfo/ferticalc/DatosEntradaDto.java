package aplicaciones.dinfo.ferticalc;

/**
 * Dto de datos de entrada que puede ser manipulado por todas las vistas
 */
public class DatosEntradaDto {

    private static DatosEntradaDto _instance = null;

    /**
     * Both arrays are indexed by position - 1 and always share the same length.
     */
    private Float[] valoresEntrada = new Float[0];

    private Boolean[] cajasExtrapoladas = new Boolean[0];

    private int cantidadDatosActual = 0;

    public Float[] getValoresEntrada() {
        return valoresEntrada;
    }

    public static DatosEntradaDto getInstance() {
        if (_instance == null) {
            _instance = new DatosEntradaDto();
        }
        return _instance;
    }

    /**
     * Resizing keeps old values centred and fills new slots with 0 and false. Growing 3 to 7 gives
     * 0 0 a b c 0 0. Growing 3 to 6 gives 0 a b c 0 0, with the odd slot on the right. Shrinking 7
     * to 3 keeps old indices 2..4. Shrinking 6 to 3 keeps 1..3.
     */
    public void modificarCantidadValores(int nuevaCantidadDatos) {
        Float[] nuevoArregloValores = null;
        Boolean[] nuevoArregloCajasExtrapoladas = null;

        nuevoArregloValores = new Float[nuevaCantidadDatos];
        nuevoArregloCajasExtrapoladas = new Boolean[nuevaCantidadDatos];
        //Si es la primera vez no tengo valor actual (0l)
        if (cantidadDatosActual == 0){
            for (int n = 0; n < nuevaCantidadDatos; n++) {
                nuevoArregloValores[n] = 0f;
                nuevoArregloCajasExtrapoladas[n] = false;
            }
        }
        else {
            int diferencia;
            int indice = 0;

            //Es necesario calcular la mitad para saber desde donde empezar

            if (nuevaCantidadDatos > cantidadDatosActual) {
                //meto 0 en la posición menor(extremos)
                //5 - 3 = 2 / 2 (parte entera) = 1 (para detectar que el primer caso es 0 y necesito un contador que irá del 0 a 1)
                //Números para analizar: 0 0 1 2 3 0 0
                diferencia = (nuevaCantidadDatos - cantidadDatosActual) / 2;
                int contador1 = 0;
                while (contador1 < diferencia) {
                    nuevoArregloValores[indice] = 0f;
                    nuevoArregloCajasExtrapoladas[indice] = false;
                    indice++;
                    contador1++;
                }
                for (int k = 0; k < nuevaCantidadDatos - diferencia; k++) {
                    if (k < cantidadDatosActual) {
                        nuevoArregloValores[indice] = valoresEntrada[k];
                        nuevoArregloCajasExtrapoladas[indice] = cajasExtrapoladas[k];
                    }
                    else {
                        nuevoArregloValores[indice] = 0f;
                        nuevoArregloCajasExtrapoladas[indice] = false;
                    }
                    indice++;
                }
            }
            //si la nueva cantidad es menor a la actual
            else {
                //5 - 3 = 2 / 2 (parte entera) = 1 (esta es la parte que voy a omitir a izquierda, primera
                // posicion a extraer)
                diferencia = (cantidadDatosActual - nuevaCantidadDatos) / 2;
                indice = diferencia;
                int contador = 0;
                while (contador < nuevaCantidadDatos) {
                    nuevoArregloValores[contador] = valoresEntrada[indice];
                    nuevoArregloCajasExtrapoladas[contador] = cajasExtrapoladas[indice];
                    contador++;
                    indice++;
                }
            }
        }
        //Borro el viejo y ahora recreo el nuevo con los datos pertinentes
        valoresEntrada = null;
        valoresEntrada = nuevoArregloValores;

        this.cantidadDatosActual = nuevaCantidadDatos;

        cajasExtrapoladas = nuevoArregloCajasExtrapoladas;
    }

    public boolean setValueForPosition(float value, int position) {
        // Position is 1-based. Out of range throws ArrayIndexOutOfBoundsException.
        valoresEntrada[position - 1] = value;
        return true;
    }

    public Float getValueForPosition(int position) {
        return valoresEntrada[position - 1];
    }

    public boolean setIsCajaExtrapoladaForPosition(boolean esExtrapolada, int position) {
        cajasExtrapoladas[position - 1] = esExtrapolada;
        return true;
    }

    /**
     * Unlike the other accessors, this returns false out of range instead of throwing. The
     * neighbour recursion relies on that to stop at the ends.
     */
    public Boolean isCajaExtrapoladaForPosition(int position) {
        int index = position - 1;
        if (index < 0 || index > cajasExtrapoladas.length - 1)
            return false;
        return cajasExtrapoladas[position - 1];
    }

    public int getCantidadDatosActual() {
        return cantidadDatosActual;
    }

    /**
     * This is true when every value prints as "0.0" and also when there are no values. -0.0 prints
     * as "-0.0" and counts as data.
     */
    public Boolean esVacio() {
        Boolean vacio = true;
        for(int i=0;i < valoresEntrada.length ; i++){
            if (!"0.0".equals(Float.toString(valoresEntrada[i]))) {
                vacio = false;
            }
        }
        return vacio;
    }

    /**
     * Only the next getInstance gets a fresh object. References already held keep the old data.
     */
    public void clear() {
        _instance = null;
    }

}
