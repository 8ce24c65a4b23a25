/*
 * Loads two typefaces from the app's font assets the first time each is asked for, then caches
 * them in static fields behind one process-wide instance. The instance keeps the Context passed to
 * the first getInstance call, and each getter loads its font only while its field is still null.
 */
package com.BravoVan.User.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {

    private Context mContext;

    private static Typeface helveticaLight;
    private static Typeface helveticaBold;

    private static FontUtils customFonts;

    private FontUtils(Context _context) {
        this.mContext = _context;
    }

    /**
     * Later calls ignore their argument and return the first instance, so the first caller's
     * Context is used for asset loading.
     */
    public static FontUtils getInstance(Context mContextP) {

        if (customFonts == null) {
            customFonts = new FontUtils(mContextP);
        }

        return customFonts;
    }

    public Typeface getFontHelveticaRegular() {

        // A failed load leaves the field null, so null is returned and the next call tries again.
        // The regular face is cached in helveticaLight.
        if (helveticaLight == null) {

            try {
                helveticaLight = Typeface
                        .createFromAsset(mContext.getAssets(),"fonts/helvetica_regular.otf");
                System.out.println("Successfully loaded Helvetica Regular font.");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Failed to load Helvetica Light font.");
            }
        }

        return helveticaLight;
    }

    public Typeface getFontHelveticaBold() {

        if (helveticaBold == null) {

            try {
                helveticaBold = Typeface.createFromAsset(
                        mContext.getAssets(), "fonts/helvetica_bold.ttf");

                System.out.println("Successfully loaded Helvetica bold font.");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Failed to load Helvetica bold font.");
            }
        }

        return helveticaBold;
    }
}
