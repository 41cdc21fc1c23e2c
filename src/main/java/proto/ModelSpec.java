/*
 * Abstract description read through five getters: a count, a datatransport Priority, ready and
 * enabled flags, and a name.
 */
package proto;

import com.google.android.datatransport.Priority;

public abstract class ModelSpec {
    public ModelSpec() {
    }

    public abstract int getCount();

    public abstract Priority getOptions();

    public abstract boolean isReady();

    public abstract boolean isEnabled();

    public abstract String getName();
}
