/** Stand-in for Facebook Account Kit's AccountKitError (the service is gone); see README. */
package com.facebook.accountkit;

/**
 * Only one error type, NO_ACCOUNT, in this stub; Account Kit's own error enum has several.
 */
public final class AccountKitError {
    public enum Type {
        NO_ACCOUNT("No account: no phone number has been verified");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "AccountKitError: " + errorType.getMessage();
    }
}
