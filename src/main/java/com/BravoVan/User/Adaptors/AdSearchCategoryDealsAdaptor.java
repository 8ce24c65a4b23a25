package com.BravoVan.User.Adaptors;

import android.content.Context;

import com.BravoVan.User.Fragment.AdSearchFragment;
import com.BravoVan.User.Models.SingleitemBrands;

import java.util.ArrayList;

/**
 * AdSearchFragment's brand rows: the same rows, taps and filter as SearchCategoryDealsAdaptor.
 */
public class AdSearchCategoryDealsAdaptor extends SearchCategoryDealsAdaptor {

    public AdSearchCategoryDealsAdaptor(Context context, int resource, ArrayList<SingleitemBrands> objects, AdSearchFragment homeFragment) {
        super(context, resource, objects, null);
    }
}
