// Compile-only stand-in for the ML Kit SDK's internal usage-log event kinds: used only by the unreached proto.InstallationIdManager, app.remoteconfig.RemoteConfigFetcher and keyset.KeysetWrapper; nothing in the app calls it.
package com.google.android.gms.internal.mlkit_translate;

public enum b0_2 {
    INSTALLATION_ID_INIT,
    INSTALLATION_ID_REGISTER_NEW_ID,
    INSTALLATION_ID_REFRESH_TEMPORARY_TOKEN,
    REMOTE_CONFIG_FRC_FETCH,
    REMOTE_CONFIG_ACTIVATE
}
