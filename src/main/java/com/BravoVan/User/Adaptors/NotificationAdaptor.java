/*
 * Binds each notice into RowAdaptor's reused row. The picture is a drawable resource id set
 * directly on R.id.product, so nothing loads over the network. textOf keeps its empty default, so
 * filtering with any non-empty text empties the list.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.BravoVan.User.Models.SingleItemNotification;
import com.BravoVan.User.R;

import java.util.ArrayList;

/**
 * TrendingFragment's notices: image, title and description.
 */
public class NotificationAdaptor extends RowAdaptor<SingleItemNotification> {

    public NotificationAdaptor(Context context, int resource, ArrayList<SingleItemNotification> objects) {
        super(context, resource, objects);
    }

    @Override
    void bind(View row, SingleItemNotification item) {
        ((ImageView) row.findViewById(R.id.product)).setImageResource(item.getImage());
        text(row, R.id.tittle, item.getTitle());
        text(row, R.id.description, item.getDescription());
    }
}
