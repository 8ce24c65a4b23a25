/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

/** The sign-in API's client: the options it was built with and the sign-in service. */
public final class zzd implements Api.zzb {
    private final GoogleSignInOptions options;
    private final zzt service = new zzt();

    public zzd(GoogleSignInOptions options) {
        this.options = options;
    }

    GoogleSignInOptions zzmG() {
        return options;
    }

    zzt zzrd() {
        return service;
    }
}
