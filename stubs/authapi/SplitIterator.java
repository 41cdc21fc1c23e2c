// Compile-only stand-in for a helper of the libraries that KeysetWrapper calls (Splitter's iterator): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import java.util.Iterator;

public final class SplitIterator implements Iterator {
    public SplitIterator(keyset.KeysetWrapper wrapper, androidx.appcompat.widget.z_2 inputSource, CharSequence text) {
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException();
    }
}
