/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/** A signed-in Google account, known by its email. */
public final class GoogleSignInAccount implements Serializable {
    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
