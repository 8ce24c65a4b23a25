/*
 * Each row sets its picture from the item's id as a drawable resource, not a URL, and shows the
 * business name. The tap listener is set on every bind, so a reused row opens the merchant it now
 * shows.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Models.SingleItemMerchant;
import com.BravoVan.User.R;
import com.BravoVan.User.constants.DMSConstants;

import java.util.ArrayList;

/**
 * OfferFragment's merchants: the drawable held in id and the name. A tap opens that merchant's
 * detail, as DashboardTopDealsAdaptor does.
 */
public class DashboardTopMerchantAdaptor extends RowAdaptor<SingleItemMerchant> {

    public DashboardTopMerchantAdaptor(Context context, int resource, ArrayList<SingleItemMerchant> objects) {
        super(context, resource, objects);
    }

    @Override
    void bind(View row, final SingleItemMerchant item) {
        ((ImageView) row.findViewById(R.id.product)).setImageResource(item.getId());
        text(row, R.id.tittle, item.getBussiness_name());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so the merchant id reaches the next screen only
                // through this shared static field, written before the start. For example,
                // merchant 42 is stored as "42".
                DMSConstants.BussinessId = Integer.toString(item.getMerchnatid());
                mContext.startActivity(new Intent(mContext, DetailActivity.class));
            }
        });
    }
}
