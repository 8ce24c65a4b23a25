/*
 * Shows each branch's location text and returns it from textOf, so RowAdaptor.filter matches
 * branches by that text ignoring case. An empty query keeps every branch.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.view.View;

import com.BravoVan.User.Models.Singleitemlocation;
import com.BravoVan.User.R;

import java.util.ArrayList;

/**
 * The branch rows of DetailActivity's branch picker, filtered by address.
 */
public class SkillsListAdapter extends RowAdaptor<Singleitemlocation> {

    public SkillsListAdapter(Context context, int resource, ArrayList<Singleitemlocation> objects) {
        super(context, resource, objects);
    }

    @Override
    String textOf(Singleitemlocation item) {
        return item.getLocation();
    }

    @Override
    void bind(View row, Singleitemlocation item) {
        text(row, R.id.location, item.getLocation());
    }
}
