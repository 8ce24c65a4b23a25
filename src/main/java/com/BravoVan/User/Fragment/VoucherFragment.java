/*
 * Shows the voucher the user won, chosen by the voucher preference, and lets it be redeemed once.
 * setcontent sets the image and text for spin1 to spin8 and labels the button REDEEMED when the
 * availvoucher preference is ok. Redeeming takes two requests: availDeal posts a not_redemed deal
 * and keeps the returned data, then showRedeemDialog collects an amount and a merchant code. redem
 * then posts those inputs and that data as a redemed offer. A successful redem sets availvoucher
 * to ok and opens the dashboard.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherFragment extends Activity {
    private ImageView back,Voucher_image;
    private LinearLayout voucher_list;
    private TextView Voucher_text;
    private Button Redeem;
    /**
     * The dialog from the latest showRedeemDialog call; redem's response dismisses it on success.
     */
    private Dialog dialog;
    /**
     * Set from availDeal's response and passed to the redeem request; null until availDeal
     * succeeds.
     */
    private String data;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_voucher);
        setcontent();
    }

    public void setcontent() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        voucher_list = (LinearLayout) findViewById(R.id.voucher_list);
        Voucher_image = (ImageView) findViewById(R.id.voucher_image);
        Voucher_text = (TextView) findViewById(R.id.voucher_text);
        Redeem = (Button) findViewById(R.id.redeem);
        // Blue marks a voucher that can still be redeemed; the check below turns it red once
        // redeemed.
        Redeem.setBackgroundColor(Color.BLUE);

        // Each branch reads the voucher preference again. spin1, spin2 and spin7 share the 20%
        // text, and spin5 and spin6 share the 15% text.
        if (((AppController) getApplicationContext()).getPreferences("voucher").equals("spin1")) {
            Voucher_image.setBackgroundResource(R.drawable.spin1);
            Voucher_text.setText("You win a voucher of 20% Discount click on voucher and avail.");
        } else if (((AppController) getApplicationContext()).getPreferences("voucher").equals("spin2")) {
            Voucher_image.setBackgroundResource(R.drawable.spin2);
            Voucher_text.setText("You win a voucher of 20% Discount click on voucher and avail.");
        } else if (((AppController) getApplicationContext()).getPreferences("voucher").equals("spin3")) {
            Voucher_image.setBackgroundResource(R.drawable.spin3);
            Voucher_text.setText("You win a voucher of Rs 500 click on voucher and avail.");
        } else if (((AppController) getApplicationContext()).getPreferences("voucher").equals("spin4")) {
            Voucher_image.setBackgroundResource(R.drawable.spin4);
            Voucher_text.setText("You win a voucher of 40% Discount click on voucher and avail.");
        } else if (((AppController) getApplicationContext()).getPreferences("voucher").equals("spin5")) {
            Voucher_image.setBackgroundResource(R.drawable.spin5);
            Voucher_text.setText("You win a voucher of 15% Discount click on voucher and avail.");
        } else if (((AppController) getApplicationContext()).getPreferences("voucher").equals("spin6")) {
            Voucher_image.setBackgroundResource(R.drawable.spin6);
            Voucher_text.setText("You win a voucher of 15% Discount click on voucher and avail.");
        } else if (((AppController) getApplicationContext()).getPreferences("voucher").equals("spin7")) {
            Voucher_image.setBackgroundResource(R.drawable.spin7);
            Voucher_text.setText("You win a voucher of 20% Discount click on voucher and avail.");
        } else if (((AppController) getApplicationContext()).getPreferences("voucher").equals("spin8")) {
            Voucher_image.setBackgroundResource(R.drawable.spin8);
            Voucher_text.setText("You win a voucher of 25% Discount click on voucher and avail.");
        } else {
            // Any other stored value shows REDEEMED but keeps the blue background and the layout's
            // own image and text; a click still depends only on availvoucher.
            Redeem.setText("REDEEMED");
        }

        // availvoucher ok sets the label and the red colour whatever voucher is stored.
        if (((AppController) getApplicationContext()).getPreferences("availvoucher").equals("ok")) {
            Redeem.setBackgroundColor(Color.RED);
            Redeem.setText("REDEEMED");
        }

        Redeem.setOnClickListener(new View.OnClickListener(){
         public void onClick(View view){
             // Checked again at click time, so the preference's current value decides and not the
             // value when the screen opened.
             if (((AppController) getApplicationContext()).getPreferences("availvoucher").equals("ok")) {


                     Toast.makeText(getApplicationContext(), "Voucher already redemed", Toast.LENGTH_SHORT).show();

             }

             else {
                 availDeal();
             }
         }
        });
    }

    public void availDeal() {
        // The fixed 242 and 214 and the shared BranchLocation go with the user id; the two empty
        // strings sit where redem passes the amount and the merchant code.
        DMSBl.AvailDeal(this, 242, ((AppController) getApplicationContext()).getPreferences("user_id"),
                214, "deal", DMSConstants.BranchLocation, "not_redemed","","", new VolleyResponse() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // data is kept for the redeem request. If parsing fails the dialog
                            // does not open and a message shows instead.
                            data = jsonObject.getString("data");
                            showRedeemDialog(VoucherFragment.this);
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    // Empty: a failed request opens no dialog and shows nothing.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }

    /**
     * Builds a new dialog anchored to the bottom on each call, replacing the dialog field, and
     * checks its two inputs before calling redem.
     */
    public void showRedeemDialog(final Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.dialog_redem_deal);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only width and height change: full width,
        // height fitted to content.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        ImageView view = (ImageView) dialog.findViewById(R.id.logo);
        final EditText merchentCode = (EditText) dialog.findViewById(R.id.merchent);
        final EditText amount = (EditText) dialog.findViewById(R.id.amount);
        Button redem = (Button) dialog.findViewById(R.id.redem);
        redem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amount is checked first, so when both are empty only amount gets an error; text
                // of only spaces passes both checks.
                if (amount.getText().toString().equals(""))
                {
                    amount.setError("Enter amount");
                }
                else if (merchentCode.getText().toString().equals("")){
                    merchentCode.setError("Enter Merchent Code");

                }
                else
                {
                    // The dialog closes before the request, so the dismiss in redem's answer acts on
                    // an already closed dialog.
                    dialog.dismiss();
                    redem(amount.getText().toString(),merchentCode.getText().toString());
                }

            }
        });

    }

    /**
     * Sends the typed amount and merchant code with the data kept by availDeal.
     */
    public void redem(String amount, String merchentcode) {
        DMSBl.RedemDeal(this, data, 242, ((AppController) getApplicationContext()).getPreferences("user_id"),
                214, "offer", DMSConstants.BranchLocation, "redemed",amount,merchentcode, new VolleyResponse() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            // Status 0 shows the server message and leaves availvoucher unchanged;
                            // every other status is treated as success.
                            if (jsonObject.getString("status").equals("0"))
                            {
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                // availvoucher is stored as ok before the dashboard opens, so the
                                // click check and later launches of this screen treat the voucher
                                // as redeemed; this activity is not finished, so back returns to
                                // it.
                                dialog.dismiss();
                                ((AppController) getApplicationContext()).setPreferences("availvoucher", "ok");
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(VoucherFragment.this, NewDashboardActivity.class);
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            // An unparsable response shows this toast and leaves "availvoucher"
                            // unset, so the voucher can be redeemed again.
                            Toast.makeText(getApplicationContext(), R.string.try_again, Toast.LENGTH_SHORT).show();

                            e.printStackTrace();
                        }
                    }

                    // Empty: on a failed request nothing changes and the voucher stays redeemable.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }
    @Override
    public void onBackPressed()
    {

        super.onBackPressed();


    }

}
