// Compile-only stand-in for an interface of the libraries that KeysetWrapper calls (Splitter.Strategy): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import java.util.Iterator;

public interface KeysetVisitor {
    Iterator splitIterator(androidx.appcompat.widget.z_2 inputSource, CharSequence text);
}
