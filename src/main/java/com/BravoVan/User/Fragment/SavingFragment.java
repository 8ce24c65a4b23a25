/*
 * Shows the current user's savings in a list on its own Activity screen. onCreate inflates the
 * layout and calls setcontent, which binds the back arrow and the list and then calls loadSavings.
 * The list has to be found before the request goes out, because the response callback sets its
 * adapter. Rows come from data.savingsData in the reply.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.BravoVan.User.Adaptors.SavingAlldaptor;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SingleitemSaving;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SavingFragment extends Activity {

    public Context context;
    private View view;
    private ImageView back;
    private SavingAlldaptor mAdapter;
    ListView list;
    ArrayList<SingleitemSaving> allSampleData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving);
        setcontent();
    }

    public void setcontent() {
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavingFragment.this.onBackPressed();
            }
        });
        list=(ListView)findViewById(R.id.listview);
        loadSavings();
    }
    public void loadSavings() {
        // The user id is read from the app preferences. The reply comes later through the
        // callback, so setcontent returns before any rows appear.
        DMSBl.Saving (this,((AppController) getApplicationContext()).getPreferences("user_id"),new VolleyResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    allSampleData=new ArrayList<SingleitemSaving>();
                    JSONObject jsonObject= new JSONObject(response);
                    // The path is data.savingsData. A missing key or a non-JSON body throws
                    // JSONException, which ends in the try-again toast below.
                    JSONObject message = jsonObject.getJSONObject("data");
                    String Status=jsonObject.getString("status");
                    JSONArray stores = message.getJSONArray("savingsData");
                    String storest = stores.toString();
                    Gson storegt = new Gson();
                    // Gson maps each array element to a SingleitemSaving. An empty array gives
                    // length 0 and takes the toast branch, so no new adapter is set.
                    SingleitemSaving[] storesData = storegt.fromJson(storest.trim(), SingleitemSaving[].class);
                    if (storesData.length == 0){
                        Toast.makeText(SavingFragment.this,"No Saving yet",Toast.LENGTH_SHORT).show();
                    } else {
                        allSampleData = new ArrayList<SingleitemSaving>(Arrays.asList(storesData));
                        mAdapter = new SavingAlldaptor(SavingFragment.this, R.layout.lv_singleitem_deal, allSampleData);
                        list.setAdapter(mAdapter);
                    }
                }catch (JSONException e) {
                    Toast.makeText(SavingFragment.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Only passes through to the default behaviour, which closes this screen; the back arrow also
     * calls it.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
