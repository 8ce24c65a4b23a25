/*
 * Shows SingleitemTopDeals as detailed rows with title, description, business type, address,
 * phone, savings, deal image and business logo. Each bind fills a freshly inflated or recycled row
 * through its ViewHolder and sets a click handler bound to that position. On a tap, DealSlider is
 * rebuilt from the deal image plus up to two non-empty media URLs, and the text fields
 * DetailActivity may show are stored statically. The list given to the constructor is used by
 * reference, so its current contents decide what rows show.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Models.SingleitemSlider;
import com.BravoVan.User.Models.SingleitemTopDeals;
import com.BravoVan.User.R;
import com.BravoVan.User.constants.DMSConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for deal rows inside DetailActivity. A tap copies the deal into DMSConstants fields and
 * then calls homeFragment.loadBrandDetail().
 */
public class DealsDetailAdaptor extends BaseAdapter {

    String message;
    Context mContext;
    String max;
    String min;
    private DisplayMetrics metrics_;
    private ArrayList<SingleitemTopDeals> list = null;
    private int mode = 8;
    private ArrayList<SingleitemTopDeals> listforSearch;
    /**
     * The DetailActivity whose loadBrandDetail runs on every tap; it must be non-null before any
     * row is clicked.
     */
    DetailActivity homeFragment;

    LayoutInflater inflater;


    /**
     * objects must be non-null, since its elements are copied into listforSearch here.
     */
    public DealsDetailAdaptor(Context context, int resource, ArrayList<SingleitemTopDeals> objects, DetailActivity homeFragment) {


        mContext = context;
        this.list = objects;


        this.listforSearch = new ArrayList<SingleitemTopDeals>();
        this.listforSearch.addAll(list);
        inflater = LayoutInflater.from(mContext);

        this.homeFragment = homeFragment;



    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SingleitemTopDeals getItem(int position) {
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
            convertView = inflater.inflate(R.layout.lv_singleitem_deal, null);

            holder.tittle = (TextView) convertView
                .findViewById(R.id.tittle);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.product);
            holder.Description = (TextView) convertView
                    .findViewById(R.id.description);
            holder.category = (TextView) convertView
                    .findViewById(R.id.category);
            holder.location = (TextView) convertView
                    .findViewById(R.id.location);
            holder.phone = (TextView) convertView
                    .findViewById(R.id.phone);
            holder.Save = (TextView) convertView
                    .findViewById(R.id.save);
            holder.logo = (ImageView) convertView
                    .findViewById(R.id.logo);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        holder.tittle.setText((list.get(position)).getDeal_title());
        holder.Description.setText((list.get(position)).getDeal_description());
        holder.category.setText((list.get(position)).getBusiness_type());
        // Joins address, town and city with single spaces, e.g. "12 Main St", "A" and "B" give "12
        // Main St A B"; a null part prints as "null".
        holder.location.setText((list.get(position)).getAddress()+" "+(list.get(position)).getTown()+" "+(list.get(position)).getCity());
        holder.phone.setText((list.get(position)).getBusiness_phone());
        // Example: a discount of 20 shows as "Save : 20 %".
        holder.Save.setText("Save : "+(list.get(position)).getDiscount()+" %");


        // error() swaps in white_bg only when the deal image fails to load; the logo below follows
        // the same rule.
        Picasso.with(mContext).load((list.get(position)).getDeal_image()).error(R.drawable.white_bg).into(holder.image);
        Picasso.with(mContext).load((list.get(position)).getBusiness_logo()).error(R.drawable.white_bg).into(holder.logo);



        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // A new list on each tap keeps slides from an earlier deal from carrying over, and
                // the deal image is always the first slide.
                DMSConstants.DealSlider = new ArrayList<>();
                DMSConstants.DealSlider.add(new SingleitemSlider(list.get(position).getDeal_image()));

                // Media URLs are added only when non-empty, so the slider holds one to three
                // images.
                if(!list.get(position).getMedia_1().equals("")) {
                    DMSConstants.DealSlider.add(new SingleitemSlider(list.get(position).getMedia_1()));
                    // image2 is written only when media_1 is present; otherwise it keeps whatever
                    // an earlier tap stored.
                    DMSConstants.image2=list.get(position).getMedia_1();

                }
                if(!list.get(position).getMedia_2().equals("")){
                    DMSConstants.DealSlider.add(new SingleitemSlider(list.get(position).getMedia_2()));
                }




                    DMSConstants.DealTittle=list.get(position).getDeal_title();
                    DMSConstants.DealDescription=list.get(position).getDeal_description();
                    // Example: a discount of 20 gives "20% Discount".
                    DMSConstants.DealSave=list.get(position).getDiscount()+"% Discount";
                    DMSConstants.StoreAddress=list.get(position).getAddress()+" "+list.get(position).getTown()+" "+list.get(position).getCity();
                    DMSConstants.BussniessName=list.get(position).getBusiness_name();
                DMSConstants.StoreTittle=list.get(position).getBusiness_name();
                // The deal's integer id goes into StoreId as a String, e.g. 9 becomes "9".
                DMSConstants.StoreId = Integer.toString(list.get(position).getId());
                DMSConstants.Logo = (list.get(position)).getBusiness_logo();
                DMSConstants.Phone = (list.get(position)).getBusiness_phone();

                    // Runs after every DMSConstants write above, so anything it reads from those
                    // fields reflects the tapped deal.
                    homeFragment.loadBrandDetail();



            }
        });

        return convertView;



    }






    /**
     * Holds one row's eight child views, looked up once when the row is inflated.
     */
    public class ViewHolder {
        ImageView image;
        TextView tittle;
        TextView Description;
        TextView category;
        TextView location;
        TextView Save;
        TextView phone;
        ImageView logo;




    }
}
