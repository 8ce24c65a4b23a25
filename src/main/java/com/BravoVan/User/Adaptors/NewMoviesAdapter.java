/*
 * Binds SingleitemNewClients entries to lv_singleitem_new_report rows showing name, deal total and
 * icon. A click handler is set on the icon at every bind and captures that bind's position. The
 * selection reaches OfferFragment only through static state, OfferFragment.mSelectedItem and the
 * DMSConstants fields CategoryLogo and category, because openCategory takes no arguments.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BravoVan.User.Fragment.OfferFragment;
import com.BravoVan.User.Models.SingleitemNewClients;
import com.BravoVan.User.R;
import com.BravoVan.User.constants.DMSConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Category icons for OfferFragment. Tapping one records the choice and calls openCategory() on the
 * fragment passed in.
 */
public class NewMoviesAdapter extends RecyclerView.Adapter<NewMoviesAdapter.MyViewHolder> {

    private List<SingleitemNewClients> moviesList;
    private Context context;
    /**
     * The fragment that receives openCategory; it must be non-null before any icon is tapped.
     */
    OfferFragment dashboardFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile;
        public TextView genre, title, total;

        /**
         * Caches the title, total and icon views of one inflated row.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tittle);
            total = (TextView) view.findViewById(R.id.total);
            profile = (ImageView) view.findViewById(R.id.profile);

        }
    }


    public NewMoviesAdapter(Context context, List<SingleitemNewClients> moviesList, OfferFragment dashboardFragment) {
        this.moviesList = moviesList;
        this.context = context;
        this.dashboardFragment=dashboardFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so XML layout params apply, while attachToRoot false leaves
        // attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lv_singleitem_new_report, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SingleitemNewClients clients = moviesList.get(position);

        holder.title.setText(moviesList.get(position).getName());
        holder.total.setText(moviesList.get(position).getTotal_deals());

        // Loads the category icon URL, falling back to white_bg if loading fails.
        Picasso.with(context).load(moviesList.get(position).getIcon()).error(R.drawable.white_bg).into(holder.profile);

        holder.profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mSelectedItem is static on OfferFragment, so every instance shares it. It is set
                // before openCategory() runs.
                OfferFragment.mSelectedItem = position;

                // SearchCategoryDealsAdaptor draws this same URL in each of its rows' category
                // logo.
                DMSConstants.CategoryLogo = moviesList.get(position).getIcon();
                // Stores the id of the tapped category entry.
                DMSConstants.category = moviesList.get(position).getId();

                // Runs after all three values are stored, so openCategory() sees the new selection.
                dashboardFragment.openCategory();


            }
        });

    }




    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which the adapter holds by reference.
        return moviesList.size();
    }
}
