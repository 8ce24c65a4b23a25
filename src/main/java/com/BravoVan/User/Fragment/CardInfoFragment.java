/*
 * An activity that shows the signed-in user's card. onCreate sets the layout, and setcontent binds
 * the views and then calls loadCardInfo, which sends the "user_id" preference from AppController
 * to DMSBl.GETCARD. A status "1" reply fills the text fields. If the card has an image URL,
 * Picasso loads it into the scroll view; if not, the scroll view is hidden and loadCards fetches a
 * list of cards instead. cardChosen closes the screen, and the list's adaptor is given this
 * activity so it can call it.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Adaptors.ClientAlldaptor;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.Models.SingleitemCards;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoFragment extends Activity {
    TextView name;
    TextView cardnumber;
    TextView startdate;
    TextView enddate;
    TextView description;
    ImageView Card;
    public Context context;
    ListView list;
    Button Register;
    /**
     * Replaced by every loadCards reply.
     */
    ArrayList<SingleitemCards> allSampleData;
    private ClientAlldaptor mAdapter;
    private View view;
    private ImageView back;
    private ScrollView Main;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cardinfo);
        setcontent();
    }

    /**
     * Must run after setContentView, because every lookup reads the current layout. loadCardInfo
     * is called last so that the fields its reply fills are already bound.
     */
    public void setcontent() {

        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        name = (TextView) findViewById(R.id.name);
        cardnumber = (TextView) findViewById(R.id.cnic);
        startdate = (TextView) findViewById(R.id.startdate);
        enddate = (TextView) findViewById(R.id.enddate);
        description = (TextView) findViewById(R.id.description);
        Card = (ImageView) findViewById(R.id.image);
        list = (ListView) findViewById(R.id.listview);
        Main = (ScrollView) findViewById(R.id.main);
        loadCardInfo();
    }

    /**
     * Called only from loadCardInfo, when the card's "url" is empty. A JSONException or a network
     * error is dropped without a message, and the list keeps whatever adapter it had.
     */
    public void loadCards(){
        DMSBl.GETCARDs(CardInfoFragment.this, new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                try {
                    allSampleData = new ArrayList<SingleitemCards>();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject message=jsonObject.getJSONObject("data");
                    String status=jsonObject.getString("status");

                    JSONArray stores = message.getJSONArray("cards");
                    String storest = stores.toString();
                    Gson storegt = new Gson();
                    SingleitemCards storesData[] = storegt.fromJson(storest.trim(), SingleitemCards[].class);
                    allSampleData = new ArrayList<SingleitemCards>(Arrays.asList(storesData));
                    // The adaptor gets this activity, so its cardChosen callback closes
                    // the screen.
                    mAdapter = new ClientAlldaptor(CardInfoFragment.this, R.layout.lv_singleitem_deal, allSampleData, CardInfoFragment.this);
                    list.setAdapter(mAdapter);


                } catch (JSONException e) {
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

    }

    public void cardChosen(){

        onBackPressed();

    }

    public void loadCardInfo() {

        // The user id is read from the app's stored preferences under "user_id", and the request
        // is sent right away.
        DMSBl.GETCARD(CardInfoFragment.this, ((AppController) CardInfoFragment.this.getApplicationContext()).getPreferences("user_id"),new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message=jsonObject.getString("message");
                    // optJSONObject gives null when "data" is absent, so a status "0" reply
                    // without data still reaches its toast.
                    JSONObject result=jsonObject.optJSONObject("data");
                    String status=jsonObject.getString("status");

                        // Status "0" shows the server's message, with or without "data". Status
                        // "1" fills in the card details. Any other status changes nothing; a JSON
                        // error shows a message.
                        if(status.equals("0")){
                            Toast.makeText(CardInfoFragment.this, message, Toast.LENGTH_SHORT).show();
                        } else if (status.equals("1")) {

                            // Each getString throws JSONException if its key is missing, which
                            // jumps to the catch after some fields are already set. For example, a
                            // missing "description" leaves the name, number and dates filled in
                            // but shows the try-again toast.
                            JSONObject jsonObject1 = result.getJSONObject("card_info");
                            name.setText(jsonObject1.getString("name"));
                            cardnumber.setText(jsonObject1.getString("card_number"));
                            startdate.setText(jsonObject1.getString("start_date"));
                            enddate.setText(jsonObject1.getString("end_date"));
                            description.setText(jsonObject1.getString("description"));

                            // without a card image, show the list of cards instead
                            if(jsonObject1.getString("url").equals("")){

                                Main.setVisibility(View.GONE);
                                list.setVisibility(View.VISIBLE);
                                loadCards();
                            }else {
                                Main.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                                // If the image fails to load, R.drawable.white_bg is shown
                                // instead.
                                Picasso.with(CardInfoFragment.this).load(jsonObject1.getString("url")).error(R.drawable.white_bg).into(Card);
                            }
                        }

                } catch (JSONException e) {
                    Toast.makeText(CardInfoFragment.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }

            }

            // Network errors give the user no feedback.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Only calls the default behaviour. The back arrow and cardChosen both finish the screen
     * through this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
