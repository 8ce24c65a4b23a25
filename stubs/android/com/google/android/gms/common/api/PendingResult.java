/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.common.api;

/** A call to a service whose result comes later. */
public interface PendingResult<R extends Result> {
    R await();
}
