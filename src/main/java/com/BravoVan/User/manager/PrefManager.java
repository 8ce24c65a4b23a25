package com.BravoVan.User.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Shared preferences manager. This is a single ton, Call the Instance of this class to access the data. This is used as a facade, to concrete class SharedPreferences
 * */

public class PrefManager {

    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    private Context mMain;

    /**
     * The initializer for the shared preferences
     * */
    public PrefManager(Context pContext){
        this.mMain = pContext;
        this.appSharedPrefs = pContext.getSharedPreferences(SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    private static PrefManager dataPref;

    /**
     * Get instance
     * */
    public static PrefManager getInstance(Context pContext){
        if(dataPref == null){
            dataPref = new PrefManager(pContext);
        }
        return dataPref;
    }

    /**
     * Set Shared preference int value
     * */
    public void setSharedPreference(String pSharedPreferenceName, int pValue){
        prefsEditor.putInt(pSharedPreferenceName, pValue);
        prefsEditor.commit();
    }

    /**
     * Set Shared preference long value
     * */
    public void setSharedPreference(String pSharedPreferenceName, long pValue){
        prefsEditor.putLong(pSharedPreferenceName, pValue);
        prefsEditor.commit();
    }

    /**
     * Set Shared preference String value
     * */
    public void setSharedPreference(String pSharedPreferenceName, String pValue){
        prefsEditor.putString(pSharedPreferenceName, pValue);
        prefsEditor.commit();
    }

    /**
     * Set Shared preference Boolean value
     * */
    public void setSharedPreference(String pSharedPreferenceName, boolean pValue){
        prefsEditor.putBoolean(pSharedPreferenceName, pValue);
        prefsEditor.commit();
    }

    /**
     * Get Shared preference int value
     * */
    public int getSharedPreferenceInt(String pSharedPreferenceName){
        return appSharedPrefs.getInt(pSharedPreferenceName, SharedPreferencesSettings.DEFAULT_VALUE_INT);
    }

    /**
     * Get Shared preference long value
     * */
    public long getSharedPreferenceLong(String pSharedPreferenceName){
        return appSharedPrefs.getLong(pSharedPreferenceName, SharedPreferencesSettings.DEFAULT_VALUE_LONG);
    }

    /**
     * Get Shared preference String value
     * */
    public String getSharedPreferenceString(String pSharedPreferenceName){
        return appSharedPrefs.getString(pSharedPreferenceName, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }

    /**
     * Get Shared preference Boolean value
     * */
    public boolean getSharedPreferenceBoolean(String pSharedPreferenceName){
        return appSharedPrefs.getBoolean(pSharedPreferenceName, SharedPreferencesSettings.DEFAULT_VALUE_BOOLEAN);
    }

    /**
     * Save the video position
     * */
    public void saveVideoPosition(int pLastTime){
        prefsEditor.putInt(SharedPreferencesNames.VIDEO_POSITION, pLastTime);
        prefsEditor.commit();
    }

    public void resetPrefManager(){
        prefsEditor.clear();
        prefsEditor.commit();
    }

    /**
     * Shared preferences settings
     */
    public static class SharedPreferencesSettings {

        public static final String NAME                     = "xManabiPrefs";
        public static final int MODE                        = android.content.Context.MODE_PRIVATE;

        public static final String DEFAULT_VALUE_STRING     = "";
        public static final boolean DEFAULT_VALUE_BOOLEAN   = false;
        public static final int DEFAULT_VALUE_INT           = 0;
        public static final int CUSTOM_VALUE_INT           = -1;
        public static final long    DEFAULT_VALUE_LONG      = 0;
    }

    public static class SharedPrefencesModes {
        public static final int MODE_PRIVATE = Context.MODE_PRIVATE;
    }

    /**
     * Shared preferences keys
     */
    public static class SharedPreferencesNames {

        public static final String AUTH_TOKEN               = "auth_token";
        public static final String USERNAME                 = "username";
        public static final String EMAIL                    = "email";
        public static final String PICTURE                  = "picture";
        public static final String USER_ID                  = "user_id";
        public static final String DEVICE_TOKEN             = "device_token";
        public static final String NAME                     = "name";
        public static final String VIDEO_POSITION                     = "video_position";
    }

}
