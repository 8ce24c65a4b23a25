/** Stand-in for Facebook Account Kit's AccountKitLoginResult (the service is gone); see README. */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/** What the verification screen hands back: a token for a confirmed number, or cancelled. */
public final class AccountKitLoginResult implements Parcelable {
    private final String accessToken;
    private final boolean cancelled;

    public AccountKitLoginResult(String accessToken, boolean cancelled) {
        this.accessToken = accessToken;
        this.cancelled = cancelled;
    }

    /** The stand-in's screen never fails: a number is either confirmed or the screen is left. */
    public AccountKitError getError() {
        return null;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            return new AccountKitLoginResult(in.readString(), in.readInt() != 0);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
