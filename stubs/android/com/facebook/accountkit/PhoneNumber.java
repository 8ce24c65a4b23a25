/** Stand-in for Facebook Account Kit's PhoneNumber (the service is gone); see README. */
package com.facebook.accountkit;

/** A phone number as a country code and the national number. */
public final class PhoneNumber {
    private final String countryCode;
    private final String phoneNumber;

    public PhoneNumber(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    /** The national number, without the country code. */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** "+", the country code and the number, e.g. "+923001234567". */
    @Override
    public String toString() {
        return "+" + countryCode + phoneNumber;
    }
}
