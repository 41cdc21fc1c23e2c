// Compile-only stand-in for androidx.core's ListViewAutoScrollHelper (library internals: the list it scrolls): only the
// unreached widget.autoscroll.AutoScrollHelper copy uses it; nothing in the app calls it.
package widget.autoscroll;

import android.widget.ListView;

public abstract class ListAutoScroller extends AutoScrollHelper {
    public ListView listView;

    public ListAutoScroller(ListView target) {
        super(target);
    }
}
