/*
 * Signs a user in by phone number and password, and offers a password reset request by phone
 * number; both requests go through DMSBl and answer through VolleyResponse callbacks. setcontent,
 * run from onCreate after the layout is set, wires the Login button to field checks and then
 * login, and wires the forget-password link to a dialog whose OK button calls ForgetPassword. A
 * login reply with status "1" saves the user's profile fields and token through AppController
 * preferences, then replaces this screen with SpinActivity. A reply with status "0" only shows the
 * server's message.
 */
package com.BravoVan.User.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    EditText Phone, Password;
    Button Login;
    TextView ForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setcontent();
    }

    /**
     * Must run after setContentView, because every findViewById here reads the activity_login
     * layout. The fields it assigns are read later by the click listeners and by the login
     * callback.
     */
    public void setcontent() {
        Phone = (EditText) findViewById(R.id.phone);
        Password = (EditText) findViewById(R.id.password);

        Login = (Button) findViewById(R.id.login);
        Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is checked first, so when both fields are empty only the phone shows
                // an error. Text made only of spaces counts as filled and is sent.
                if (Phone.getText().toString().equals("")) {
                    Phone.setError("Enter phone number");
                } else if (Password.getText().toString().equals("")) {
                    Password.setError("Enter Password");
                } else {
                    login(Phone.getText().toString(), Password.getText().toString());
                }
            }
        });

        ForgetPassword = (TextView) findViewById(R.id.forget_password);
        ForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgetPasswordDialog(LoginActivity.this);
            }
        });
    }

    /**
     * Builds a new dialog on each call. The number field is looked up after show(), from the
     * dialog's own layout rather than the activity's.
     */
    public void showForgetPasswordDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_forget_password);
        dialog.show();
        final EditText number = (EditText) dialog.findViewById(R.id.enter_number);

        Button send = (Button) dialog.findViewById(R.id.ok);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number.getText().toString().equals("")) {
                    number.setError("Enter Number");
                } else {
                    // The dialog closes as soon as the request is queued, so the reply's message
                    // appears as a toast on this activity.
                    ForgetPassword(number.getText().toString());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the reply's "message" string as a short toast. A reply that is not JSON, or that has
     * no "message", is caught and shows nothing.
     */
    public void ForgetPassword(String Phone) {
        DMSBl.ForgetPassword(LoginActivity.this, Phone, new VolleyResponse() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {

                }


            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Branches on the reply's "status" string: "0" shows the message, "1" saves the session and
     * moves on, and any other value does nothing. "message" and "data" are read before the status
     * check, so a reply missing either one falls into the catch and shows nothing, even when the
     * status is "0".
     */
    public void login(String Phone, String password) {
        DMSBl.Login(LoginActivity.this, Phone, password, new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    JSONObject result = jsonObject.getJSONObject("data");
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else if (status.equals("1")) {
                        ((AppController) getApplicationContext()).setPreferences("signup", "ok");
                        // Each user_data key below must be present. A missing key throws at that
                        // read, so the preferences written before it stay saved and no navigation
                        // happens. The stored password is AppController.digest of the Password
                        // field's current text, not of the password argument.
                        JSONObject jsonObject1 = result.getJSONObject("user_data");

                        ((AppController) getApplicationContext()).setPreferences("password", AppController.digest(Password.getText().toString()));
                        ((AppController) getApplicationContext()).setPreferences("name", jsonObject1.getString("name"));
                        ((AppController) getApplicationContext()).setPreferences("email", jsonObject1.getString("email"));
                        ((AppController) getApplicationContext()).setPreferences("phone_number", jsonObject1.getString("phone_number"));

                        ((AppController) getApplicationContext()).setPreferences("profile_image", jsonObject1.getString("profile_image"));
                        ((AppController) getApplicationContext()).setPreferences("role_name", jsonObject1.getString("role_name"));
                        ((AppController) getApplicationContext()).setPreferences("user_id", jsonObject1.getString("user_id"));
                        ((AppController) getApplicationContext()).setPreferences("auth_token", jsonObject1.getString("auth_token"));
                        // finish() takes the login screen off the back stack, so Back cannot
                        // return to it.
                        Intent intent = new Intent(LoginActivity.this, SpinActivity.class);
                        startActivity(intent);
                        finish();
                    }


                } catch (JSONException e) {

                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

}
