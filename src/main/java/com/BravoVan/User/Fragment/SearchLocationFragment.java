/*
 * Lets the user pick a city, either from a fixed horizontal strip of eight featured cities or from
 * a server-loaded list that a text box filters. onCreate inflates the layout and calls
 * setBasicContents, which builds the strip, starts loadCities and attaches the filter. When the
 * city list arrives, it is bound to the ListView with a click handler. Choosing a city writes its
 * name and id to DMSConstants and to preferences, then replaces this screen with the dashboard.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Adaptors.LocationMoviesAdapter;
import com.BravoVan.User.Adaptors.LocationSearchListAdapter;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SingleitemCites;
import com.BravoVan.User.Models.SingleitemNewClientsTrending;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchLocationFragment extends Activity {

    public Toolbar toolbarTextView;
    public RelativeLayout backBtn;
    private LocationMoviesAdapter mAdapter;
    public EditText locationSearch;
    public DrawerLayout mDrawerLayout;
    private View view;
    public LocationSearchListAdapter adapter;
    ListView list;
    /**
     * Featured cities for the horizontal strip. Each entry holds a number, a name, a drawable and
     * a region label.
     */
    ArrayList<SingleitemNewClientsTrending> main;
    public int index = 0;
    /**
     * Server cities behind the ListView. The click handler reads from this list, and each reply
     * replaces it.
     */
    ArrayList<SingleitemCites> allSampledata;
    private RecyclerView recyclerView;
    private DisplayMetrics metrics;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_location_searchbar);
        setBasicContents();
    }

    private void setBasicContents() {
        main = new ArrayList<>();
        main.add(new SingleitemNewClientsTrending(254, "Multan", R.drawable.multan, "Punjab Pakistan"));
        main.add(new SingleitemNewClientsTrending(214, "faisalabad", R.drawable.fasalabad, "Punjab Pakistan"));
        main.add(new SingleitemNewClientsTrending(195, "Bahawalpur", R.drawable.bahawalpur, "Punjab Pakistan"));
        main.add(new SingleitemNewClientsTrending(218, "Gujravala", R.drawable.gugravala, "Punjab Pakistan"));
        main.add(new SingleitemNewClientsTrending(322, "Karachi", R.drawable.karachi, "Sindh Pakistan"));
        main.add(new SingleitemNewClientsTrending(345, "Islamabad", R.drawable.islamabad, "Punjab Pakistan"));
        main.add(new SingleitemNewClientsTrending(283, "sialkot", R.drawable.sialkot, "Punjab Pakistan"));
        main.add(new SingleitemNewClientsTrending(242, "Lahore", R.drawable.lahore, "Punjab Pakistan"));

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view1);
        mAdapter = new LocationMoviesAdapter(this, main);
        // The layout is horizontal and reversed, so the first entry sits at the far end. Scrolling
        // to main.size()-1, which is 7 for these eight entries, brings the last one into view.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(mAdapter);
        recyclerView.scrollToPosition(main.size()-1);
        // Starts empty, so the field is not null before the server reply replaces it.
        allSampledata = new ArrayList<SingleitemCites>();
        // The request is asynchronous and the filter below is attached before any reply, so the
        // adapter can still be null when typing starts.
        loadCities();
        locationSearch = (EditText) findViewById(R.id.search_location);
        locationSearch.addTextChangedListener(
                new TextWatcher() {
                    public void onTextChanged(CharSequence c, int start, int before, int count) {
                    }

                    public void beforeTextChanged(CharSequence c, int start, int count,
                                                  int after) {
                    }

                    // filters the city list by the typed text
                    public void afterTextChanged(Editable c) {
                        String text = locationSearch.getText().toString()
                                .toLowerCase(Locale.getDefault());
                        // The null check covers typing before the city reply has created the
                        // adapter. The text is lower-cased with the device locale before
                        // filtering.
                        if (adapter != null) {
                            adapter.filter(text);
                        }
                    }
                });
    }

    public void loadCities() {
        DMSBl.Cities (this,new VolleyResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject message=jsonObject.getJSONObject("data");
                    JSONArray stores = message.getJSONArray("cities");
                    String storest = stores.toString();
                    Gson storegt = new Gson();
                    SingleitemCites[] storesData = storegt.fromJson(storest.trim(), SingleitemCites[].class);
                    // The path is data.cities. Gson turns each element into a SingleitemCites, and
                    // an empty array gives an empty list.
                    allSampledata = new ArrayList<SingleitemCites>(Arrays.asList(storesData));
                    list = (ListView) findViewById(R.id.listview);
                    adapter = new LocationSearchListAdapter(SearchLocationFragment.this, R.layout.lv_sinbgleirow_location_search, allSampledata);
                    list.setAdapter(adapter);
                    // The listener is set inside the callback because it reads allSampledata,
                    // which holds the reply only from this point on.
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, final View view,
                                                int position, long id) {
                            // The pick is written to the global DMSConstants fields for use by
                            // other screens, and to preferences under "location" and "locationid".
                            DMSConstants.Location = allSampledata.get(position).getName();
                            DMSConstants.LocationId=allSampledata.get(position).getId();
                            ((AppController) getApplicationContext()).setPreferences("location",DMSConstants.Location);
                            ((AppController) getApplicationContext()).setPreferences("locationid",DMSConstants.LocationId);
                            // Whether or not a phone number is stored, the same steps follow: open
                            // the dashboard with a fade and finish this screen, so Back does not
                            // return here.
                            if (((AppController) getApplicationContext()).getPreferences("phone_number").equals("")){
                                Intent i = new Intent(SearchLocationFragment.this,NewDashboardActivity.class);
                                startActivity(i);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                finish();
                            }else {
                                Intent i = new Intent(SearchLocationFragment.this, NewDashboardActivity.class);
                                startActivity(i);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                finish();
                            }
                        }
                    });
                }catch (JSONException e) {
                    // A malformed reply is only logged. On a first load the list then gets no
                    // adapter, and typing does nothing.
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Only passes through to the default back behaviour, which closes this screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
