/*
 * Shows the about screen from its layout and forwards a tap on its back button to the host
 * activity. onAttach casts the host to OnFragmentAcercaDeInteractionListener and stores it, and
 * the click handler then calls that listener, so the button only works once the fragment is
 * attached. A host that does not implement the interface fails at attach time with a
 * ClassCastException.
 */
package aplicaciones.dinfo.ferticalc;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pantalla "Acerca de". Su botón Volver le indica a la actividad que vuelva a mostrar los tabs.
 */
public class AcercaDeFragment extends Fragment {

    /**
     * The host activity, cast in onAttach; the back button's handler dereferences it without a
     * null check.
     */
    private OnFragmentAcercaDeInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_acerca_de, container, false);

        view.findViewById(R.id.button_volver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What the host does with this call, such as swapping the tabs back in, is up to
                // the activity.
                mListener.onFragmentAcercaDeInteraction();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentAcercaDeInteractionListener) activity;
        } catch (ClassCastException e) {
            // The message is rethrown with the host's name so a missing interface is easy to spot.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentAcercaDeInteractionListener");
        }
    }

    public interface OnFragmentAcercaDeInteractionListener {
        void onFragmentAcercaDeInteraction();
    }
}
