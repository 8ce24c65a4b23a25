/*
 * Lists SingleitemBrands businesses, each row showing name, description, current location,
 * business logo and the shared category logo, and lets the user narrow them by name. filter
 * rebuilds the displayed list from listforSearch, the copy taken at construction, so the full set
 * survives any number of filters. Matching is case-insensitive on business name. A tap stores the
 * business id in DMSConstants.BussinessId and starts DetailActivity. The location text and
 * category logo come from DMSConstants at bind time.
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

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Fragment.SearchFragment;
import com.BravoVan.User.Models.SingleitemBrands;
import com.BravoVan.User.R;
import com.BravoVan.User.constants.DMSConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class SearchCategoryDealsAdaptor extends BaseAdapter {

    String message;
    Context mContext;
    String max;
    String min;
    private DisplayMetrics metrics_;
    private ArrayList<SingleitemBrands> list = null;
    private int mode = 8;
    private ArrayList<SingleitemBrands> listforSearch;
    SearchFragment homeFragment;

    LayoutInflater inflater;




    /**
     * list is the caller's own list and filter clears and refills it, so the caller sees the
     * filtered contents too; listforSearch keeps the original elements.
     */
    public SearchCategoryDealsAdaptor(Context context, int resource, ArrayList<SingleitemBrands> objects, SearchFragment homeFragment) {


        mContext = context;
        this.list = objects;


        this.listforSearch = new ArrayList<SingleitemBrands>();
        this.listforSearch.addAll(list);
        inflater = LayoutInflater.from(mContext);
        this.homeFragment = homeFragment;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SingleitemBrands getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lv_singlerow_category_brand, null);

            holder.tittle = (TextView) convertView.findViewById(R.id.tittle);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo);
            holder.CategoryLogo = (ImageView) convertView.findViewById(R.id.category_logo);
            holder.Description = (TextView) convertView.findViewById(R.id.description);
            holder.location = (TextView) convertView
                    .findViewById(R.id.location);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        holder.tittle.setText((list.get(position)).getBusiness_name());
        holder.Description.setText((list.get(position)).getBusiness_description());

        // Uses the static location at bind time, e.g. "X" shows as "X Pakistan".
        holder.location.setText(DMSConstants.Location+" Pakistan");

        // The category logo is loaded only for a non-empty URL, otherwise the view keeps its
        // current drawable; CategoryLogo must be non-null here.
        if(!DMSConstants.CategoryLogo.equals("")){

           Picasso.with(mContext).load(DMSConstants.CategoryLogo).error(R.drawable.white_bg).into(holder.CategoryLogo);
        }


        Picasso.with(mContext).load((list.get(position)).getBusiness_logo()).error(R.drawable.white_bg).into(holder.logo);



        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Only the business id is passed on, as a String; e.g. 42 becomes "42".
                DMSConstants.BussinessId = Integer.toString(list.get(position).getId());
                Intent intent=new Intent(mContext, DetailActivity.class);
                mContext.startActivity(intent);

            }
        });

        return convertView;



    }
    /**
     * Example: with names "Green Cafe" and "Blue Bakery", filter("CAF") lowercases to "caf" and
     * keeps only "Green Cafe", while filter("") restores both.
     */
    public void filter(String charText) {
        // The query and each name are lowercased with the device locale, so matching follows that
        // locale's case rules.
        charText = charText.toLowerCase(Locale.getDefault());
        // list is cleared in place, not replaced, because getCount, getView and the caller all
        // read this same object.
        list.clear();
        if (charText.length() == 0) {
            list.addAll(listforSearch);
        } else {
            for (SingleitemBrands wp : listforSearch) {
                if (wp.getBusiness_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    list.add(wp);
                }
            }
        }
        // Makes the ListView query getCount and getView again for the new contents.
        notifyDataSetChanged();
    }



    /**
     * Caches the row views found when a row is inflated.
     */
    public class ViewHolder {
        ImageView CategoryLogo;
        TextView tittle;
        TextView Description;
        ImageView logo;
        TextView location;
        TextView Save;


    }
}
