// Stand-in for Cloud Firestore's FirebaseFirestoreException (not served): the local store's
// failure, with the service's status code.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

        /** The codes by their gRPC status value (the value is the ordinal). */
        public static final android.util.SparseArray<Code> J = new android.util.SparseArray<>();

        static {
            for (Code code : values()) {
                J.put(code.ordinal(), code);
            }
        }
    }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
