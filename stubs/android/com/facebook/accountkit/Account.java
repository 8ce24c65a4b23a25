/** Stand-in for Facebook Account Kit's Account (the service is gone); see README. */
package com.facebook.accountkit;

/** The account of a verified phone number. */
public final class Account {
    private final String id;
    private final PhoneNumber phoneNumber;

    public Account(String id, PhoneNumber phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    public String getId() {
        return id;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
