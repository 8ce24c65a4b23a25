/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.common.api;

/** A pending result the service may already hold. */
public interface OptionalPendingResult<R extends Result> extends PendingResult<R> {
}
