/** Stand-in for Facebook Account Kit's LoginType (the service is gone); see README. */
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE
}
