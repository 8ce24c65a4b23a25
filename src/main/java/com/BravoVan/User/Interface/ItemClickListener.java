/*
 * Concrete class, not an interface; its package-private onClick is an empty default.
 */
package com.BravoVan.User.Interface;

import android.view.View;

public class ItemClickListener {
    void onClick(View view, int position, boolean isLongClick) {
    }
}
