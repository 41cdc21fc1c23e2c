// Compile-only stand-in for ML Kit's shaded Guava (the list iterator of an immutable list): only the unreached proto.ArrayListIterator uses it; nothing in the app
// calls it.
package proto;

import java.util.List;

public abstract class ListBackedIterator extends ArrayListIterator {
    public List list;

    public ListBackedIterator(int size, int index) {
        super(size, index);
    }
}
