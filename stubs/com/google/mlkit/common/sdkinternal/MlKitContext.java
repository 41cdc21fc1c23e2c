// Compile-only stand-in for ML Kit's MlKitContext, the SDK's holder of the application context
// (modeldownload/ModelDownloadReceiver, which no app path reaches).
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public final class MlKitContext {

    private final Context context;

    public MlKitContext(Context context) {
        this.context = context;
    }

    /** getApplicationContext. */
    public Context b() {
        return context;
    }
}
