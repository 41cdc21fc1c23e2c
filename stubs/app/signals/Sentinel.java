// Compile-only stand-in for an ML Kit SDK class-initialisation marker: used only by the unreached proto.Constants; nothing in the app calls it.
package app.signals;

public final class Sentinel {
    public Sentinel(int kind) {
    }
}
