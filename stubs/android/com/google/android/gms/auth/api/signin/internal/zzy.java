/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin.internal;

/** A callback a silent sign-in may keep (zzf.zzamo); the stand-in's service needs none. */
interface zzy {
}
