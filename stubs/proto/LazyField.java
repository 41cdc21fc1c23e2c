// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (LazyField.LazyEntry): only the unreached proto.MessageFieldSerializer uses it; nothing in the app
// calls it.
package proto;

import java.util.Map;

public class LazyField {
    public Map.Entry<?, ?> lazyEntry;
}
