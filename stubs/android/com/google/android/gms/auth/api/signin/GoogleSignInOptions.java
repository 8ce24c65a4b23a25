/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/** What a sign-in asks for; the stand-in's sign-in service asks only for the account. */
public final class GoogleSignInOptions implements Serializable {
}
