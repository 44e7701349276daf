package aplicaciones.dinfo.ferticalc;

/**
 * Media y desvío estándar muestral (divide por n - 1) de una serie de valores, con los que se
 * calcula el coeficiente de variación.
 */
public class Statistics {

    private final double[] data;

    public Statistics(double[] data) {
        this.data = data;
    }

    public Statistics(Float[] data) {
        this.data = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            this.data[i] = data[i];
        }
    }

    public double getMean() {
        double suma = 0.0;
        for (double valor : data) {
            suma += valor;
        }
        return suma / data.length;
    }

    public float getMeanAsFloat() {
        return (float) getMean();
    }

    public double getStdDev() {
        double media = getMean();
        double suma = 0.0;
        for (double valor : data) {
            suma += (valor - media) * (valor - media);
        }
        return Math.sqrt(suma / (data.length - 1));
    }
}
