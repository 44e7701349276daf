/*
 * Tests the settings tab and the boxes tab through their views. It checks how the box count
 * rebuilds the box rows and the pass distance picker, and that the settings are saved. It also
 * covers the reset of invalid input with a toast, values reaching the DTO, and the recalculation
 * of extrapolated boxes from their neighbours, including after a restore.
 */
package aplicaciones.dinfo.ferticalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsAndBoxesTest extends AppTestBase {

    /**
     * Same singleton the app writes to, so the test reads exactly what the screens stored.
     */
    private MySharedPreferences preferences() {
        return MySharedPreferences.getInstance(activity.getApplicationContext());
    }

    @Test
    public void boxCountRebuildsTheBoxesAndThePassDistancePicker() {
        start();
        NumberPicker count = view(R.id.numberPicker_cantcajas);
        // Twenty-five odd counts, from 1 to 49.
        assertEquals(25, count.getDisplayedValues().length);
        assertEquals("49", count.getDisplayedValues()[24]);

        pickBoxCount(7);
        // The stored value is the box count 7, not the picker's value 4.
        assertEquals(7, preferences().getValue("cant_cajas_param", 1));
        assertEquals(7, ((LinearLayout) view(R.id.linear_cargaDatos_contenedor_inputs)).getChildCount());
        assertEquals("Caja #7", ((TextView) box(7).getChildAt(0)).getText().toString());
        NumberPicker distance = view(R.id.numberPicker_distancia_entre_pasadas);
        // The pass distance picker offers 1 up to the box count and moves to its largest value.
        assertArrayEquals(new String[] {"1", "2", "3", "4", "5", "6", "7"}, distance.getDisplayedValues());
        assertEquals(7, distance.getValue());
    }

    @Test
    public void settingsFieldsAndAlternatedPassesAreSaved() {
        start();
        type(R.id.ETDistanciaEntreCajas, "1.5");
        type(R.id.ETMedidaDeCaja, "0.75");
        ((CheckBox) view(R.id.CBPasadasAlternadas)).setChecked(true);
        assertEquals("1.5", preferences().getValue("distancia_entre_cajas_param", ""));
        assertEquals("0.75", preferences().getValue("medida_de_caja_param", ""));
        assertTrue(preferences().getValue("pasadas_alternadas_param", false));
    }

    @Test
    public void invalidValuesAreResetWithAToast() {
        start();
        EditText boxSize = view(R.id.ETMedidaDeCaja);
        boxSize.setText("1.2345");
        boxSize.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Pressing Done on an invalid value resets the field to "0.0" and names the field in the
        // toast.
        assertEquals("0.0", boxSize.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Medida de caja"));

        EditText distance = view(R.id.ETDistanciaEntreCajas);
        distance.requestFocus();
        distance.setText("abc");
        // Losing focus runs the same check as pressing Done.
        distance.clearFocus();
        assertEquals("0.0", distance.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Distancia entre cajas"));

        EditText box = boxField(1);
        box.setText("12.");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("0.0", box.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Caja #1"));
    }

    @Test
    public void boxValuesReachTheDtoAndStayCentredWhenTheCountGrows() {
        start();
        pickBoxCount(3);
        boxField(1).setText("1.5");
        boxField(2).setText("2");
        boxField(3).setText("3.25");
        // After the half-typed "2." the DTO still holds 2.
        boxField(2).setText("2.");
        assertArrayEquals(new Float[] {1.5f, 2f, 3.25f}, DatosEntradaDto.getInstance().getValoresEntrada());

        pickBoxCount(7);
        String[] shown = new String[7];
        for (int n = 1; n <= 7; n++) {
            shown[n - 1] = boxField(n).getText().toString();
        }
        // Growing from 3 to 7 boxes centres the old values with two empty boxes on each side.
        assertArrayEquals(new String[] {"0.0", "0.0", "1.5", "2.0", "3.25", "0.0", "0.0"}, shown);
    }

    @Test
    public void anInnerBoxIsExtrapolatedFromItsNeighbours() {
        start();
        pickBoxCount(5);
        // The first box's check box is invisible; an outer box has only one neighbour.
        assertEquals(android.view.View.INVISIBLE, box(1).getChildAt(2).getVisibility());
        boxField(2).setText("2.0");
        boxField(4).setText("3.0");

        ((CheckBox) box(3).getChildAt(2)).setChecked(true);
        assertFalse(boxField(3).isEnabled());
        // Ticking box 3 disables its field and sets it to (2.0+3.0)/2.
        assertEquals("2.5", boxField(3).getText().toString());
        assertEquals("Extrapolando valor entre cajas 2 y 4", ShadowToast.getTextOfLatestToast());

        boxField(4).setText("4.0");
        DatosEntradaDto dto = DatosEntradaDto.getInstance();
        assertEquals(3.0f, dto.getValueForPosition(3), 0f);
        assertEquals("3.0", boxField(3).getText().toString());

        // A chain of ticked boxes: each is averaged from its updated inner neighbour and the old
        // value of its outer one.
        ((CheckBox) box(2).getChildAt(2)).setChecked(true);
        // Ticking box 2 gives (0+3.0)/2=1.5, then box 3 becomes (1.5+4.0)/2=2.75.
        assertEquals(1.5f, dto.getValueForPosition(2), 0f);
        assertEquals(2.75f, dto.getValueForPosition(3), 0f);
        boxField(1).setText("6.0");
        // Box 1 at 6.0 gives box 2 (6.0+2.75)/2=4.375 and box 3 (4.375+4.0)/2=4.1875.
        assertEquals(4.375f, dto.getValueForPosition(2), 0f);
        assertEquals(4.1875f, dto.getValueForPosition(3), 0f);
        assertEquals("4.375", boxField(2).getText().toString());
        assertEquals("4.1875", boxField(3).getText().toString());
    }

    @Test
    public void aSettingChangeAfterARestoreKeepsTheTypedBoxAndItsExtrapolatedNeighbour() {
        start();
        pickBoxCount(3);
        boxField(1).setText("2.0");
        boxField(3).setText("4.0");
        ((CheckBox) box(2).getChildAt(2)).setChecked(true);
        // The pause saves 2.0, 3.0 and 4.0 and turns the restore on; the resume restores them.
        controller.pause().resume();
        assertEquals("3.0", boxField(2).getText().toString());
        boxField(3).setText("8.0");

        // After the pass distance changes, box 3 keeps 8.0 and box 2 is recomputed as
        // (2.0+8.0)/2=5.0, both on screen and in the DTO.
        pick(R.id.numberPicker_distancia_entre_pasadas, 2);
        assertEquals("8.0", boxField(3).getText().toString());
        assertEquals("5.0", boxField(2).getText().toString());
        assertEquals(5.0f, DatosEntradaDto.getInstance().getValueForPosition(2), 0f);
    }
}
