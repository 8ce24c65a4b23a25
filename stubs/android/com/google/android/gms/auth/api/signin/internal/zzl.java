/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** A pending call: run against the client's sign-in client, its result is the service's answer. */
abstract class zzl<R extends Result> implements OptionalPendingResult<R> {
    private final GoogleApiClient client;
    private R result;

    zzl(GoogleApiClient client) {
        this.client = client;
    }

    /** The result for a call that failed with the given status. */
    protected abstract Result zzb(Status status);

    protected abstract void zza(Api.zzb apiClient) throws RemoteException;

    @SuppressWarnings("unchecked")
    final zzl<R> execute() {
        try {
            zza(client.zza(Auth.zzakI));
        } catch (RemoteException e) {
            result = (R) zzb(Status.INTERNAL_ERROR);
        }
        return this;
    }

    final void setResult(R result) {
        this.result = result;
    }

    /** The service answers at once, so the result is there when the call has executed. */
    @Override
    public R await() {
        return result;
    }
}
