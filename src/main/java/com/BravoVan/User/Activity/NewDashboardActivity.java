/*
 * Hosts a ViewPager of TabsPagerAdapter pages that four layout buttons switch between, and asks
 * for confirmation before leaving on Back. setContent, called from onCreate once the layout is
 * set, binds the buttons and shows page 0 first. Each button gives the pager a new adapter and
 * then jumps to its own page. The class also holds a static helper that switches the app locale
 * and restarts from Splash, and a pair of methods that save and read a string under one name in
 * SharedPreferences.
 */
package com.BravoVan.User.Activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.BravoVan.User.Adaptors.TabsPagerAdapter;
import com.BravoVan.User.R;

import java.util.Locale;

@SuppressWarnings("deprecation")
public class NewDashboardActivity extends AppCompatActivity implements
        ActionBar.TabListener {
    /**
     * Reassigned, together with mAdapter, on every button click. onTabSelected also uses it, so it
     * must be set before any tab callback arrives.
     */
    ViewPager viewPager;
    TabsPagerAdapter mAdapter;
    public RelativeLayout back;
    /**
     * Buttons that choose pager pages: Offer picks page 0, Explore page 1, Trend page 2 and
     * EditProfile page 3.
     */
    LinearLayout Trend, EditProfile, Explore, Offer;
    public Dialog dialog;
    LinearLayout editProfile, recommendedJob, jobStatus, jobApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dashboard);

        setContent();
    }

    public void setContent() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        Explore = (LinearLayout) findViewById(R.id.explore);
        Offer = (LinearLayout) findViewById(R.id.offer);
        EditProfile = (LinearLayout) findViewById(R.id.profile);
        Trend = (LinearLayout) findViewById(R.id.trend);
        // Each click looks up the pager again and gives it a new TabsPagerAdapter before choosing
        // a page, so every switch installs a new adapter rather than only changing the current
        // page.
        Explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager = (ViewPager) findViewById(R.id.pager);
                mAdapter = new TabsPagerAdapter(getSupportFragmentManager(), NewDashboardActivity.this);
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(1);
            }
        });
        Offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager = (ViewPager) findViewById(R.id.pager);
                mAdapter = new TabsPagerAdapter(getSupportFragmentManager(), NewDashboardActivity.this);
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(0);
            }
        });
        EditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager = (ViewPager) findViewById(R.id.pager);
                mAdapter = new TabsPagerAdapter(getSupportFragmentManager(), NewDashboardActivity.this);
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(3);
            }
        });
        Trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager = (ViewPager) findViewById(R.id.pager);
                mAdapter = new TabsPagerAdapter(getSupportFragmentManager(), NewDashboardActivity.this);
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(2);
            }
        });
        // Starting state: a new adapter showing page 0, the same page the Offer button picks.
        mAdapter = new TabsPagerAdapter(getSupportFragmentManager(), NewDashboardActivity.this);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
    }


    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public void onTabSelected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
        // Tab positions map one to one onto pager pages.
        viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    /**
     * Applies the language code to the caller's resources, then starts Splash and finishes the
     * caller, so the screens are created again under the new locale. For example, a call made from
     * this activity ends it and opens Splash.
     */
    public static void setLocale(Activity context, String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(context, Splash.class);
        context.startActivity(refresh);
        context.finish();

    }

    /**
     * The name serves as both the preferences file and the key, so each setting lives in its own
     * private file. commit() writes the value synchronously before returning.
     */
    public void setPreferences(String PREFS_NAME, String text) {
        String PREFS_KEY = PREFS_NAME;
        SharedPreferences settings = getBaseContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_KEY, text);
        editor.commit();
    }

    public String getPreferences(String PREFS_NAME) {
        String PREFS_KEY = PREFS_NAME;
        // SharedPreferences to save and retrieve text
        SharedPreferences settings = getBaseContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Returns an empty string when nothing was saved under this name.
        String text = settings.getString(PREFS_KEY, new String());
        return text;

    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. It opens a cancelable dialog asking for
        // confirmation.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(NewDashboardActivity.this);
        builder1.setMessage("Are you sure you want to exit?");
        builder1.setCancelable(true);

        builder1.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Yes sends the whole task to the background and then finishes this
                        // activity. No only dismisses the dialog.
                        moveTaskToBack(true);
                        finish();
                    }
                });

        builder1.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }


}
