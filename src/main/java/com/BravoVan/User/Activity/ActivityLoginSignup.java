/*
 * Signs a user in by phone. The login button starts the Account Kit phone flow, onActivityResult
 * picks up its result, getAccount reads the verified number, and login sends that number to
 * DMSBl.CheckNumber. The reply's status decides the next screen: "0" stores the number in
 * DMSConstants.PhoneNumber and opens SignupFragment, and "1" writes the user's fields into
 * AppController preferences and opens SearchLocationFragment. The cancel text skips sign-in and
 * opens NewDashboardActivity. Each of these exits calls finish(), so going back does not return to
 * this screen.
 */
package com.BravoVan.User.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Fragment.SearchLocationFragment;
import com.BravoVan.User.Fragment.SignupFragment;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.android.volley.VolleyError;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLoginSignup extends AppCompatActivity {

    /**
     * Request code that ties the Account Kit result back to this screen; onActivityResult ignores
     * results that come back with any other code.
     */
    public static int APP_REQUEST_CODE = 99;
    private TextView cancel;
    private Button login, Skip, Signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup);
        login = (Button) findViewById(R.id.loginbtn);
        // The login button is the only shown way into the phone flow, and the rest of sign-in
        // follows from the result it returns.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAccountKitSmsFlow();

            }
        });

        cancel= (TextView) findViewById(R.id.cancel);
        // Leaves without signing in; finish() takes this screen off the back stack, so going back
        // from the dashboard does not return here.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityLoginSignup.this, NewDashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Asks for phone login with a TOKEN response type, so a successful result carries an access
     * token, which onActivityResult checks before it goes on.
     */
    public void initAccountKitSmsFlow() {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        final AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        // The result returns through onActivityResult under APP_REQUEST_CODE.
        startActivityForResult(intent, APP_REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An error shows its message and a cancellation ends here; only a non-cancelled result
        // carrying a token goes on to fetch the account.
        if (requestCode == APP_REQUEST_CODE) {
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            if (loginResult.getError() != null) {
                Toast.makeText(this, loginResult.getError().getErrorType().getMessage(), Toast.LENGTH_SHORT).show();
            } else if (!loginResult.wasCancelled() && loginResult.getAccessToken() != null) {
                getAccount();
            }
        }
    }


    private void getAccount() {
        // Asks Account Kit for the account behind the token from the finished login; the answer
        // arrives later, in onSuccess or onError.
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(final Account account) {
                account.getId();
                PhoneNumber phoneNumber = account.getPhoneNumber();
                // Takes the national number, without the country code, and then prefixes "0". For
                // example "+923456789012" gives "3456789012" and then "03456789012".
                String phoneNumberString = phoneNumber.getPhoneNumber();
                phoneNumberString = "0" + phoneNumberString;
                login(phoneNumberString);
            }

            // A failure here is only logged, and the user stays on this screen without a message.
            @Override
            public void onError(final AccountKitError error) {
                // Handle Error
                Log.e("AccountKit", error.toString());

            }

        });
    }
    /**
     * Sends the verified phone number to DMSBl.CheckNumber and acts on the reply's status. Any
     * status other than "0" or "1" leaves the user on this screen without a message.
     */
    public void login(final String Phone){
        DMSBl.CheckNumber(this,Phone, new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject parent=new JSONObject(response);
                    parent.getString("message");
                    // "data" is read before status is checked. A response without it throws, and
                    // the screen stays as it is with a message.
                    JSONObject  result=parent.getJSONObject("data");
                    String status=parent.getString("status");
                    // Status "0" keeps the number in the static DMSConstants.PhoneNumber and then
                    // opens SignupFragment; no preferences are written on this path.
                    if (status.equals("0")){
                        DMSConstants.PhoneNumber=Phone;
                        Intent intent = new Intent(ActivityLoginSignup.this, SignupFragment.class);
                        startActivity(intent);
                        finish();
                    }else if (status.equals("1")){

                        // Each value is written as soon as it is read. A missing key throws
                        // partway through, before "signup" is saved, so the user is not taken
                        // as signed in.
                        JSONObject result1=result.getJSONObject("user_data");
                        ((AppController) getApplicationContext())
                                .setPreferences("password","112233");
                        ((AppController) getApplicationContext())
                                .setPreferences("name",result1.getString("name"));
                        ((AppController) getApplicationContext())
                                .setPreferences("email",result1.getString("email"));
                        ((AppController) getApplicationContext())
                                .setPreferences("phone_number",result1.getString("phone_number"));
                        ((AppController) getApplicationContext())
                                .setPreferences("profile_image",result1.getString("profile_image"));
                        ((AppController) getApplicationContext())
                                .setPreferences("role_name",result1.getString("role_name"));
                        ((AppController) getApplicationContext())
                                .setPreferences("user_id",result1.getString("user_id"));
                        ((AppController) getApplicationContext())
                                .setPreferences("auth_token",result1.getString("auth_token"));
                        ((AppController) getApplicationContext())
                                .setPreferences("signup", "ok");

                        // Reached only after "signup" has been saved as "ok", which makes
                        // SearchLocationFragment the next screen.
                        Intent intent = new Intent(ActivityLoginSignup.this, SearchLocationFragment.class);
                        startActivity(intent);
                        finish();
                    }

                } catch (JSONException e) {
                    // Any parse failure lands here, including a missing key in either branch, and
                    // the user stays on this screen.
                    Toast.makeText(ActivityLoginSignup.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


}
