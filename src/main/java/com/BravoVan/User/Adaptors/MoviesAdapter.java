/*
 * A RecyclerView adapter that shows each SingleitemClients as an lv_singleitem_report row with its
 * business name and logo. Binding reads the item at the given position from the list passed to the
 * constructor, which the adapter keeps by reference.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BravoVan.User.Models.SingleitemClients;
import com.BravoVan.User.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

    private List<SingleitemClients> moviesList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile;
        public TextView genre, year, title;



        /**
         * Finds the title and logo views once per inflated row so binds skip the lookups.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);

            profile = (ImageView) view.findViewById(R.id.profile);

        }
    }


    public MoviesAdapter(Context context, List<SingleitemClients> moviesList) {
        this.moviesList = moviesList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; giving the parent still
        // applies the row's XML layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lv_singleitem_report, parent, false);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

            }
        });

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SingleitemClients clients = moviesList.get(position);

        holder.title.setText(moviesList.get(position).getBusiness_name());

        // If the logo fails to load, white_bg is shown instead.
        Picasso.with(context).load(moviesList.get(position).getBusiness_logo()).error(R.drawable.white_bg).into(holder.profile);

    }




    @Override
    public int getItemCount() {
        // Returns the current size of the shared list, so items added to it are counted after the
        // adapter is notified.
        return moviesList.size();
    }
}
