/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** The sign-in calls: the sign-in screen's intent and result, and the service calls, run at once. */
final class zze {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_OPTIONS = "config";
    static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private zze() {
    }

    static Intent zza(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_OPTIONS, options);
    }

    /** The account the sign-in screen returned is signed in; no account means the sign-in was left. */
    static GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new GoogleSignInResult(null, Status.CANCELED);
        }
        zzt.signedIn = account;
        return new GoogleSignInResult(account, Status.SUCCESS);
    }

    static PendingResult<Status> zza(GoogleApiClient client, Context context) {
        return new zzh(client).execute();
    }

    static PendingResult<Status> zzb(GoogleApiClient client, Context context) {
        return new zzj(client).execute();
    }

    static OptionalPendingResult<GoogleSignInResult> zza(GoogleApiClient client, Context context, GoogleSignInOptions options) {
        return new zzf(client, null, options).execute();
    }
}
