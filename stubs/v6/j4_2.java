// Compile-only stand-in for the translation SDK's download error codes (ModelDownloadReceiver, which no
// app path reaches).
package v6;

public enum j4_2 {
    NO_ERROR
}
