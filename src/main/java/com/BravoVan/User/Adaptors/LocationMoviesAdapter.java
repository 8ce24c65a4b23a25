/*
 * A RecyclerView adapter listing locations, each with its name, deal total and icon; tapping an
 * icon makes that location the current one. The choice is written both to static DMSConstants
 * fields and to AppController preferences under "location" and "locationid". NewDashboardActivity
 * is then started and the hosting activity finished. The context passed in must be an Activity
 * whose application object is an AppController, since the click handler casts to both.
 */
package com.BravoVan.User.Adaptors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Models.SingleitemNewClientsTrending;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.constants.DMSConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LocationMoviesAdapter extends RecyclerView.Adapter<LocationMoviesAdapter.MyViewHolder> {

    private List<SingleitemNewClientsTrending> moviesList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile;
        public TextView genre, title, total;


        /**
         * Looks up the title, total and icon views once per inflated row, so each bind only sets
         * content.
         */
        public MyViewHolder(final View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tittle);
            total = (TextView) view.findViewById(R.id.total);
            profile = (ImageView) view.findViewById(R.id.profile);

        }
    }


    public LocationMoviesAdapter(Context context, List<SingleitemNewClientsTrending> moviesList) {
        this.moviesList = moviesList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lv_singleitem_location_popular, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SingleitemNewClientsTrending clients = moviesList.get(position);

        holder.title.setText(moviesList.get(position).getName());
        holder.total.setText(moviesList.get(position).getTotal_deals());

        Picasso.with(context).load(moviesList.get(position).getIcon()).error(R.drawable.white_bg).into(holder.profile);

        // Only the icon responds to taps, not the whole row.
        holder.profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DMSConstants.Location = moviesList.get(position).getName();
                // The id is stored as a String, e.g. 7 becomes "7", matching what is saved under
                // "locationid".
                DMSConstants.LocationId = Integer.toString(moviesList.get(position).getId());
                ((AppController) context.getApplicationContext()).setPreferences("location", DMSConstants.Location);
                ((AppController) context.getApplicationContext()).setPreferences("locationid", DMSConstants.LocationId);



                // Both branches start NewDashboardActivity and finish the current activity, so an
                // empty or filled phone_number preference leads to the same screen.
                if (((AppController) context.getApplicationContext()).getPreferences("phone_number").equals("")) {

                    Intent i = new Intent(context, NewDashboardActivity.class);
                    context.startActivity(i);
                    ((Activity) context).finish();


                } else {

                    Intent i = new Intent(context, NewDashboardActivity.class);
                    context.startActivity(i);
                    ((Activity) context).finish();
                }




            }
        });



    }




    @Override
    public int getItemCount() {
        // Reads the size of the list passed in, so later changes to that list are counted.
        return moviesList.size();
    }
}
