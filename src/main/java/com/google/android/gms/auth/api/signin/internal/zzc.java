/*
 * Implements the sign-in API by passing each call to static methods on zze, along with the
 * client's Context. The intent and silent sign-in calls also pass the sign-in options stored on
 * the auth client taken from the GoogleApiClient. Sign-in results are read back from the returned
 * Intent through zze as well.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class zzc implements GoogleSignInApi {
    // Reads the sign-in options from the auth client attached to the given GoogleApiClient.
    private static GoogleSignInOptions zza(GoogleApiClient googleApiClient) {
        return ((zzd) googleApiClient.zza(Auth.zzakI)).zzmG();
    }

    @Override
    public final Intent getSignInIntent(GoogleApiClient googleApiClient) {
        // Builds the intent from the client's Context plus its configured options.
        return zze.zza(googleApiClient.getContext(), zza(googleApiClient));
    }

    @Override
    public final GoogleSignInResult getSignInResultFromIntent(Intent intent) {
        return zze.getSignInResultFromIntent(intent);
    }

    @Override
    public final PendingResult<Status> revokeAccess(GoogleApiClient googleApiClient) {
        // Revoke and sign-out pass only the client and its Context, not the options.
        return zze.zzb(googleApiClient, googleApiClient.getContext());
    }

    @Override
    public final PendingResult<Status> signOut(GoogleApiClient googleApiClient) {
        return zze.zza(googleApiClient, googleApiClient.getContext());
    }

    @Override
    public final OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient googleApiClient) {
        // Silent sign-in needs the options as well as the client and Context.
        return zze.zza(googleApiClient, googleApiClient.getContext(), zza(googleApiClient));
    }
}
