// Compile-only stand-in for Firebase Auth's shaded Tink (keyset protos and registry) (Aead): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import java.security.GeneralSecurityException;

public interface KeysetCipher {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
