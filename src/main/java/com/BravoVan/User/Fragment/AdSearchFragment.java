/*
 * Shows a searchable list of deals for the current location. onCreateView inflates the layout, and
 * setContent wires the location label and the search box and then calls loadDeals. loadDeals sends
 * DMSConstants.LocationId and the search text to DMSBl.Ad_Search. It parses the reply's data.deals
 * array with Gson into SingleitemBrands and binds it to a NonScrollListView through
 * AdSearchCategoryDealsAdaptor. Typing then filters that adaptor locally, without a new request.
 * setContent also writes shared static state: mSelectedItem becomes 0 and DMSConstants.category
 * becomes 1.
 */
package com.BravoVan.User.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Adaptors.AdSearchCategoryDealsAdaptor;
import com.BravoVan.User.CustumViews.NonScrollListView;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SingleitemBrands;
import com.BravoVan.User.R;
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

public class AdSearchFragment extends Fragment {

    public TextView locationName;
    public Context context;
    public TextView name;
    public TextView tittle;
    public EditText locationSearch;
    ArrayList<SingleitemBrands> brandData;
    NonScrollListView list;
    private View view;
    /**
     * Static, so one value is shared by all instances and other classes. It starts at 1000 and is
     * set to 0 whenever setContent runs.
     */
    public static int mSelectedItem = 1000;
    private AdSearchCategoryDealsAdaptor dealsAdaptor;

    /**
     * Returns a fresh fragment with no arguments. loadDeals also uses it to give the adaptor a new
     * instance rather than this one.
     */
    public static AdSearchFragment newInstance() {
        return new AdSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be assigned before setContent, because every findViewById there goes through
        // it.
        view = inflater.inflate(R.layout.fragment_ad_search, container, false);
        setContent();
        return view;
    }

    public void setContent(){
        // These shared statics are reset on each view creation, before the request is sent.
        mSelectedItem = 0;
        DMSConstants.category = 1;

        locationName=(TextView)view.findViewById(R.id.location_text);
        // The label shows DMSConstants.Location as it was when the view was created. Returning
        // from the location screen does not refresh it.
        locationName.setText("Search Deals In "+DMSConstants.Location);
        locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SearchLocationFragment is opened through an Intent, so it is started as an
                // activity.
                Intent intent = new Intent(getActivity(), com.BravoVan.User.Fragment.SearchLocationFragment.class);
                startActivity(intent);
            }
        });

        locationSearch=(EditText)view.findViewById(R.id.search_location);
        locationSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

                // The query is lowercased with the default locale, so the adaptor gets a
                // case-normalised string; for example "PIZZA" becomes "pizza".
                String text = locationSearch.getText().toString().toLowerCase(Locale.getDefault());
                // dealsAdaptor is null until the first reply arrives. Until then the call throws
                // and the empty catch drops the exception, so keystrokes typed before loading
                // finishes filter nothing.
                try {
                    dealsAdaptor.filter(text);
                }catch (Exception e){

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


        loadDeals();
    }

    /**
     * Sends the search box's text as it is at call time, which is empty on the first call from
     * setContent. categoryChosen runs this again with whatever text is current.
     */
    public void loadDeals(){
        // onErrorResponse is empty, so a network failure leaves the list as it was and shows no
        // message.
        DMSBl.Ad_Search(getContext(), DMSConstants.LocationId, locationSearch.getText().toString(), new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                // The screen may be gone by the time the answer comes.
                if (getActivity() == null) {
                    return;
                }
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject message=jsonObject.getJSONObject("data");

                    brandData = new ArrayList<SingleitemBrands>();
                    JSONArray stores = message.getJSONArray("deals");
                    String storest = stores.toString();
                    Gson storegt = new Gson();
                    // An empty "deals" array gives an empty list and an empty grid. A missing
                    // "data" or "deals" key ends in the catch below, and the old list stays on
                    // screen with a message.
                    SingleitemBrands storesData[] = storegt.fromJson(storest.trim(), SingleitemBrands[].class);
                    brandData = new ArrayList<SingleitemBrands>(Arrays.asList(storesData));


                    // A new adaptor is built for each reply, which replaces any filter state left
                    // from earlier typing.
                    list = (NonScrollListView) view.findViewById(R.id.listview);
                    dealsAdaptor = new AdSearchCategoryDealsAdaptor(getActivity(), R.layout.lv_singleitem_deal, brandData,AdSearchFragment.newInstance());
                    list.setAdapter(dealsAdaptor);

                } catch (JSONException e) {
                    Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Reloads the deals using the current search text and location id.
     */
    public void categoryChosen(){
        loadDeals();
    }
    /**
     * The Intent carries no extras.
     */
    public void openDetail(){
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        startActivity(intent);
    }
}
