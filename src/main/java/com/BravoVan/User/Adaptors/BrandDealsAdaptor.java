/*
 * RowAdaptor inflates or reuses the row and calls bind for each position, and this subclass only
 * fills the views. textOf keeps its empty default, so filter keeps every deal for empty text and
 * none for any other text.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.view.View;

import com.BravoVan.User.Models.SectionDataDeals;
import com.BravoVan.User.R;

import java.util.ArrayList;

/**
 * DetailActivity's deal rows: title, description, discount and image.
 */
public class BrandDealsAdaptor extends RowAdaptor<SectionDataDeals> {

    public BrandDealsAdaptor(Context context, int resource, ArrayList<SectionDataDeals> objects) {
        super(context, resource, objects);
    }

    @Override
    void bind(View row, SectionDataDeals item) {
        text(row, R.id.tittle, item.getDeal_title());
        text(row, R.id.description, item.getDeal_description());
        // A discount of "20" shows as "20% Off".
        text(row, R.id.save, item.getDiscount() + "% Off");
        image(row, item.getDeal_image());
    }
}
