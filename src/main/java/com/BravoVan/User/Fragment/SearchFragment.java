/*
 * Shows deal brands for the chosen location and category, with a horizontal strip of categories
 * above them and a text box that filters the brands. onCreateView inflates the layout and calls
 * setContent, which resets the shared selection and category, requests data and wires up the
 * filter box. One server reply carries both lists: catData fills the strip and the global
 * DMSConstants.Category, and brandsData fills the deals list. categoryChosen repeats the request
 * with whatever category is set at that moment.
 */
package com.BravoVan.User.Fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Adaptors.DashboardSliderListAdaptor;
import com.BravoVan.User.Adaptors.SearchCategoryDealsAdaptor;
import com.BravoVan.User.Adaptors.SearchCategoryListAdapter;
import com.BravoVan.User.CustumViews.NonScrollListView;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SingleitemBrands;
import com.BravoVan.User.Models.SingleitemCategory;
import com.BravoVan.User.R;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment {
    /**
     * This field is static, so every instance shares it. It picks the strip position to scroll to
     * after loading, and setContent replaces the starting 1000 with 0.
     */
    public static int mSelectedItem = 1000;
    public TextView tittle;
    public TextView name;
    public DrawerLayout mDrawerLayout;
    public Toolbar toolbarTextView;
    private SearchCategoryListAdapter mAdapter;
    private SearchCategoryDealsAdaptor dealsAdaptor;
    public Context context;
    public EditText locationSearch;
    private View view;
    private ListView listView;
    ViewPager viewPager;
    NonScrollListView list;
    DashboardSliderListAdaptor adapter;
    ArrayList<SingleitemCategory> allSampleData;
    ArrayList<SingleitemCategory> deals;
    ArrayList<SingleitemBrands> brandData;
    private RecyclerView recyclerView;

    String mprovider;
    LocationManager locationManager;
    private String cityname = "";

    public SearchFragment() {
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);
        setContent();
        return view;
    }

    public void setContent() {
        // Both resets happen before loadCategory, so the first request always asks for category 1
        // and the strip starts at position 0.
        mSelectedItem = 0;
        DMSConstants.category = 1;
        loadCategory();
        locationSearch = (EditText) view.findViewById(R.id.search_location);
        locationSearch.addTextChangedListener(
                new TextWatcher() {
                    public void onTextChanged(CharSequence c, int start, int before, int count) {
                    }

                    public void beforeTextChanged(CharSequence c, int start, int count,
                                                  int after) {
                    }

                    // filters the deals list by the typed text
                    public void afterTextChanged(Editable c) {
                        // Lower-casing uses the device locale, so typing "Pizza" passes "pizza" to
                        // the adapter filter.
                        String text = locationSearch.getText().toString()
                                .toLowerCase(Locale.getDefault());
                        // dealsAdaptor is null until the first reply arrives. The catch absorbs
                        // the exception that typing would raise before then.
                        try {
                            dealsAdaptor.filter(text);
                        } catch (Exception e) {

                        }

                    }
                });

    }

    public void loadCategory() {
        // The location id comes from the global DMSConstants.LocationId. The category number is
        // sent as text, so 1 becomes "1".
        DMSBl.getCategory(getContext(), DMSConstants.LocationId, Integer.toString(DMSConstants.category), new VolleyResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(String response) {
                // The screen may be gone by the time the answer comes.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject message = jsonObject.getJSONObject("data");
                    JSONArray states = message.getJSONArray("catData");
                    String storest = states.toString();
                    Gson storegt = new Gson();
                    SingleitemCategory[] CategoryData = storegt.fromJson(storest.trim(), SingleitemCategory[].class);
                    // The parsed categories are stored globally and then copied into deals. Adding
                    // or removing items in one list does not change the other.
                    DMSConstants.Category = new ArrayList<SingleitemCategory>(Arrays.asList(CategoryData));

                    deals = new ArrayList<SingleitemCategory>(DMSConstants.Category);
                    brandData = new ArrayList<SingleitemBrands>();
                    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
                    JSONArray stores = message.getJSONArray("brandsData");
                    storest = stores.toString();
                    Gson storegt1 = new Gson();
                    SingleitemBrands[] storesData = storegt1.fromJson(storest.trim(), SingleitemBrands[].class);
                    brandData = new ArrayList<SingleitemBrands>(Arrays.asList(storesData));
                    // An empty brand list still gets an adapter, so any rows from an earlier
                    // category are cleared. A long toast names the current location.
                    if (brandData.isEmpty()) {
                        Toast.makeText(getActivity(), "No record found against " + DMSConstants.Location+ " for this category", Toast.LENGTH_LONG).show();
                        list = (NonScrollListView) view.findViewById(R.id.listview);
                        dealsAdaptor = new SearchCategoryDealsAdaptor(getActivity(), R.layout.lv_singleitem_deal, brandData, SearchFragment.newInstance());
                        list.setAdapter(dealsAdaptor);
                    } else {
                        // Reversing flips the server order, so brands A, B, C are listed as C, B,
                        // A.
                        Collections.reverse(brandData);
                        list = (NonScrollListView) view.findViewById(R.id.listview);
                        dealsAdaptor = new SearchCategoryDealsAdaptor(getActivity(), R.layout.lv_singleitem_deal, brandData, SearchFragment.newInstance());
                        list.setAdapter(dealsAdaptor);
                    }

                    mAdapter = new SearchCategoryListAdapter(deals, SearchFragment.this);
                    // The last argument reverses the layout, so the first category sits at the
                    // right-hand end in a left-to-right layout. scrollToPosition then brings
                    // mSelectedItem into view.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
                    recyclerView.setAdapter(mAdapter);
                    recyclerView.scrollToPosition(mSelectedItem);

                } catch (JSONException e) {
                    // A missing key or malformed body is only logged, and any screen updates after
                    // the failing step are skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes no arguments, so it relies on DMSConstants.category already holding the new choice.
     * Unlike setContent, it does not reset the category to 1.
     */
    public void categoryChosen() {
        loadCategory();
    }

    public void openDetail() {
        // The intent carries no extras, so DetailActivity receives no item from here.
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        startActivity(intent);
    }
}
