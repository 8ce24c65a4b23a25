/*
 * Lazily loads three typefaces from the app's assets and caches them in static fields, so a font
 * file is read again only if an earlier load failed. One shared instance, created by the first
 * getInstance call, keeps the Context used to reach the assets. Later calls return that instance
 * and ignore their argument. A separate static helper colours an activity's status bar.
 */
package com.BravoVan.User.FontsUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

public class FontUtils {

    /**
     * Static cache fields shared by every caller; null means the font is not loaded yet or the
     * last attempt failed.
     */
    private static Typeface UbantuRegular;
    private static Typeface UbantuMedium;
    private static Typeface UbantuLight;


    private static FontUtils customFonts = null;
    private Context mContext;

    /**
     * Private, so instances come only from getInstance.
     */
    private FontUtils(Context context){
        this.mContext = context;
    }

    /**
     * There is no synchronisation. The context passed on the very first call is the one used for
     * every later asset load.
     */
    public static FontUtils getInstance(Context context){
        if(customFonts == null){
            customFonts = new FontUtils(context);
        }
        return customFonts;
    }

    /**
     * On success the typeface is cached and returned. On failure the stack trace is printed and
     * null is returned, and the next call tries again because the field is still null.
     */
    public Typeface getFontUbantuRegular(){
        if(UbantuRegular == null){
            try{
                UbantuRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/NOORIN022.TTF");
                System.out.println("Successfully loaded Lato Regular font.");
                return UbantuRegular;
            }catch(Exception e){
                e.printStackTrace();
                System.out.println("Failed to load Lato Regular font.");
            }
        }
        return UbantuRegular;
    }

    public Typeface getFontUbantuMedeium(){
        if(UbantuMedium == null){
            try{
                UbantuMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/NOORIN82.TTF");
                System.out.println("Successfully loaded Lato Bold font.");
                return UbantuMedium;
            }catch(Exception e){
                e.printStackTrace();
                System.out.println("Failed to load Lato Bold font.");
            }
        }
        return UbantuMedium;
    }

    public Typeface getFontUbantuLight(){
        if(UbantuLight == null){
            try{
                UbantuLight = Typeface.createFromAsset(mContext.getAssets(), "fonts/NOORIN82.TTF");
                System.out.println("Successfully loaded Lato Light font.");
                return UbantuLight;
            }catch(Exception e){
                e.printStackTrace();
                System.out.println("Failed to load Lato Light font.");
            }
        }
        return UbantuLight;
    }


    /**
     * colorID is a colour resource id, resolved through ContextCompat, not a packed colour value.
     * The window flags are changed on every API level, but the colour itself is applied only from
     * Lollipop on.
     */
    public static void setStatusBarColor(Activity context, int colorID)
    {
        Window window = context.getWindow();

        // draw the system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // finally change the color

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(context, colorID));
        }
    }

}
