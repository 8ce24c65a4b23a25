package com.BravoVan.User.Adaptors;

import android.content.Context;

import com.BravoVan.User.Fragment.CategoryFragment;
import com.BravoVan.User.Models.SingleitemBrands;

import java.util.ArrayList;

/**
 * CategoryFragment's brand grid: the same rows, taps and filter as SearchCategoryDealsAdaptor.
 */
public class CategoryDealsAdaptor extends SearchCategoryDealsAdaptor {

    public CategoryDealsAdaptor(Context context, int resource, ArrayList<SingleitemBrands> objects, CategoryFragment homeFragment) {
        super(context, resource, objects, null);
    }
}
