/*
 * A pending call that produces a GoogleSignInResult. When run against a client, it takes the
 * object from zzrd, cast to zzt, and hands it a zzg wrapping this call along with the stored
 * options. It also keeps the zzy given to its constructor.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzf extends zzl<GoogleSignInResult> {
    final zzy zzamo;
    final GoogleSignInOptions zzamp;

    zzf(GoogleApiClient googleApiClient, zzy callback, GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.zzamo = callback;
        this.zzamp = googleSignInOptions;
    }

    @Override
    protected final Result zzb(Status status) {
        return new GoogleSignInResult(null, status);
    }

    protected final void zza(Api.zzb apiClient) throws RemoteException {
        ((zzt) ((zzd) apiClient).zzrd()).zza(new zzg(this), this.zzamp);
    }
}
