// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (GeneratedMessageLite.Builder, with its copy-on-write state): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class Builder {
    public boolean built;
    public Object instance;

    public void copyOnWrite() {
        throw new UnsupportedOperationException();
    }

    public Object build() {
        throw new UnsupportedOperationException();
    }

    public Builder mergeFrom(Object message) {
        throw new UnsupportedOperationException();
    }
}
