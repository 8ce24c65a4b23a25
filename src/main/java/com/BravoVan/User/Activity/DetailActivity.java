/*
 * Shows one business: its logo, name, category, contact, description, banners, branch count, deals
 * and offers. onCreate calls setContent, which binds the views and click handlers and then calls
 * loadBrandDetail. That request uses the static DMSConstants.BussinessId and LocationId and fills
 * the views from the reply. The reply's branch list is kept in location, which both branch dialogs
 * build their adapter from, so they depend on the reply having arrived. Picking a branch writes
 * its location into the static DMSConstants.BranchLocation, which setContent first seeds with
 * LocationId.
 */
package com.BravoVan.User.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Adaptors.BrandDealsAdaptor;
import com.BravoVan.User.Adaptors.BrandOfferAdaptor;
import com.BravoVan.User.Adaptors.SkillsListAdapter;
import com.BravoVan.User.CustumViews.NonScrollListView;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SectionDataDeals;
import com.BravoVan.User.Models.SectionDataOffer;
import com.BravoVan.User.Models.Singleitemlocation;
import com.BravoVan.User.R;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends Activity {
    RelativeLayout Branches;
    /**
     * Deals parsed from the reply's dealsData, in reply order; the first one's discount fills
     * flat_off.
     */
    ArrayList<SectionDataDeals> top;
    /**
     * Offers parsed from offersData and shown in offerlist.
     */
    ArrayList<SectionDataOffer> offer;
    NonScrollListView list,offerlist;
    /**
     * Branches parsed from business_locations. The field stays null until loadBrandDetail's reply
     * is parsed, and both branch dialogs read it.
     */
    ArrayList<Singleitemlocation> location;
    public Context context;
    /**
     * Adapter shared by the two branch dialogs. Each dialog that opens replaces it, and that
     * dialog's search box drives its filter.
     */
    private SkillsListAdapter skilladaptor;
    private View view;
    private ImageView Back;
    private TextView call, Tittle, number_branch, flat_off, category, description;
    private ImageView banner_one, banner_two, banner_three,BussinessLogo;

    private int currentPage = 0;
    private BrandDealsAdaptor dealsAdaptor;
    private BrandOfferAdaptor offerAdaptor;
    private String number;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail);
        setContent();


    }

    /**
     * Binds every view before loadBrandDetail runs, because the reply handler writes straight into
     * these fields.
     */
    public void setContent() {
        Back = (ImageView) findViewById(R.id.back);
        Back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onBackPressed();
                                    }
                                }
        );
        call = (TextView) findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Tittle = (TextView) findViewById(R.id.tittle);
        category = (TextView) findViewById(R.id.category);
        description = (TextView) findViewById(R.id.description);
        number_branch = (TextView) findViewById(R.id.number_branch);
        flat_off = (TextView) findViewById(R.id.flat_off);
        banner_one = (ImageView) findViewById(R.id.banner_one);
        banner_two = (ImageView) findViewById(R.id.banner_two);
        banner_three = (ImageView) findViewById(R.id.banner_three);
        BussinessLogo= (ImageView) findViewById(R.id.brand_logo);
        Branches = (RelativeLayout) findViewById(R.id.branches);
        Branches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBranchesOnMap(DetailActivity.this);
            }
        });
        // Defaults BranchLocation to the same LocationId that the detail request uses, so a branch
        // value exists before the user picks one.
        DMSConstants.BranchLocation=DMSConstants.LocationId;
        loadBrandDetail();
    }

       /**
        * Dialog that lists the branches from location with a search box. Picking one stores its
        * location in DMSConstants.BranchLocation, opens ActivityMap and closes the dialog.
        */
       public void showBranchesOnMap(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_barnches);
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        skilladaptor = new SkillsListAdapter(context, R.layout.lv_sinbgleirow_location_search, location);
        list.setAdapter(skilladaptor);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView< ?> parent, View view, int position, long id) {
                DMSConstants.BranchLocation = location.get(position).getLocation();
                Intent intent = new Intent(DetailActivity.this,ActivityMap.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        final EditText Search = (EditText) dialog.findViewById(R.id.search_location);
        Search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // On every edit, lower-cases the whole query with the default locale and hands it
                // to the adapter's filter; clearing the box passes an empty string.
                String text = Search.getText().toString().toLowerCase(Locale.getDefault());
                skilladaptor.filter(text);
            }
        });

    }
       /**
        * Works like showBranchesOnMap, but a pick only stores the branch in
        * DMSConstants.BranchLocation and closes the dialog, without opening the map.
        * loadBrandDetail opens it by itself when the business has more than one branch.
        */
       public void AddBranches(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_branches);
        dialog.show();
        final ListView list = (ListView) dialog.findViewById(R.id.listview);
        skilladaptor = new SkillsListAdapter(context, R.layout.lv_sinbgleirow_location_search, location);
        list.setAdapter(skilladaptor);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView< ?> parent, View view, int position, long id) {
                DMSConstants.BranchLocation = location.get(position).getLocation();
                dialog.dismiss();
            }
        });
        final EditText Search = (EditText) dialog.findViewById(R.id.search_location);
        Search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // As in the map dialog, the query is lower-cased and passed to whichever adapter
                // this dialog created last.
                String text = Search.getText().toString().toLowerCase(Locale.getDefault());
                skilladaptor.filter(text);
            }
        });

    }

    /**
     * Requests the business by DMSConstants.BussinessId and LocationId and fills the screen in
     * reply order: brand fields, then branches, banners, deals and offers.
     */
    public void loadBrandDetail() {
        DMSBl.BrandDetail(this, DMSConstants.BussinessId,DMSConstants.LocationId, new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                // Each getString or getJSONArray throws on a missing key. The exception stops
                // parsing there with a message, so every view filled after that point keeps its
                // layout state.
                try {
                    JSONObject parent = new JSONObject(response);
                    JSONObject datParent=parent.getJSONObject("data");
                    JSONObject  BrandData=datParent.getJSONObject("brandData");
                    Picasso.with(DetailActivity.this).load(BrandData.getString("business_logo")).error(R.drawable.white_bg).into(BussinessLogo);
                    Tittle.setText(BrandData.getString("business_name"));
                    category.setText(BrandData.getString("business_category"));
                    call.setText(BrandData.getString("business_contact"));
                    // The reply can carry the text "null" as the description; in that case the
                    // description view keeps its layout text.
                    if (! BrandData.getString("business_description").equals("null")) {
                        description.setText(BrandData.getString("business_description"));
                    }
                    // business_locations is turned back into text and given to Gson, which builds
                    // Singleitemlocation objects by matching JSON keys to that class's fields.
                    JSONArray stores = BrandData.getJSONArray("business_locations");
                    String storest = stores.toString();
                    Gson storegt = new Gson();
                    Singleitemlocation[] storesData = storegt.fromJson(storest.trim(), Singleitemlocation[].class);
                    int numberofbranches=storesData.length;
                    // For example, three locations give "Branches 3".
                    number_branch.setText("Branches " + Integer.toString(numberofbranches));
                    location = new ArrayList<>(Arrays.asList(storesData));
                    // With two or more branches the pick dialog opens at once. With one or none
                    // nothing opens, and BranchLocation keeps the value that setContent gave it.
                    if (numberofbranches> 1) {
                        AddBranches(DetailActivity.this);
                    }


                    // Each banner shows the placeholder while loading and also if its URL fails to
                    // load.
                    Picasso.with(DetailActivity.this).load(BrandData.getString("media_1")).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(banner_one);
                    Picasso.with(DetailActivity.this).load(BrandData.getString("media_2")).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(banner_two);
                    Picasso.with(DetailActivity.this).load(BrandData.getString("media_3")).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(banner_three);


                    JSONArray storesss = datParent.getJSONArray("dealsData");
                    storest = storesss.toString();
                    Gson storegt1 = new Gson();
                    SectionDataDeals[] storesDatas = storegt1.fromJson(storest.trim(), SectionDataDeals[].class);
                    top=new ArrayList<>(Arrays.asList(storesDatas));

                    // Only the first deal's discount is shown; for example, 20 gives "20% Flat
                    // Off". With no deals the layout's text stays.
                    if (!top.isEmpty()) {
                        flat_off.setText(top.get(0).getDiscount()+"% Flat Off");
                    }

                     // Both list views are looked up here rather than in setContent, so they are
                     // bound only when parsing reaches this point.
                     list= (NonScrollListView) findViewById(R.id.listview);
                     dealsAdaptor = new BrandDealsAdaptor(DetailActivity.this,R.layout.lv_singleitem_deal,top);
                    list.setAdapter(dealsAdaptor);

                    JSONArray storesssr = datParent.getJSONArray("offersData");
                    storest = storesssr.toString();
                    Gson storegt2 = new Gson();
                    SectionDataOffer[] storesDatass = storegt2.fromJson(storest.trim(), SectionDataOffer[].class);
                    offer =new ArrayList<>(Arrays.asList(storesDatass));
                    offerlist = (NonScrollListView) findViewById(R.id.listview1);
                    // Offers reuse the deal row layout, but with their own adapter.
                    offerAdaptor = new  BrandOfferAdaptor(DetailActivity.this,R.layout.lv_singleitem_deal,offer);
                    offerlist.setAdapter(offerAdaptor);


                } catch (JSONException e) {
                    Toast.makeText(DetailActivity.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Only defers to the default back behaviour; the back icon and the Close paths in this screen
     * call it too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
