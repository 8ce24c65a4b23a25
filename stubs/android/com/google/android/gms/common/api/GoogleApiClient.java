/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzd;

/** A client for the sign-in API (Auth.zzakI), the only API this stand-in holds. */
public class GoogleApiClient {
    private final Context context;
    private final zzd authClient;

    public GoogleApiClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.authClient = new zzd(options);
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <C extends Api.zzb> C zza(Api.zzf<C> key) {
        return (C) authClient;
    }
}
