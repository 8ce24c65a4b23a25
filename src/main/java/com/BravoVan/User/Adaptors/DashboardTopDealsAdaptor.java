/*
 * Binds a list of SingleItemModel businesses to card rows showing name, discount and logo, and
 * opens DetailActivity when a row is tapped. The chosen business is handed over through static
 * DMSConstants fields rather than Intent extras: a tap writes BussinessId and CategoryLogo first
 * and only then starts the activity. loadSimilarDeals is a separate path. It requests details for
 * whatever id DMSConstants.StoreId holds, so that field must be set before the call. It then
 * stores the parsed similar deals in DMSConstants.hot and opens DetailActivity.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SingleItemModel;
import com.BravoVan.User.Models.SingleitemTopDeals;
import com.BravoVan.User.R;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardTopDealsAdaptor extends BaseAdapter {

    String message;
    Context mContext;
    String max;
    String min;
    private DisplayMetrics metrics_;
    private ArrayList<SingleItemModel> list = null;
    private int mode = 8;
    private ArrayList<SingleItemModel> listforSearch;

    LayoutInflater inflater;




    /**
     * The caller's list is kept by reference and backs getCount and getView, while listforSearch
     * gets its own copy of the elements; objects must be non-null because addAll reads it here.
     */
    public DashboardTopDealsAdaptor(Context context, int resource, ArrayList<SingleItemModel> objects) {


        mContext = context;
        this.list = objects;


        this.listforSearch = new ArrayList<SingleItemModel>();
        this.listforSearch.addAll(list);
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SingleItemModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes whenever the list contents
        // shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means there is no row to recycle, so a new card is inflated and its
        // child views are cached in a ViewHolder kept as the view's tag; later binds reuse them
        // without findViewById.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_single_card, null);

            holder.tvTitle = (TextView) convertView
                .findViewById(R.id.tvTitle);
            holder.Discount = (TextView) convertView
                    .findViewById(R.id.discount);
            holder.itemImage = (ImageView) convertView
                    .findViewById(R.id.itemImage);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // Set on every bind so recycled rows open the item they currently show
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the item at the position captured by this bind and stores its integer id
                // in String form, e.g. id 42 becomes "42".
                DMSConstants.BussinessId = Integer.toString(list.get(position).getId());
                DMSConstants.CategoryLogo = list.get(position).getBusiness_logo();


                Intent intent=new Intent(mContext, DetailActivity.class);
               mContext.startActivity(intent);
            }

        });

        holder.tvTitle.setText((list.get(position)).getBusiness_name());
        // Example: a discount of 15 shows as "Discount 15%".
        holder.Discount.setText("Discount "+(list.get(position)).getDiscount()+"%");


        // The white_bg placeholder is shown until the logo arrives, replacing the image a recycled
        // row showed before.
        Picasso.with(mContext).load((list.get(position)).getBusiness_logo()).placeholder(R.drawable.white_bg).into(holder.itemImage);

        return convertView;
    }


    /**
     * Asks DMSBl.Detail for the store in DMSConstants.StoreId; all parsing and navigation happen
     * inside the VolleyResponse callback rather than in this method.
     */
    public void loadSimilarDeals() {
        DMSBl.Detail(mContext, DMSConstants.StoreId, new VolleyResponse() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jObj = new JSONObject(response);
                    // If "data" or "similar_deals" is missing, a JSONException is thrown and
                    // caught below. In that case hot keeps its old value, no screen opens and a
                    // message shows.
                    JSONObject object = jObj.getJSONObject("data");
                    JSONArray storetop = object.getJSONArray("similar_deals");
                    String storest = storetop.toString();
                    Gson storegt = new Gson();
                    // Gson maps each object in the similar_deals array to a SingleitemTopDeals;
                    // trim drops surrounding whitespace first.
                    SingleitemTopDeals[] storesData = storegt.fromJson(storest.trim(), SingleitemTopDeals[].class);
                    // Assigns a new list to hot instead of filling the old one, and DetailActivity
                    // is started only after this assignment.
                    DMSConstants.hot = new ArrayList<>(Arrays.asList(storesData));

                    Intent intent=new Intent(mContext, DetailActivity.class);
                    mContext.startActivity(intent);


                } catch (JSONException e) {
                    Toast.makeText(mContext, R.string.try_again, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {



            }
        });

    }

    /**
     * Caches the title, discount and image views of one list_single_card row.
     */
    public class ViewHolder {
        protected ImageView itemImage;
        protected TextView tvTitle;
        protected TextView Discount;

    }
}
