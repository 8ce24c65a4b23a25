/** Stand-in for Facebook Account Kit's AccountKitCallback (the service is gone); see README. */
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {
    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
