/*
 * Shows a searchable list of cities. When a city is tapped, it loads that city's dashboard data
 * into static lists held in DMSConstants. onCreateView inflates or reuses the view, starts the
 * city request and connects the search box to the adapter's filter. loadCities creates the list
 * adapter only when the reply arrives, so typing before that filters nothing. A tap stores the
 * chosen name in DMSConstants.Location, replaces the shared deal, brand, category and slide lists,
 * and then writes the location into the activity's navigation header.
 */
package com.BravoVan.User.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Adaptors.LocationSearchListAdapter;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SingleitemCategory;
import com.BravoVan.User.Models.SingleitemCites;
import com.BravoVan.User.Models.SingleitemClients;
import com.BravoVan.User.Models.SingleitemSlider;
import com.BravoVan.User.Models.SingleitemTopDeals;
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

public class LocationSearchFragment extends Fragment
{
	/**
	 * Cached root view, kept across onCreateView calls so the same layout is reused.
	 */
	private View view;
	public EditText locationSearch;
	public RelativeLayout backBtn;
	public LocationSearchListAdapter adapter;
	private DisplayMetrics metrics;
	ListView list;
	/**
	 * Not read by any code in this class.
	 */
	public int index=0;
	public DrawerLayout mDrawerLayout;
	public Toolbar toolbarTextView;
	/**
	 * Parsed cities; replaced on each load, and item clicks index into it by position.
	 */
	ArrayList<SingleitemCites> allSampledata;

	public static LocationSearchFragment newInstance()
	{
		return new LocationSearchFragment();
	}



	/**
	 * A reused view may still be attached to its old container, and a view can have only one
	 * parent, so it is detached before being returned again.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	if (view == null)
	{
		view= inflater.inflate(R.layout.fragment_location_searchbar, container, false);
	} else
	{
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
	}


		// Every onCreateView resets the city list and requests the cities again.
		allSampledata = new ArrayList<>();
		loadCities();
		 locationSearch = (EditText) view.findViewById(R.id.search_location);

	
		

		locationSearch.addTextChangedListener(new TextWatcher()
		{ 
			public void afterTextChanged(Editable s) 
			{ 
			    // Lowercased with the default locale before filtering. The adapter is null until
			    // the city reply arrives, so earlier input is dropped.
			    String text = locationSearch.getText().toString().toLowerCase(Locale.getDefault());
				if (adapter != null) {
					adapter.filter(text);
				}

 
			} 
			public void beforeTextChanged(CharSequence s, int start, 
			int count, int after) 
			{ 
			} 
			
			public void onTextChanged(CharSequence s, int start, 
			int before, int count) 
			{ 
			}
		});
		
		

	return view;
}

private void setBasicContents()
{

}
private void hideKeyboard() 
{
 	// Not called by any code in this class.
 	InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(locationSearch.getWindowToken(), 0);
}

	public void MoveToNextFragment(String buttonType)
	{

	}
	public void loadCities()
	{
		DMSBl.Cities(getActivity(), new VolleyResponse() {

			public void onResponse(String response) {
				// The reply can arrive after the fragment has detached; getActivity is then null
				// and the reply is ignored.
				if (getActivity() == null) {
					return;
				}
				try {


					JSONObject jsonObject = new JSONObject(response);
					JSONObject object = jsonObject.getJSONObject("data");

					// Expects the array at data.cities; Gson maps each element to a
					// SingleitemCites.
					JSONArray stores = object.getJSONArray("cities");
					String storest = stores.toString();
					Gson storegt = new Gson();
					SingleitemCites[] storesData = storegt.fromJson(storest.trim(), SingleitemCites[].class);
					allSampledata = new ArrayList<SingleitemCites>(Arrays.asList(storesData));
					list=(ListView) view.findViewById(R.id.listview);
					adapter = new LocationSearchListAdapter(getActivity(),R.layout.lv_sinbgleirow_location_search, allSampledata);
					list.setAdapter(adapter);

					list.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{
						@Override
						public void onItemClick(AdapterView<?> parent,View view, int position, long id)
						{
							// The tapped row's position is used to read the name from
							// allSampledata.
							DMSConstants.Location = allSampledata.get(position).getName();
							DMSBl.GetDashboard(getActivity(), DMSConstants.Location, new VolleyResponse() {

								public void onResponse(String response) {
									try {


										JSONObject jsonObject = new JSONObject(response);
										JSONObject message = jsonObject.getJSONObject("data");
										JSONArray stores = message.getJSONArray("top_deals");
										String storest = stores.toString();
										Gson storegt = new Gson();
										SingleitemTopDeals[] storesData = storegt.fromJson(storest.trim(), SingleitemTopDeals[].class);
										// Each shared list is replaced as a whole, so screens that
										// read DMSConstants see only the newly chosen city's data.
										DMSConstants.TopDeals = new ArrayList<SingleitemTopDeals>(Arrays.asList(storesData));

										stores = message.getJSONArray("trending_deals");
										 storest = stores.toString();
										 storegt = new Gson();
										SingleitemTopDeals[] TrendingData = storegt.fromJson(storest.trim(), SingleitemTopDeals[].class);
										DMSConstants.TrendingDeals = new ArrayList<SingleitemTopDeals>(Arrays.asList(TrendingData));

										stores = message.getJSONArray("top_brands");
										storest = stores.toString();
										storegt = new Gson();
										SingleitemClients[] jobCategories = storegt.fromJson(storest.trim(), SingleitemClients[].class);
										DMSConstants.Client = new ArrayList<SingleitemClients>(Arrays.asList(jobCategories));



										stores = message.getJSONArray("categories");
										storest = stores.toString();
										storegt = new Gson();
										SingleitemCategory[] CategoryData = storegt.fromJson(storest.trim(), SingleitemCategory[].class);
										DMSConstants.Category = new ArrayList<SingleitemCategory>(Arrays.asList(CategoryData));
                                        // Reverses the category order in place. For example,
                                        // server order A, B, C is stored as C, B, A.
                                        Collections.reverse(DMSConstants.Category);

										stores = message.getJSONArray("slides");
										storest = stores.toString();
										storegt = new Gson();
										SingleitemSlider[] Slider = storegt.fromJson(storest.trim(), SingleitemSlider[].class);
										DMSConstants.Slider = new ArrayList<SingleitemSlider>(Arrays.asList(Slider));
										// Checked again before touching activity views, because
										// the dashboard reply is asynchronous too.
										if (getActivity() == null) {
											return;
										}
										// Needs the host activity to contain a NavigationView with
										// id amount and a header view at index 0.
										NavigationView navigationView = (NavigationView) getActivity().findViewById(R.id.amount);

										View headerview = navigationView.getHeaderView(0);

										TextView Location = (TextView) headerview.findViewById((R.id.location));
										if (DMSConstants.Location.equals("")) {
											Location.setText(DMSConstants.Location + " Pakistan");

										} else {
											Location.setText(DMSConstants.Location + " Pakistan");
										}

									} catch (JSONException e) {
										// A reply missing any of the five arrays ends here. Lists
										// assigned before the missing one keep their new values.
										Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
										e.printStackTrace();
									}

								}

								public void onErrorResponse(VolleyError volleyError) {

								}


							});

						}
					});

				}
				catch (JSONException e)
				{
					Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}



			}
			public void onErrorResponse(VolleyError volleyError) {

			}


		});


	}
}
