// Compile-only stand-in for Firebase encoders' EncodingException (an encoding failure): only the unreached TaskHandler uses it; nothing in the app
// calls it.
package com.google.firebase.encoders;

public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
