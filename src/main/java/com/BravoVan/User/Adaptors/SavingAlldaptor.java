/*
 * Fills three text views per redeemed deal from string fields, joined as they are with no number
 * formatting.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.view.View;

import com.BravoVan.User.Models.SingleitemSaving;
import com.BravoVan.User.R;

import java.util.ArrayList;

/**
 * SavingFragment's rows: where, what was spent and when, and what was saved.
 */
public class SavingAlldaptor extends RowAdaptor<SingleitemSaving> {

    public SavingAlldaptor(Context context, int resource, ArrayList<SingleitemSaving> objects) {
        super(context, resource, objects);
    }

    @Override
    void bind(View row, SingleitemSaving item) {
        text(row, R.id.tittle, item.getBusiness_name());
        // An amount of "1555" shows as "Spent Rs 1555 on ", followed by the created_at text
        // unchanged.
        text(row, R.id.description, "Spent Rs " + item.getAmount() + " on " + item.getCreated_at());
        text(row, R.id.save, "Saved Rs " + item.getSaving());
    }
}
