/*
 * Holds media, cache and post-type constants together with a few static fields that screens change
 * at runtime. Fields without final, such as shouldNewsFeedCall, statusMessage and CURRENT_TYPE,
 * are shared state, so a value written on one screen is seen by every other.
 */
package com.BravoVan.User.constants;

import android.os.Environment;

public class MBConstants {

    public static boolean shouldNewsFeedCall = true;
    public static final int SUCCESS_CODE = 200;
    public static final int WAIT_SPLASH = 2000;
    private static final String TEMP_CACHE = "Molazmat/Temp";
    public static final String APP_CACHE = "Molazmat/Cache";
    public static final String EXTERNAL_FILE_PATH = "temp.jpg";
    /**
     * Evaluated once when the class loads, by joining the external storage root, a "/" and
     * TEMP_CACHE.
     */
    public static final String EXTERNAL_FILE_PHOTO_DIRECTORY = Environment.getExternalStorageDirectory()
            + "/"
            + TEMP_CACHE;
    public static final String MOBILE_APPLICATION_ID = "molazmat-Android";
    public static final String DEVICE_TYPE = "Android";
    public static final String GOOGLE_PROJ_ID = "YOUR_GOOGLE_PROJECT_ID";

    /**
     * The four pick codes are distinct, so one result handler can tell camera from file and photo
     * from video.
     */
    public static final int PICK_PIC_FROM_CAMERA = 1;
    public static final int PICK_PIC_FROM_FILE = 2;
    public static final int PICK_VIDEO_FROM_CAMERA = 3;
    public static final int PICK_VIDEO_FROM_FILE = 4;



    public static String statusMessage;


    /**
     * feelingText is mutable shared state that starts empty.
     */
    public static class Emoji
    {
        public static String feelingText = "";
    }


    /**
     * IMAGE, VIDEO and LOCATION are media kinds, TEXT is 0, and 10 to 12 are post actions.
     * CURRENT_TYPE and POST_TYPE are writable, and POST_TYPE starts equal to CREATE_POST.
     */
    public static class PostItems
    {
        public static final int IMAGE                   = 1;
        public static final int VIDEO                   = 2;
        public static final int LOCATION                = 3;
        public static final int CREATE_POST                = 10;
        public static final int SHARE_NOW_POST          = 11;
        public static final int SHARE_FAN_BUDDY_POST    = 12;
        public static int CURRENT_TYPE                  = 0;
        public static int POST_TYPE                 = 10;
        public static final String LOCATION_BITMAP_KEY = "location_bitmap";
        public static final int TEXT          = 0;
    }

    public static class Location
    {
        public static String SUGGESTION = "";
    }
}
