/*
 * Runs the five sign-in calls in one fixed order, because they share one signed-in account.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class zzcTest {

    @Test
    public void fiveCallsReachTheSignInServiceAndReturnItsAnswers() {
        GoogleSignInOptions options = new GoogleSignInOptions();
        GoogleApiClient client = new GoogleApiClient(RuntimeEnvironment.getApplication(), options);
        zzc api = new zzc();

        // The sign-in intent carries the client's options object itself under zze.EXTRA_OPTIONS.
        assertSame(options, api.getSignInIntent(client).getSerializableExtra(zze.EXTRA_OPTIONS));

        // Reading an account from a returned intent also records it as the signed-in account,
        // which lets the silent sign-in below succeed.
        GoogleSignInResult signedIn = api.getSignInResultFromIntent(
                new Intent().putExtra(zze.EXTRA_ACCOUNT, new GoogleSignInAccount("user@example.com")));
        assertTrue(signedIn.isSuccess());
        assertEquals("user@example.com", signedIn.getSignInAccount().getEmail());

        GoogleSignInResult silent = api.silentSignIn(client).await();
        assertTrue(silent.isSuccess());
        assertEquals("user@example.com", silent.getSignInAccount().getEmail());

        // Sign-out clears the recorded account, so the next silent sign-in reports failure.
        // Revoking access still succeeds with no one signed in.
        assertTrue(api.signOut(client).await().isSuccess());
        assertFalse(api.silentSignIn(client).await().isSuccess());
        assertTrue(api.revokeAccess(client).await().isSuccess());
    }
}
