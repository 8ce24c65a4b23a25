/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.common.api;

public final class Api {
    /** A client of one API, held by a GoogleApiClient. */
    public interface zzb {
    }

    /** The key under which a GoogleApiClient holds an API's client. */
    public static final class zzf<C extends zzb> {
    }
}
