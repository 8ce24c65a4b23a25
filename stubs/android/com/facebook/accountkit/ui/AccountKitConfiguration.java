/** Stand-in for Facebook Account Kit's AccountKitConfiguration (the service is gone); see README. */
package com.facebook.accountkit.ui;

import java.io.Serializable;

/** What AccountKitActivity is started with; the stand-in verifies by phone and answers with a token. */
public final class AccountKitConfiguration implements Serializable {

    public static class AccountKitConfigurationBuilder {

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration();
        }
    }
}
