/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.common.api;

public interface Result {
}
