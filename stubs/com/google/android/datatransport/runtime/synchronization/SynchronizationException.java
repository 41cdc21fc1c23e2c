// Compile-only stand-in for datatransport's SynchronizationException (a lock timeout): only the unreached ConfigFunctions uses it; nothing in the app
// calls it.
package com.google.android.datatransport.runtime.synchronization;

public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
