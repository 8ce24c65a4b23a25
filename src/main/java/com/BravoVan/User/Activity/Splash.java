/*
 * Waits on the main thread for the splash delay, then route() picks the next screen from stored
 * preferences in a fixed order: the signup entry first, then the location entry. An unset key
 * reads as an empty string through AppController.getPreferences.
 */
package com.BravoVan.User.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.BravoVan.User.Fragment.SearchLocationFragment;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.constants.DMSConstants;
import com.BravoVan.User.constants.MBConstants;

/**
 * The launcher. After WAIT_SPLASH ms it opens phone login for a new user, the city picker when no
 * city is stored, else the dashboard of the stored city.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                route();
            }
        }, MBConstants.WAIT_SPLASH);
    }

    private void route() {
        AppController app = (AppController) getApplicationContext();
        Intent intent;
        if (app.getPreferences("signup").equals("")) {
            intent = new Intent(Splash.this, ActivityLoginSignup.class);
        } else if (app.getPreferences("location").equals("")) {
            intent = new Intent(Splash.this, SearchLocationFragment.class);
        } else {
            // The stored city name and id go into the shared DMSConstants fields before the
            // dashboard starts, because the Intent carries no extras.
            DMSConstants.Location = app.getPreferences("location");
            DMSConstants.LocationId = app.getPreferences("locationid");
            intent = new Intent(Splash.this, NewDashboardActivity.class);
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
