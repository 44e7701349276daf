/*
 * Drives MainActivity as a user would: tab selection, the box size warning on the CV tab, the
 * about screen, saving values across activity restarts and the exit menu item. Each test starts
 * the activity through AppTestBase, which resets the singletons first.
 */
package aplicaciones.dinfo.ferticalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsFiveTabsAndChoosingOneShowsItsPage() {
        start();
        TabLayout tabs = view(R.id.tab_layout);
        String[] labels = {"CONFIGURACIÓN", "CAJAS", "GRÁFICO PASADAS", "GRÁFICO DISTRIBUCIÓN", "GRÁFICO C. VARIACIÓN"};
        assertEquals(labels.length, tabs.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], tabs.getTabAt(i).getText().toString());
        }
        assertEquals("FertiCalc", activity.getSupportActionBar().getTitle().toString());
        // The latest toast is null only if nothing has shown one since the test began.
        assertNull("no error toast at start", ShadowToast.getLatestToast());

        // Selecting a tab must also move the ViewPager to the same page.
        tabs.getTabAt(3).select();
        assertEquals(3, ((ViewPager) view(R.id.pager)).getCurrentItem());
    }

    @Test
    public void cvTabWarnsOnlyWithoutBoxSize() {
        start();
        TabLayout tabs = view(R.id.tab_layout);
        tabs.getTabAt(4).select();
        // With no box size entered, the CV tab shows the toast but stays selected.
        assertEquals("Debe ingresar un valor en el campo medida de caja", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ((ViewPager) view(R.id.pager)).getCurrentItem());

        // Clears the recorded toast so the null check below sees only what the next selections
        // show.
        ShadowToast.reset();
        type(R.id.ETMedidaDeCaja, "0.5");
        tabs.getTabAt(0).select();
        // Going to another tab and back makes the CV tab run its check again, now with 0.5
        // entered.
        tabs.getTabAt(4).select();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aboutReplacesTheTabsAndItsButtonBringsThemBack() {
        start();
        // The about item hides the tab area and shows the about layout; the fragment's button
        // reverses both.
        shadowOf(activity).clickMenuItem(R.id.action_acerca_de);
        assertEquals(View.GONE, view(R.id.parent_tab_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.acerca_de_layout).getVisibility());

        view(R.id.button_volver).performClick();
        assertEquals(View.VISIBLE, view(R.id.parent_tab_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.acerca_de_layout).getVisibility());
    }

    @Test
    public void valuesAreSavedBetweenRuns() {
        start();
        enterWorkedExample();
        type(R.id.ETDistanciaEntreCajas, "1.25");
        // The DTO singleton outlives the activity, so clearing it makes the second start take
        // every value from the stored preferences.
        controller.pause().stop().destroy();
        DatosEntradaDto.getInstance().clear();

        start();
        // The count picker shows "5" because its value 3 indexes the odd counts 1, 3, 5...
        assertEquals("5", displayed(R.id.numberPicker_cantcajas));
        assertEquals("3", displayed(R.id.numberPicker_distancia_entre_pasadas));
        assertEquals("0.5", ((EditText) view(R.id.ETMedidaDeCaja)).getText().toString());
        assertEquals("1.25", ((EditText) view(R.id.ETDistanciaEntreCajas)).getText().toString());
        for (int n = 1; n <= 5; n++) {
            assertEquals(n + ".0", boxField(n).getText().toString());
        }

        // Once restored, a box typed in keeps its value when a setting changes.
        boxField(2).setText("9.0");
        // A box size change after a restore must not overwrite box 2 with its restored value.
        type(R.id.ETMedidaDeCaja, "0.6");
        assertEquals("9.0", boxField(2).getText().toString());

        controller.pause().stop().destroy();
        DatosEntradaDto.getInstance().clear();
        start();
        boxField(3).setText("8.0");
        // Same check after a second restore, this time changing the pass distance.
        pick(R.id.numberPicker_distancia_entre_pasadas, 2);
        assertEquals("8.0", boxField(3).getText().toString());
    }

    @Test
    public void exitFinishesAndTheNextStartIsBlank() {
        start();
        enterWorkedExample();
        // Exiting finishes the activity, and the next start shows the defaults: one box and box
        // size "0.0".
        shadowOf(activity).clickMenuItem(R.id.action_salir);
        assertEquals(true, activity.isFinishing());
        controller.pause().stop().destroy();

        start();
        assertEquals("1", displayed(R.id.numberPicker_cantcajas));
        assertEquals("0.0", ((EditText) view(R.id.ETMedidaDeCaja)).getText().toString());
        assertEquals(1, DatosEntradaDto.getInstance().getCantidadDatosActual());
        assertEquals("0.0", boxField(1).getText().toString());
    }

    private String displayed(int pickerId) {
        NumberPicker picker = view(pickerId);
        // Picker values start at 1 while displayed values start at index 0.
        return picker.getDisplayedValues()[picker.getValue() - 1];
    }
}
