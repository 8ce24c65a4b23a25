/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

/** The sign-in service: keeps the signed-in account and answers each call through its callback. */
final class zzt {
    /** Set when a sign-in result comes back from the sign-in screen (zze.getSignInResultFromIntent). */
    static GoogleSignInAccount signedIn;

    /** Silent sign-in: the signed-in account, or SIGN_IN_REQUIRED when there is none. */
    void zza(zzg callback, GoogleSignInOptions options) {
        callback.zza(signedIn, signedIn != null ? Status.SUCCESS : Status.SIGN_IN_REQUIRED);
    }

    /** Sign-out. */
    void zzb(zzi callback, GoogleSignInOptions options) {
        signedIn = null;
        callback.zzm(Status.SUCCESS);
    }

    /** Revoke: signs out and forgets the account. */
    void zzc(zzk callback, GoogleSignInOptions options) {
        signedIn = null;
        callback.zzm(Status.SUCCESS);
    }
}
