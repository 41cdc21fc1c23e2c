// Compile-only stand-in for the translation SDK's download states (ModelDownloadReceiver, which no app
// path reaches).
package v6;

public enum m4_2 {
    SUCCEEDED
}
