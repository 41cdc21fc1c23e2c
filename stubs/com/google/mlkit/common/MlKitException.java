// Stand-in for ML Kit's com.google.mlkit.common.MlKitException: a failure with an ML Kit error code.
package com.google.mlkit.common;

public class MlKitException extends Exception {

    public final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
