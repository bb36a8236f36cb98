/*
 * Inflates the start layout and wires its button so that a tap builds a new Bundle holding this
 * fragment's own "tipe" int, hands it to a fresh AngkaFragmentNew and commits a transaction that
 * swaps that fragment into main_frame in place of this one.
 */
package com.ralravia.testangkahilang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Start screen of a round. Its button puts an AngkaFragmentNew with the same "tipe" into
 * main_frame.
 */
public class StartAngkaFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_angka, container, false);
        view.findViewById(R.id.btn_mulai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "tipe" key (the first fragment of MainActivity) gives 0, the numbers.
                Bundle b = new Bundle();
                // Needs arguments set on this fragment: getArguments() returns null when none were
                // set, and this line would throw.
                b.putInt("tipe", getArguments().getInt("tipe"));
                Fragment fragment = new AngkaFragmentNew();
                fragment.setArguments(b);
                // commit() runs later on the main looper, so the new fragment is not in place when
                // onClick returns; the tests idle the looper before looking it up.
                getParentFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
            }
        });
        return view;
    }
}
