/*
 * Shows category names in a RecyclerView and passes a tap to the SearchFragment that owns the
 * list. A tap writes that category's id and icon into static DMSConstants fields, calls
 * categoryChosen on the fragment, and then stores the tapped position in the fragment's
 * mSelectedItem. The adapter keeps no selection of its own: onBindViewHolder reads mSelectedItem
 * back through selectedItem to colour the selected title red and the others grey.
 */
package com.BravoVan.User.Adaptors;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BravoVan.User.Fragment.SearchFragment;
import com.BravoVan.User.Models.SingleitemCategory;
import com.BravoVan.User.R;
import com.BravoVan.User.constants.DMSConstants;

import java.util.List;

public class SearchCategoryListAdapter extends RecyclerView.Adapter<SearchCategoryListAdapter.MyViewHolder> {
    private List<SingleitemCategory> moviesList;
    private SearchFragment categoryFragment;



    /**
     * Only title and background are looked up here; year, genre and profile are never assigned, so
     * binding code must not use them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView profile;
        public LinearLayout background;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.category);
            background = (LinearLayout) view.findViewById(R.id.background);
        }
    }


    public SearchCategoryListAdapter(List<SingleitemCategory> moviesList, SearchFragment categoryFragment) {
        this.moviesList = moviesList;
        this.categoryFragment = categoryFragment;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lv_singleitem_categorylist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SingleitemCategory movie = moviesList.get(position);
        holder.title.setText(moviesList.get(position).getName());


        // position is final and captured at bind time, so the listener uses the index this row had
        // when it was last bound.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and icon go into shared static fields first, so categoryChosen can
                // read them. The selection index changes only after that call returns.
                DMSConstants.category=moviesList.get(position).getId();
                DMSConstants.CategoryLogo=moviesList.get(position).getIcon();
                onCategoryPicked(position);
            }
        });


        // Both branches set the same grey background, so only the text colour marks the selection.
        // For example, with mSelectedItem 2, row 2 gets #cf1717 and every other row gets #4f4f4f.
        if(selectedItem() == position){
            holder.background.setBackgroundColor(Color.parseColor("#e0e0e0"));
            holder.title.setTextColor(Color.parseColor("#cf1717"));
        }else{
            holder.background.setBackgroundColor(Color.parseColor("#e0e0e0"));
            holder.title.setTextColor(Color.parseColor("#4f4f4f"));
        }

    }

    /**
     * Reloads the screen for the category just stored, then marks the row selected.
     */
    void onCategoryPicked(int position) {
        categoryFragment.categoryChosen();
        categoryFragment.mSelectedItem=position;
    }

    /**
     * The selection is read from the fragment on every bind, so any code that sets mSelectedItem
     * changes which row is highlighted the next time rows are bound.
     */
    int selectedItem() {
        return categoryFragment.mSelectedItem;
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }


}
