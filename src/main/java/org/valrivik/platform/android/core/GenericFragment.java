/*
 * Inflates a layout holding a toolbar and a container, makes that toolbar the host's action bar
 * with its navigation button, and adds the fragment class found in its arguments to the container
 * as a child.
 */
package org.valrivik.platform.android.core;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.valrivik.platform.android.R;

import timber.log.Timber;

/**
 * Gives the fragment named by "SUBFRAGMENT_CLASS_KEY" a toolbar that is the activity's action
 * bar, and hands it the same arguments.
 */
public class GenericFragment extends ValriVikFragment {

    public GenericFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_2_generic_fragment, container, false);
        // The casts require the host to be both an AppCompatActivity and a ValriVikActivity; any
        // other host throws ClassCastException.
        Toolbar toolbar = view.findViewById(R.id.sdk_2_generic_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((ValriVikActivity) getActivity()).setupNavigationButton(toolbar);

        // The child fragment manager restores the child on recreation, so it is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            Class<? extends ValriVikFragment> clazz =
                    (Class<? extends ValriVikFragment>) getArguments().getSerializable("SUBFRAGMENT_CLASS_KEY");
            try {
                ValriVikFragment frag = clazz.newInstance();
                // The child gets the very same bundle, so it sees the arguments GenericActivity
                // was given.
                frag.setArguments(getArguments());
                getChildFragmentManager().beginTransaction().add(R.id.sdk_2_generic_container, frag).commit();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                Timber.e(e, "can't instantiate fragment");
            }
        }
        return view;
    }
}
