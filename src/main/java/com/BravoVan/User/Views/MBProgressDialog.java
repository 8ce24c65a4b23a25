/*
 * Spinner dialog preset to show "Wait..." that neither the back button nor an outside touch can
 * dismiss.
 */
package com.BravoVan.User.Views;

import android.app.ProgressDialog;
import android.content.Context;

public class MBProgressDialog extends ProgressDialog {

    public MBProgressDialog(Context context) {
        super(context);
        setMessage("Wait...");
        setCanceledOnTouchOutside(false);
        setProgressStyle(STYLE_SPINNER);
        setCancelable(false);
    }
}
