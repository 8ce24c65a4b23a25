/** Stand-in for Facebook Account Kit's AccountKit (the service is gone); see README. */
package com.facebook.accountkit;

import android.content.Context;

import com.facebook.accountkit.internal.AccountKitController;

/** Entry point: keeps the application context and answers with the account last verified. */
public final class AccountKit {
    private AccountKit() {
    }

    public static void initialize(Context context) {
        AccountKitController.initialize(context);
    }

    /** Answers at once: the account of the number last verified, or an error when there is none. */
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        Account account = AccountKitController.getCurrentAccount();
        if (account != null) {
            callback.onSuccess(account);
        } else {
            callback.onError(new AccountKitError(AccountKitError.Type.NO_ACCOUNT));
        }
    }
}
