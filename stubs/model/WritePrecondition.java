// Stand-in for Cloud Firestore's write precondition (not served): NONE, a write that needs no
// earlier state of its document.
package model;

public enum WritePrecondition {
    NONE
}
