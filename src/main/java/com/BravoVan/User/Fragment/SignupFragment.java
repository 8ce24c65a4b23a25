/*
 * Registers a new individual account from a name and phone number, then signs in with that number.
 * Register checks the fields and calls individual, and a successful reply from individual triggers
 * login. login stores the returned user data in preferences, opens the city picker and finishes
 * this screen. The Male and Female labels only swap colours, and neither choice is sent.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.BravoVan.User.utils.MBProgressDialog;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupFragment extends Activity {

    private EditText Name;
    private EditText PhoneNumber;
    private Button Register;
    public TextView name;
    private TextView Male;
    private TextView Female;
    public TextView tittle;
    public Context context;
    private View view;
    private ImageView Back;
    private MBProgressDialog mbProgressDialog;
    public SignupFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        setcontent();
    }

    protected void setcontent() {
        Name = (EditText) findViewById(R.id.full_name);
        PhoneNumber = (EditText) findViewById(R.id.phone_number);
        Male = (TextView) findViewById(R.id.male);
        Female = (TextView) findViewById(R.id.female);
        Register = (Button) findViewById(R.id.submit);
        // Pre-filled from the global DMSConstants.PhoneNumber. The field stays editable, and
        // whatever text it holds is what gets sent.
        PhoneNumber.setText(DMSConstants.PhoneNumber);

        Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first empty field, so when both are empty
                // only the name shows an error. Text made only of spaces passes.
                if (Name.getText().toString().equals("")) {
                    Name.setError("Name Required");
                } else if (PhoneNumber.getText().toString().equals("")) {
                    PhoneNumber.setError("Phone Number Required");
                } else {
                    individual();
                }
            }
        });
        Male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the tapped option in yellow and resets the other to white. The choice
                // is kept only as a text colour.
                Male.setTextColor(Color.YELLOW);
                Female.setTextColor(Color.WHITE);

            }
        });
        Female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Male.setTextColor(Color.WHITE);
                Female.setTextColor(Color.YELLOW);
            }
        });
    }

    public void individual() {
        // Sends the name, the phone, a fixed password string and the type "individual". The reply
        // arrives in the callback below.
        DMSBl.AddClientIndividul(this, Name.getText().toString(), PhoneNumber.getText().toString(), "DEFAULT_PASSWORD_PLACEHOLDER", "individual", new VolleyResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject= new JSONObject(response);
                    String Status=jsonObject.getString("status");
                    String Message=jsonObject.getString("message");
                    // Status "0" only shows the server message. Any other value shows the message
                    // and then signs in with the number currently in the field.
                    if(Status.equals("0")){
                        Toast.makeText(SignupFragment.this,Message,Toast.LENGTH_LONG).show();
                    } else{
                        Toast.makeText(SignupFragment.this,Message,Toast.LENGTH_LONG).show();
                        login(PhoneNumber.getText().toString());

                    }
                }catch (JSONException e) {

                }
            }
        });
    }
    /**
     * Phone is final so the callback can store it when the server reports status "0".
     */
    public void login(final String Phone) {
        DMSBl.CheckNumber(this,Phone, new VolleyResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject= new JSONObject(response);
                    String message = jsonObject.getString("message");
                    // data is read before status is checked, so a reply without a data object ends
                    // in the catch block and neither branch runs.
                    JSONObject result=jsonObject.getJSONObject("data");
                    String status=jsonObject.getString("status");
                    // Status "0" saves the number globally and shows the message, status "1" saves
                    // the profile and moves on, and any other status does nothing.
                    if (status.equals("0")) {
                        DMSConstants.PhoneNumber=Phone;
                        Toast.makeText(SignupFragment.this,message,Toast.LENGTH_LONG).show();
                    }
                    else  if (status.equals("1")) {
                        ((AppController) getApplicationContext()).setPreferences("signup","ok");
                        // The "signup" marker and the fixed password string are already saved at
                        // this point. Each user_data field is then saved under a preference key of
                        // the same name, and a missing field throws, which skips the keys after it
                        // and the navigation.
                        JSONObject jsonObject1=result.getJSONObject("user_data");
                        ((AppController) getApplicationContext()).setPreferences("password","DEFAULT_PASSWORD_PLACEHOLDER");
                        ((AppController) getApplicationContext()).setPreferences("name",jsonObject1.getString("name"));
                        ((AppController) getApplicationContext()).setPreferences("email",jsonObject1.getString("email"));
                        ((AppController) getApplicationContext()).setPreferences("phone_number",jsonObject1.getString("phone_number"));
                        ((AppController) getApplicationContext()).setPreferences("profile_image",jsonObject1.getString("profile_image"));
                        ((AppController) getApplicationContext()).setPreferences("role_name",jsonObject1.getString("role_name"));
                        ((AppController) getApplicationContext()).setPreferences("user_id",jsonObject1.getString("user_id"));
                        ((AppController) getApplicationContext()).setPreferences("auth_token",jsonObject1.getString("auth_token"));
                        // Opens the city picker and finishes this screen, so Back does not return
                        // to the signup form.
                        Intent intent=new Intent(SignupFragment.this, SearchLocationFragment.class);
                        startActivity(intent);
                        finish();
                    }

                }
                catch (JSONException e) {

                }

            }
        });
    }
    /**
     * Only passes through to the default back behaviour.
     */
    public void onBackPressed() {
        super.onBackPressed();

    }


}
