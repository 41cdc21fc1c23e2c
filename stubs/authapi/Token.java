// Compile-only stand-in for Firebase Auth's internals (a secure token): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

public final class Token {
    public String refreshToken;
    public String accessToken;

    public Token(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
    }

    public static Token fromString(String json) {
        throw new UnsupportedOperationException();
    }

    public boolean isValid() {
        throw new UnsupportedOperationException();
    }
}
