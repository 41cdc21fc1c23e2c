// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (PrivateKeyManager, with its validator): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public abstract class PrivateKeyManager extends TaskCompleter {
    public Validator validator;

    public PrivateKeyManager() {
        super(null, null);
    }

    public interface Validator {
        void validate(PublicKeyProto publicKey);
    }
}
