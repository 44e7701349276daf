/*
 * Tests the static helpers in MyCommonFunctions: number validation, the layout of alternated
 * passes, and the box ranges used for the CV.
 */
package aplicaciones.dinfo.ferticalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class MyCommonFunctionsTest {

    /**
     * Box i holds the value i, so each result shows which boxes it took.
     */
    private static DatosEntradaDto dto(int count) {
        DatosEntradaDto dto = new DatosEntradaDto();
        dto.modificarCantidadValores(count);
        for (int i = 1; i <= count; i++) {
            dto.setValueForPosition(i, i);
        }
        return dto;
    }

    @Test
    public void validarFloatAcceptsUpToThreeDecimals() {
        // Accepted: digits, with optionally a dot followed by one to three digits.
        for (String valid : new String[] {"0", "12", "0.125", "12.5"}) {
            assertTrue(valid, MyCommonFunctions.validarFloat(valid));
        }
        // Rejected: empty, a bare leading or trailing dot, a sign, four decimals, a comma, letters
        // and trailing spaces.
        for (String invalid : new String[] {"", ".5", "12.", "-1", "1.2345", "1,5", "abc", "1.5 "}) {
            assertFalse(invalid, MyCommonFunctions.validarFloat(invalid));
        }
    }

    @Test
    public void alternatedPassesWithoutOverlapReverseOnlyTheMiddleCopy() {
        Context context = RuntimeEnvironment.getApplication();
        // formatearDto is called only after an instance is built on the application context, whose
        // resources also give the expected colours.
        new MyCommonFunctions(context);
        Hashtable<String, Object> result = MyCommonFunctions.formatearDto(dto(3), 0, true);
        // With pass distance 0 the three copies sit end to end and only the middle one is reversed
        // to 3,2,1.
        assertArrayEquals(new Float[] {1f, 2f, 3f, 3f, 2f, 1f, 1f, 2f, 3f}, (Float[]) result.get("Datos"));
        int green = context.getResources().getColor(R.color.greenlight);
        int blue = context.getResources().getColor(R.color.bluelight);
        int red = context.getResources().getColor(R.color.redLigth);
        assertArrayEquals(new int[] {green, green, green, blue, blue, blue, red, red, red}, (int[]) result.get("Colores"));
    }

    @Test
    public void cvSlicesTakeTheirPartOfTheOverlappedPasses() {
        // Pass value i equals its index, so each returned array is the range of indices it covers.
        Float[] passes = new Float[11];
        for (int i = 0; i < passes.length; i++) {
            passes[i] = (float) i;
        }
        DatosEntradaDto fiveBoxes = dto(5);
        // With 5 boxes and distance 3, the CV takes indices 2 to 7, two pass widths; the left and
        // right alternated slices take its first and second halves.
        assertArrayEquals(new double[] {2, 3, 4, 5, 6, 7}, MyCommonFunctions.arrCalculoCV(fiveBoxes, 3, passes), 0);
        assertArrayEquals(new double[] {2, 3, 4}, MyCommonFunctions.arrCalculoCVAlternadoIzquierda(fiveBoxes, 3, passes), 0);
        assertArrayEquals(new double[] {5, 6, 7}, MyCommonFunctions.arrCalculoCVAlternadoDerecha(fiveBoxes, 3, passes), 0);
    }
}
