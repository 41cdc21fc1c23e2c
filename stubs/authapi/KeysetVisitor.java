// Compile-only stand-in for an R8-merged interface of the libraries merged into KeysetWrapper (Splitter.Strategy): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import java.util.Iterator;

public interface KeysetVisitor {
    Iterator splitIterator(androidx.appcompat.widget.z_2 inputSource, CharSequence text);
}
