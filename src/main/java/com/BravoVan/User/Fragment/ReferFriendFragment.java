/*
 * An activity screen for referring someone by phone number and email. setContent wires the back
 * and close buttons, fills the name field from a stored preference and validates the form on
 * submit. sendReferral sends the stored "user_id", the phone number with some separator characters
 * removed, and the email through DMSBl.FeedBack. It then reads "status" and "message" from the
 * JSON reply to choose between closing the screen and showing the server's message.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferFriendFragment extends Activity {
    public DrawerLayout mDrawerLayout;
    private View rootView;
    private EditText Name, PhoneNUmber, Email;
    private Button Submit, Close;
    private ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refer_friend);
        setContent();

    }

    public void setContent() {

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Name = (EditText) findViewById(R.id.name);
        PhoneNUmber = (EditText) findViewById(R.id.contact_number);
        // The name field is prefilled from the "phone_number" preference, so it starts non-empty
        // whenever that value is stored.
        Name.setText(((AppController) getApplicationContext()).getPreferences("phone_number"));
        Email = (EditText) findViewById(R.id.email);
        Submit = (Button) findViewById(R.id.submit);
        Close = (Button) findViewById(R.id.close);

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so each tap shows an
                // error on at most one field.
                if (Name.getText().toString().equals("")) {
                    Name.setError("Please enter name");

                } else if (PhoneNUmber.getText().toString().equals("")) {
                    PhoneNUmber.setError("Please enter phone number");
                } else if (Email.getText().toString().equals("")) {
                    Email.setError("Please enter email");
                } else if (PhoneNUmber.length() < 11) {
                    PhoneNUmber.setError("Please enter valid phone number");

                } else {

                    sendReferral();
                }

            }
        });

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    public void sendReferral() {


        // The regex removes every -, +, ., ^, : and , so "+1.2" is sent as "12". The name field is
        // validated but is not part of the request.
        DMSBl.FeedBack(this, ((AppController) getApplicationContext()).getPreferences("user_id"), PhoneNUmber.getText().toString().replaceAll("[-+.^:,]", ""), Email.getText().toString(), new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                try {

                    // Parsing json object response
                    // response will be a json object
                    JSONObject jsonObject = new JSONObject(response);
                    // Both keys must exist, otherwise a JSONException shows a message and the
                    // screen stays open.
                    String message = jsonObject.getString("message");
                    String status = jsonObject.getString("status");
                    // Status "1" shows the success toast and closes; any other shows the server's
                    // message and keeps the form open.
                    if (status.equals("1")) {
                        Toast.makeText(ReferFriendFragment.this, "Refer Friend Successfully", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    } else {
                        Toast.makeText(ReferFriendFragment.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(ReferFriendFragment.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }


            // Request failures leave the form open; the request layer shows its message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        });

    }


    /**
     * The back arrow, the close button and a successful referral all go through here; it only
     * defers to the default, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
