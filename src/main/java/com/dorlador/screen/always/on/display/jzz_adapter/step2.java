/*
 * A Fragment whose content is only the fragment_step2 layout. onActivityCreated just calls the
 * superclass, so the page has no behavior beyond that layout.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

import com.dorlador.screen.always.on.display.R;

public class step2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_step2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
