/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.internal.zzd;
import com.google.android.gms.common.api.Api;

public final class Auth {
    /** The key of the sign-in API's client. */
    public static final Api.zzf<zzd> zzakI = new Api.zzf<zzd>();

    private Auth() {
    }
}
