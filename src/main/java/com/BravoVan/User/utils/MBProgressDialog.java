/*
 * Spinner dialog showing "waiting" that neither the back key nor a touch outside it can dismiss.
 */
package com.BravoVan.User.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class MBProgressDialog extends ProgressDialog {

	public MBProgressDialog(Context context) {
		super(context);
		setMessage("waiting");
		setCanceledOnTouchOutside(false);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);  
		setCancelable(false);		
	}

}
