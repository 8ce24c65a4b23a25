/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

/** Hands the service's silent sign-in answer to its pending call. */
final class zzg {
    private final zzl<GoogleSignInResult> call;

    zzg(zzl<GoogleSignInResult> call) {
        this.call = call;
    }

    void zza(GoogleSignInAccount account, Status status) {
        call.setResult(new GoogleSignInResult(account, status));
    }
}
