package proto;

import options.ModelOptions;

public abstract class ModelSpec {
    public ModelSpec() {
    }

    public abstract int getCount();

    public abstract ModelOptions getOptions();

    public abstract boolean isReady();

    public abstract boolean isEnabled();

    public abstract String getName();
}
