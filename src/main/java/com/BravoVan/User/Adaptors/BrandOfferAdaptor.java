/*
 * Fills RowAdaptor's reused row for each offer. The image goes through RowAdaptor.image, which
 * falls back to white_bg when loading fails.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.view.View;

import com.BravoVan.User.Models.SectionDataOffer;
import com.BravoVan.User.R;

import java.util.ArrayList;

/**
 * DetailActivity's offer rows: title, description, price and image.
 */
public class BrandOfferAdaptor extends RowAdaptor<SectionDataOffer> {

    public BrandOfferAdaptor(Context context, int resource, ArrayList<SectionDataOffer> objects) {
        super(context, resource, objects);
    }

    @Override
    void bind(View row, SectionDataOffer item) {
        text(row, R.id.tittle, item.getOffer_title());
        text(row, R.id.description, item.getOffer_description());
        // A price of 500 shows as "Rs 500".
        text(row, R.id.save, "Rs " + item.getPrice());
        image(row, item.getOffer_image());
    }
}
