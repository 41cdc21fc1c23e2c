// Compile-only stand-in for ML Kit's shaded Guava (UnmodifiableListIterator): only the unreached proto.ArrayListIterator uses it; nothing in the app
// calls it.
package proto;

import java.util.ListIterator;

public abstract class IndexedIteratorBase implements ListIterator {
}
