package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BravoVan.User.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The shared part of the list adaptors that show one row layout per item: each subclass binds its
 * own model in bind().
 */
public abstract class RowAdaptor<T> extends BaseAdapter {

    Context mContext;
    ArrayList<T> list;
    private ArrayList<T> listforSearch;
    private int resource;
    LayoutInflater inflater;

    RowAdaptor(Context context, int resource, ArrayList<T> objects) {
        mContext = context;
        this.resource = resource;
        this.list = objects;
        this.listforSearch = new ArrayList<T>(objects);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(resource, parent, false);
        }
        bind(convertView, list.get(position));
        return convertView;
    }

    abstract void bind(View row, T item);

    /**
     * The text filter() matches against.
     */
    String textOf(T item) {
        return "";
    }

    /**
     * Keeps the items whose text contains charText, as SearchCategoryDealsAdaptor.filter does: the
     * given list is edited in place, because callers read the tapped row from that same list.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        for (T item : listforSearch) {
            if (textOf(item).toLowerCase(Locale.getDefault()).contains(charText)) {
                list.add(item);
            }
        }
        notifyDataSetChanged();
    }

    static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    void image(View row, String url) {
        Picasso.with(mContext).load(url).error(R.drawable.white_bg).into((ImageView) row.findViewById(R.id.product));
    }
}
