// Stand-in for PageIndicatorView's value callback (not served): b(value) gets each new
// animation value.
package updates;

import values.Value;

public interface ValueNotifier {

    interface Listener {
        void b(Value value);
    }
}
