// Stand-in for Cloud Firestore's path base (not served): a path as its segments, equal when the
// segments are.
package ja;

import java.util.List;

public abstract class a_2 {

    final List<String> segments;

    a_2(List<String> segments) {
        this.segments = segments;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((a_2) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
