/** Stand-in for Facebook Account Kit's AccountKitActivity (the service is gone); see README. */
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.internal.AccountKitController;

import java.util.UUID;

/**
 * The phone-verification screen: the whole number (ten digits after +92 or 0) typed and confirmed
 * with Verify becomes the current account and the screen returns RESULT_OK with a login result
 * under RESULT_KEY; Back returns RESULT_CANCELED with a cancelled one. Numbers are Pakistani (+92,
 * as the hint shows).
 */
public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";
    public static final String RESULT_KEY = "account_kit_log_in_result";
    public static final int PHONE_ID = 0x0AC01;
    public static final int VERIFY_ID = 0x0AC02;
    private static final String COUNTRY_CODE = "92";

    public enum ResponseType {
        TOKEN
    }

    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        phone = new EditText(this);
        phone.setId(PHONE_ID);
        phone.setHint("+92 300 1234567");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(phone);
        Button verify = new Button(this);
        verify.setId(VERIFY_ID);
        verify.setText("Verify");
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A leading +92 (or 92) or a local 0 is the prefix; the rest is the national number.
                String national = phone.getText().toString().replaceAll("[^0-9]", "").replaceFirst("^(92|0)", "");
                if (national.isEmpty()) {
                    phone.setError("Enter your phone number");
                    return;
                }
                if (national.length() != 10) {
                    phone.setError("Enter the whole number: ten digits after +92 or 0");
                    return;
                }
                PhoneNumber number = new PhoneNumber(COUNTRY_CODE, national);
                AccountKitController.setCurrentAccount(
                        new Account(UUID.nameUUIDFromBytes(number.toString().getBytes()).toString(), number));
                finish(RESULT_OK, new AccountKitLoginResult(UUID.randomUUID().toString(), false));
            }
        });
        layout.addView(verify);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        finish(RESULT_CANCELED, new AccountKitLoginResult(null, true));
    }

    private void finish(int resultCode, AccountKitLoginResult result) {
        setResult(resultCode, new Intent().putExtra(RESULT_KEY, result));
        finish();
    }
}
