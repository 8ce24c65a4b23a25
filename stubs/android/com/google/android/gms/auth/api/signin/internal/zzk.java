/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

/** Hands the service's revoke status to its pending call. */
final class zzk {
    private final zzl<Status> call;

    zzk(zzl<Status> call) {
        this.call = call;
    }

    void zzm(Status status) {
        call.setResult(status);
    }
}
