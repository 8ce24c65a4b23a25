/*
 * Covers the ways a user gets in. verifyPhone() runs the Account Kit screen for
 * ActivityLoginSignup and hands its result back, leading to signup for a new number or to the city
 * picker for a known one. Other tests check cancel, signup validation, password login and the
 * forgotten-password dialog. The results are read from started intents, stored preferences,
 * DMSConstants and toasts.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.BravoVan.User.Activity.ActivityLoginSignup;
import com.BravoVan.User.Activity.LoginActivity;
import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Activity.SpinActivity;
import com.BravoVan.User.Fragment.SearchLocationFragment;
import com.BravoVan.User.Fragment.SignupFragment;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.constants.DMSConstants;
import com.facebook.accountkit.ui.AccountKitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone login, sign up, password login and forgotten password. */
public class SignInTest extends AppTest {

    /** Taps login, types the number on the Account Kit stand-in's screen and hands its result back. */
    private ActivityLoginSignup verifyPhone(String number) {
        ActivityLoginSignup login = Robolectric.buildActivity(ActivityLoginSignup.class).setup().get();
        login.findViewById(R.id.loginbtn).performClick();
        // The same start is taken from both the for-result queue and the plain queue: the first
        // gives the intent to replay, and the second checks the target class.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The Account Kit activity is built from the request intent, so it behaves as if login had
        // started it.
        AccountKitActivity kit = Robolectric.buildActivity(AccountKitActivity.class, request.intent).setup().get();
        ((EditText) kit.findViewById(AccountKitActivity.PHONE_ID)).setText(number);
        kit.findViewById(AccountKitActivity.VERIFY_ID).performClick();
        // Login receives the kit's result code and intent as if the kit had finished.
        shadowOf(login).receiveResult(request.intent, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        return login;
    }

    @Test
    public void phoneLoginOfANewNumberOpensSignup() {
        ActivityLoginSignup login = verifyPhone("+92 311 1222333");
        assertEquals(SignupFragment.class.getName(), started(login).getComponent().getClassName());
        // The typed number "+92 311 1222333" is stored as "03111222333": the country code becomes
        // a leading 0 and the spaces are dropped.
        assertEquals("03111222333", DMSConstants.PhoneNumber);
        // A new number leaves the "signup" preference empty.
        assertEquals("", app().getPreferences("signup"));
    }

    @Test
    public void phoneLoginOfAKnownNumberSavesTheUserAndOpensTheCityPicker() {
        ActivityLoginSignup login = verifyPhone("03001234567");
        assertEquals(SearchLocationFragment.class.getName(), started(login).getComponent().getClassName());
        assertEquals("Ali Raza", app().getPreferences("name"));
        assertEquals("1", app().getPreferences("user_id"));
        // A known number takes exactly one server call, and the user's name and id are saved from
        // it.
        assertEquals(1, calls().size());
    }

    @Test
    public void cancelGoesToTheDashboard() {
        ActivityLoginSignup login = Robolectric.buildActivity(ActivityLoginSignup.class).setup().get();
        login.findViewById(R.id.cancel).performClick();
        assertEquals(NewDashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signupRegistersTheNumberAndLogsIn() {
        DMSConstants.PhoneNumber = "03111222333";
        SignupFragment signup = Robolectric.buildActivity(SignupFragment.class).setup().get();
        signup.findViewById(R.id.submit).performClick();
        // An empty name sets an error on the field and sends nothing to the server.
        assertEquals("Name Required", ((EditText) signup.findViewById(R.id.full_name)).getError());
        assertTrue(calls().isEmpty());

        ((EditText) signup.findViewById(R.id.full_name)).setText("Sara Khan");
        signup.findViewById(R.id.submit).performClick();
        assertEquals(SearchLocationFragment.class.getName(), started(signup).getComponent().getClassName());
        assertEquals("Sara Khan", app().getPreferences("name"));
        // After submitting, the name typed and the number verified earlier are both kept in
        // preferences.
        assertEquals("03111222333", app().getPreferences("phone_number"));
    }

    @Test
    public void passwordLoginOpensTheSpinOrShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText("03001234567");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.login).performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        // A wrong password shows the server's message as a toast and starts no screen.
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.password)).setText("secret12");
        login.findViewById(R.id.login).performClick();
        Intent next = started(login);
        assertEquals(SpinActivity.class.getName(), next.getComponent().getClassName());
        // The password is stored as AppController.digest of the input rather than as typed text.
        assertEquals(AppController.digest("secret12"), app().getPreferences("password"));
        assertEquals("1", app().getPreferences("user_id"));
    }

    @Test
    public void forgottenPasswordIsSentToAKnownNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.forget_password)).performClick();
        // The forgotten-password form appears as the latest dialog after the link is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.enter_number)).setText("03001234567");
        dialog.findViewById(R.id.ok).performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your password has been sent to 03001234567", ShadowToast.getTextOfLatestToast());
    }
}
