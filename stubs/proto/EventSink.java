// Compile-only stand-in for the ML Kit SDK's usage-log sink: used only by the unreached proto.TransportLogger; nothing in the app calls it.
package proto;

public interface EventSink {
    void log(androidx.appcompat.widget.z_2 message);
}
