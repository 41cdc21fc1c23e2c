/*
 * Class that overrides equals and hashCode and holds no state.
 */
package proto;

public final class OpaqueValue {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
