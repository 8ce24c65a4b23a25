/** Stand-in for Facebook Account Kit's AccountKitConfiguration (the service is gone); see README. */
package com.facebook.accountkit.ui;

import java.io.Serializable;

/** What AccountKitActivity answers with (a token or a code); it verifies by phone only. */
public final class AccountKitConfiguration implements Serializable {
    private final AccountKitActivity.ResponseType responseType;

    private AccountKitConfiguration(AccountKitActivity.ResponseType responseType) {
        this.responseType = responseType;
    }

    public AccountKitActivity.ResponseType getResponseType() {
        return responseType;
    }

    public static class AccountKitConfigurationBuilder {
        private final AccountKitActivity.ResponseType responseType;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.responseType = responseType;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(responseType);
        }
    }
}
