// Compile-only stand-in for the ML Kit SDK's internal usage-log error codes: used only by the unreached proto.InstallationIdManager and app.remoteconfig.RemoteConfigFetcher; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public enum d0_2 {
    NO_CONNECTION,
    RPC_ERROR,
    RPC_RETURNED_INVALID_RESULT,
    RPC_RETURNED_MALFORMED_RESULT,
    RPC_EXPONENTIAL_BACKOFF_FAILED
}
