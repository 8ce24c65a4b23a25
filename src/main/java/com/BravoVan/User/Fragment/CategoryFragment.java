/*
 * An activity that lists categories and their deals for the current location. onCreate sets the
 * layout, and setContent wires the back button, copies OfferFragment.mSelectedItem, starts
 * loadCategory and attaches a search filter. loadCategory sends DMSConstants.LocationId and
 * DMSConstants.category to DMSBl.getCategory. The reply's data.catData becomes the shared
 * DMSConstants.Category list, reversed and shown in a horizontal RecyclerView. Its data.brandsData
 * fills a GridView through CategoryDealsAdaptor. categoryChosen reloads everything, and openDetail
 * starts DetailActivity.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Adaptors.CategoryDealsAdaptor;
import com.BravoVan.User.Adaptors.CategoryListAdapter;
import com.BravoVan.User.Adaptors.DashboardSliderListAdaptor;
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

public class CategoryFragment extends Activity {

    public TextView tittle;
    public TextView name;
    LocationManager locationManager;
    String mprovider;
    public Context context;
    private ListView listView;
    public EditText locationSearch;
    public DrawerLayout mDrawerLayout;
    ArrayList<SingleitemCategory> allSampleData;
    ArrayList<SingleitemCategory> deals;
    ArrayList<SingleitemBrands> brandData;
    private View view;
    DashboardSliderListAdaptor adapter;
    ViewPager viewPager;
    public Toolbar toolbarTextView;
    private RecyclerView recyclerView;
    private CategoryDealsAdaptor dealsAdaptor;
    GridView list;
    private ImageView Back;

    private CategoryListAdapter mAdapter;
    private String cityname= "";

    /**
     * Static. setContent copies it from OfferFragment.mSelectedItem, and the category strip
     * scrolls to it once the reply is shown.
     */
    public static int mSelectedItem = 1000;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_category);
        setContent();
    }

    public void setContent(){

        Back = (ImageView) findViewById(R.id.back);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Copied before loadCategory is sent, so the reply scrolls to the item chosen on the offer
        // screen.
        mSelectedItem= OfferFragment.mSelectedItem;
        loadCategory();

        locationSearch=(EditText)findViewById(R.id.search_location);
        locationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {

                String text = locationSearch.getText().toString().toLowerCase(Locale.getDefault());
                // the adaptor exists only once the category data has arrived
                if (dealsAdaptor != null) {
                    dealsAdaptor.filter(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });

    }

    public void loadCategory(){
        // The category number is sent as text; for example 1 becomes "1".
        DMSBl.getCategory(CategoryFragment.this, DMSConstants.LocationId,Integer.toString(DMSConstants.category),new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject message=jsonObject.getJSONObject("data");
                    JSONArray categories = message.getJSONArray("catData");
                    String storest = categories.toString();
                    Gson storegt = new Gson();
                    SingleitemCategory CategoryData[] = storegt.fromJson(storest.trim(), SingleitemCategory[].class);
                    // Replaces the shared static list on every reply. Other screens that read
                    // DMSConstants.Category then see it in reversed order.
                    DMSConstants.Category = new ArrayList<SingleitemCategory>(Arrays.asList(CategoryData));
                    // Reversed in place: server order A, B, C becomes C, B, A.
                    Collections.reverse(DMSConstants.Category);
                    // deals is a separate copy, so later changes to DMSConstants.Category do not
                    // alter the list this adapter holds.
                    deals =  new ArrayList<SingleitemCategory>(DMSConstants.Category);

                    brandData = new ArrayList<SingleitemBrands>();
                    recyclerView = (RecyclerView)findViewById(R.id.recycler_view_list);

                    JSONArray stores = message.getJSONArray("brandsData");
                    String storest1 = stores.toString();
                    Gson storegt1 = new Gson();
                    SingleitemBrands storesData[] = storegt1.fromJson(storest1.trim(), SingleitemBrands[].class);
                    brandData = new ArrayList<SingleitemBrands>(Arrays.asList(storesData));
                    mAdapter = new CategoryListAdapter(deals,CategoryFragment.this);
                    // reverseLayout puts position 0 at the far end. With the list already reversed
                    // to C, B, A, the strip reads A, B, C from left to right in a left-to-right
                    // layout, which is the server's order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(CategoryFragment.this, LinearLayoutManager.HORIZONTAL, true));
                    recyclerView.setAdapter(mAdapter);
                    recyclerView.scrollToPosition(mSelectedItem);

                    // Both branches build the same adaptor, but only a non-empty list is reversed.
                    // An empty result also shows a toast naming DMSConstants.Location, and the
                    // empty adaptor replaces any older grid so earlier deals do not stay on
                    // screen.
                    if(brandData.isEmpty()){
                        Toast.makeText(CategoryFragment.this, "No record find againts "+DMSConstants.Location+" for this category", Toast.LENGTH_LONG).show();
                        list = (GridView) findViewById(R.id.listview);
                        dealsAdaptor = new CategoryDealsAdaptor(CategoryFragment.this, R.layout.lv_singleitem_deal, brandData,CategoryFragment.this);
                        list.setAdapter(dealsAdaptor);
                    }else {
                        Collections.reverse(brandData);
                        list = (GridView) findViewById(R.id.listview);
                        dealsAdaptor = new CategoryDealsAdaptor(CategoryFragment.this, R.layout.lv_singleitem_deal, brandData,CategoryFragment.this);
                        list.setAdapter(dealsAdaptor);
                    }

                } catch (JSONException e) {
                    // A missing "data", "catData" or "brandsData" key lands here. If only
                    // "brandsData" is missing, DMSConstants.Category has already been replaced,
                    // but the strip and the grid keep their old content.
                    Toast.makeText(CategoryFragment.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            // Network errors give no feedback and leave the screen unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Reloads with the current DMSConstants.category. The scroll target stays at the last value of
     * mSelectedItem.
     */
    public void categoryChosen(){
        loadCategory();
    }

    /**
     * The Intent carries no extras.
     */
    public void openDetail(){
        Intent intent = new Intent(this, DetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
