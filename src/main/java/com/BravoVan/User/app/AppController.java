package com.BravoVan.User.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.accountkit.AccountKit;

import java.security.MessageDigest;

/**
 * The Application: holds the Volley queue every ConnectionManager request goes through, and the
 * one-file-per-key preferences the screens share.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // OfferFragment reaches this Application through AccountKitController.getApplicationContext()
        AccountKit.initialize(getApplicationContext());
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Same scheme as NewDashboardActivity.setPreferences: the key names both the file and the entry.
     */
    public void setPreferences(String PREFS_NAME, String text) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        editor.putString(PREFS_NAME, text);
        editor.commit();
    }

    public String getPreferences(String PREFS_NAME) {
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(PREFS_NAME, new String());
    }

    /** The SHA-256 of the text in hex, kept in the preferences in place of a password. */
    public static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
