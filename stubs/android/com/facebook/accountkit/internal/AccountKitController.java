/** Stand-in for Facebook Account Kit's AccountKitController (the service is gone); see README. */
package com.facebook.accountkit.internal;

import android.content.Context;

import com.facebook.accountkit.Account;

/** Holds the application context given to AccountKit.initialize and the account last verified. */
public final class AccountKitController {
    private static Context applicationContext;
    private static Account currentAccount;

    private AccountKitController() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static Account getCurrentAccount() {
        return currentAccount;
    }

    public static void setCurrentAccount(Account account) {
        currentAccount = account;
    }
}
