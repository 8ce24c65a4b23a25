/*
 * Overrides the two category hooks. Picking a category tells the CategoryFragment given to the
 * constructor, and the position is recorded in CategoryFragment's static mSelectedItem, which
 * every instance reads.
 */
package com.BravoVan.User.Adaptors;

import com.BravoVan.User.Fragment.CategoryFragment;
import com.BravoVan.User.Models.SingleitemCategory;

import java.util.List;

/**
 * CategoryFragment's category strip: SearchCategoryListAdapter's rows, reloading CategoryFragment.
 */
public class CategoryListAdapter extends SearchCategoryListAdapter {

    private CategoryFragment categoryFragment;

    public CategoryListAdapter(List<SingleitemCategory> moviesList, CategoryFragment categoryFragment) {
        super(moviesList, null);
        this.categoryFragment = categoryFragment;
    }

    @Override
    void onCategoryPicked(int position) {
        // categoryChosen runs while mSelectedItem still holds the previous position; the new
        // position is stored after it.
        categoryFragment.categoryChosen();
        CategoryFragment.mSelectedItem = position;
    }

    @Override
    int selectedItem() {
        return CategoryFragment.mSelectedItem;
    }
}
