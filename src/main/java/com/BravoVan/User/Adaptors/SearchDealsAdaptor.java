/*
 * Fills a ListView with deal rows built from SingleitemTopDeals items. Each row shows the business
 * name, the deal title, a joined address line and the business logo, which Picasso loads. Rows
 * reuse inflated views through a ViewHolder stored as the view's tag. Tapping a row copies that
 * deal's fields into static DMSConstants fields and then starts DetailActivity. The Intent carries
 * no extras, so the deal reaches that screen only through those static fields, which are written
 * before startActivity.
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
import com.BravoVan.User.Models.SingleitemSlider;
import com.BravoVan.User.Models.SingleitemTopDeals;
import com.BravoVan.User.R;
import com.BravoVan.User.constants.DMSConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchDealsAdaptor extends BaseAdapter {
    private ArrayList<SingleitemTopDeals> list = null;

    String max;
    String message;
    String min;
    LayoutInflater inflater;
    Context mContext;
    SearchFragment homeFragment;
    private ArrayList<SingleitemTopDeals> listforSearch;
    private DisplayMetrics metrics_ ;

    private int mode = 8;


    /**
     * listforSearch gets its own new list holding the same items, while list keeps the caller's
     * list object. Later changes to the caller's list therefore show up in getCount and getView,
     * but not in listforSearch.
     */
    public SearchDealsAdaptor(Context context, int layoutResourceId, ArrayList<SingleitemTopDeals> userList ,SearchFragment homeFragment
    ) {
        mContext = context;
        list=userList;
        listforSearch = new ArrayList<SingleitemTopDeals>();
        listforSearch.addAll(userList);
        inflater = LayoutInflater.from(mContext);
        this.homeFragment=homeFragment;


    }

    /**
     * Holds a row's views so that reused rows skip findViewById; only tittle, logo, Description
     * and location are ever set.
     */
    public class ViewHolder {
        TextView Description, category, phone , location, tittle ,Save;
        ImageView image, logo;

    }

    /*************
     * What is the size of Passed Arraylist Size
     ************/
    public int getCount() {
        return list.size();
    }

    public SingleitemTopDeals getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A null convertView means there is no recycled row, so a new row is inflated and its
        // views are cached in the tag; otherwise the holder stored in the tag by an earlier
        // inflate is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lv_singleitem_deal, null);
            holder.tittle = (TextView) convertView.findViewById(R.id.tittle);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo);
            holder.Description = (TextView) convertView.findViewById(R.id.description);
            holder.location = (TextView) convertView.findViewById(R.id.location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tittle.setText((list.get(position).getBusiness_name()));
        holder.Description.setText((list.get(position).getDeal_title()));
        // The address parts are joined with single spaces, so address "A", town "T" and city "C"
        // display as "A T C".
        holder.location.setText(list.get(position).getAddress() + " " + list.get(position).getTown() + " " + list.get(position).getCity());

        // If the logo fails to load, Picasso shows white_bg in its place.
        Picasso.with(mContext).load(list.get(position).getBusiness_logo()).error(R.drawable.white_bg).into(holder.logo);


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // DealSlider is replaced with a new empty list on every tap, before the other
                // fields are written.
                DMSConstants.DealSlider=new ArrayList<SingleitemSlider>();
                if(!list.get(position).getMedia_1().equals("")) {
                }
                if(!list.get(position).getMedia_2().equals("")) {
                }

                DMSConstants.DealTittle=list.get(position).getDeal_title();
                DMSConstants.DealDescription=list.get(position).getDeal_description();
                DMSConstants.DealSave=list.get(position).getDiscount();
                DMSConstants.StoreAddress=list.get(position).getAddress() + " " + list.get(position).getTown() + " " + list.get(position).getCity();
                // StoreTittle gets the deal title, while the business name goes to BussniessName.
                DMSConstants.StoreTittle=list.get(position).getDeal_title();
                // Numeric ids are stored as strings, so id 42 becomes "42".
                DMSConstants.StoreId=Integer.toString(list.get(position).getId());
                DMSConstants.Logo=list.get(position).getBusiness_logo();
                DMSConstants.Phone=list.get(position).getBusiness_phone();
                DMSConstants.BussniessName=list.get(position).getBusiness_name();
                DMSConstants.BussinessId=Integer.toString(list.get(position).getMerchant_id());
                DMSConstants.CategoryLogo=list.get(position).getBusiness_logo();
                Intent intent=new Intent(mContext, DetailActivity.class);
                mContext.startActivity(intent);
            }
        });




        return convertView;



    }

}
