/*
 * Collects an email for a complaint and sends it together with the stored user id. The complaint
 * text comes from the launching Intent's "complain" extra and is shown in the PhoneNUmber view,
 * while the Name view shows the stored phone_number preference. Submit checks that neither view
 * nor the email box is empty, and then sendFeedback posts through DMSBl.FeedBackIssues and closes
 * the screen once the reply parses.
 */
package com.BravoVan.User.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends AppCompatActivity {
    private EditText Email;
    private TextView Name, PhoneNUmber;
    private Button Submit, Close;
    String complain;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setcontent();

    }

    public void setcontent() {
        // Expects the starting Intent to carry extras with a "complain" string, which is both
        // shown on screen and sent.
        complain = getIntent().getExtras().getString("complain");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onBackPressed();
                                    }
                                }
        );
        Name = (TextView) findViewById(R.id.name);
        PhoneNUmber = (TextView) findViewById(R.id.contact_number);
        Name.setText(((AppController) getApplicationContext()).getPreferences("phone_number"));
        Email = (EditText) findViewById(R.id.email);
        Submit = (Button) findViewById(R.id.submit);
        Close = (Button) findViewById(R.id.close);
        PhoneNUmber.setText(complain);
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and mark only the first empty field per click;
                // sendFeedback runs only when all three are non-empty.
                if (Name.getText().toString().equals("")) {
                    Name.setError("Please enter name");
                } else if (PhoneNUmber.getText().toString().equals("")) {
                    PhoneNUmber.setError("Please enter phone number");
                } else if (Email.getText().toString().equals("")) {
                    Email.setError("Please enter email");
                } else {
                    sendFeedback();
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

    public void sendFeedback() {
        // Sends the user_id preference, the complaint from the Intent and the typed email.
        DMSBl.FeedBackIssues(FeedBackActivity.this,((AppController) getApplicationContext()).getPreferences("user_id"),complain,Email.getText().toString(), new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                // A reply that fails to parse leaves the screen open without a message.
                try {
                    JSONObject parent = new JSONObject(response);
                    // Both keys must exist before the success toast is shown; their values are not
                    // compared, so the toast and closing follow whatever status the reply holds.
                    parent.getString("message");
                    parent.getString("status");
                    Toast.makeText(FeedBackActivity.this, "FeedBack sent Successfully", Toast.LENGTH_SHORT).show();
                    onBackPressed();

                } catch (JSONException e) {
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
}
