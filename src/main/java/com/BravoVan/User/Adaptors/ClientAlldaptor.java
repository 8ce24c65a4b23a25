/*
 * Each bound row shows a card's name, description and image and gets a tap listener for its
 * current item. RowAdaptor reuses row views, so setting the listener on every bind keeps a tap
 * tied to the card now shown. A tap sends the user's id and the card's id to DMSBl.SELECTCARD. A
 * JSON reply with status "1" calls back into the given CardInfoFragment, and any other status
 * shows the reply's message as a toast.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.BravoVan.User.Fragment.CardInfoFragment;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SingleitemCards;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CardInfoFragment's card list. A tapped card is chosen for the user, and once the server agrees
 * the card screen closes.
 */
public class ClientAlldaptor extends RowAdaptor<SingleitemCards> {

    CardInfoFragment cardInfoFragment;

    public ClientAlldaptor(Context context, int resource, ArrayList<SingleitemCards> objects, CardInfoFragment cardInfoFragment) {
        super(context, resource, objects);
        this.cardInfoFragment = cardInfoFragment;
    }

    @Override
    void bind(View row, final SingleitemCards item) {
        text(row, R.id.tittle, item.getName());
        text(row, R.id.description, item.getDescription());
        image(row, item.getUrl());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(item);
            }
        });
    }

    private void select(SingleitemCards card) {
        // Read from the preferences on every tap, so it follows the current login. An unset id
        // goes out as an empty string.
        String userId = ((AppController) mContext.getApplicationContext()).getPreferences("user_id");
        DMSBl.SELECTCARD(mContext, userId, Integer.toString(card.getId()), new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString also turns a numeric 1 into "1". It throws for a missing key, and
                    // that lands in the catch below.
                    if (jsonObject.getString("status").equals("1")) {
                        cardInfoFragment.cardChosen();
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
