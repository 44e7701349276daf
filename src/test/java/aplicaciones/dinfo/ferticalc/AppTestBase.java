package aplicaciones.dinfo.ferticalc;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Starts MainActivity as its host does and drives its views the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** The app's singletons outlive one Robolectric application, as they would outlive an activity. */
    @Before
    public void newProcess() throws Exception {
        DatosEntradaDto.getInstance().clear();
        for (Class<?> singleton : new Class<?>[] {MySharedPreferences.class, MyCommonFunctions.class}) {
            Field instance = singleton.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    /** A picker choice: the value, then the listener, as the widget calls it. */
    protected void pick(int pickerId, int value) {
        NumberPicker picker = view(pickerId);
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    protected void pickBoxCount(int count) {
        pick(R.id.numberPicker_cantcajas, (count + 1) / 2);
    }

    protected void type(int fieldId, String text) {
        ((EditText) view(fieldId)).setText(text);
    }

    /** Row n of the boxes tab: its label, its field and its extrapolation check box. */
    protected LinearLayout box(int n) {
        LinearLayout rows = view(R.id.linear_cargaDatos_contenedor_inputs);
        return (LinearLayout) rows.getChildAt(n - 1);
    }

    protected EditText boxField(int n) {
        return (EditText) box(n).getChildAt(1);
    }

    /** Five boxes with 1..5, pass distance 3, box size 0.5, passes not alternated. */
    protected void enterWorkedExample() {
        pickBoxCount(5);
        pick(R.id.numberPicker_distancia_entre_pasadas, 3);
        type(R.id.ETMedidaDeCaja, "0.5");
        for (int n = 1; n <= 5; n++) {
            boxField(n).setText(n + ".0");
        }
    }
}
