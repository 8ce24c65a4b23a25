/*
 * A pending call whose result is a plain Status. When run, it calls zzb on the zzrd object, cast
 * to zzt, with a zzi wrapping this call and the client's sign-in options.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzh extends zzl<Status> {
    zzh(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final Result zzb(Status status) {
        return status;
    }

    protected final void zza(Api.zzb apiClient) throws RemoteException {
        zzd authClient = (zzd) apiClient;
        ((zzt) authClient.zzrd()).zzb(new zzi(this), authClient.zzmG());
    }
}
