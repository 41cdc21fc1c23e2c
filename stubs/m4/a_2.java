// Compile-only stand-in for datatransport's CCTDestination (transport-backend-cct): used only by the unreached proto.TransportLogger; nothing in the app calls it.
package m4;

import com.google.android.datatransport.Encoding;

import java.util.Set;

public final class a_2 {
    public static final a_2 e_4 = null;
    public static final Set<Encoding> d = null;
}
