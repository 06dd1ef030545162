// Stand-in for Facebook's FacebookException (no Facebook servers here).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
