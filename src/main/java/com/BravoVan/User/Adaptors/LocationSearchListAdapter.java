/*
 * Shows each city's name and returns that same name from textOf, so RowAdaptor.filter matches it
 * ignoring case: typing "LAH" keeps a city named "Lahore".
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.view.View;

import com.BravoVan.User.Models.SingleitemCites;
import com.BravoVan.User.R;

import java.util.ArrayList;

/**
 * The city rows of the city pickers, filtered by name.
 */
public class LocationSearchListAdapter extends RowAdaptor<SingleitemCites> {

    public LocationSearchListAdapter(Context context, int resource, ArrayList<SingleitemCites> objects) {
        super(context, resource, objects);
    }

    @Override
    String textOf(SingleitemCites item) {
        return item.getName();
    }

    @Override
    void bind(View row, SingleitemCites item) {
        text(row, R.id.location, item.getName());
    }
}
