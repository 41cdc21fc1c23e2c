// Compile-only stand-in for Firebase Auth's internals (a token response): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import auth.Credential;

public final class TokenResponse {
    public boolean failed;
    public String errorMessage;
    public String email;
    public String tenantId;
    public String refreshToken;
    public String accessToken;
    public long expiresIn;
    public String rawUserInfo;
    public String providerId;
    public Boolean isNewUser;

    public Credential getCredential() {
        throw new UnsupportedOperationException();
    }
}
