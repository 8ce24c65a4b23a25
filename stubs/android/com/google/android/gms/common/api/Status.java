/** Stand-in for this Google sign-in type (play-services-auth is not served here); see README. */
package com.google.android.gms.common.api;

/** The outcome of a call: code 0 is success. */
public final class Status implements Result {
    public static final Status SUCCESS = new Status(0);
    public static final Status SIGN_IN_REQUIRED = new Status(4);
    public static final Status INTERNAL_ERROR = new Status(8);
    public static final Status CANCELED = new Status(16);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
