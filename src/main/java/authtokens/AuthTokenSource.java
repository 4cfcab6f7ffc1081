/*
 * Caches auth's current uid in user. Its listener re-reads it under this object's lock, and a null
 * auth yields a null user.
 */
package authtokens;

import authinternal.InternalAuth;

public final class AuthTokenSource {
    public InternalAuth auth;
    public String user;
    public final TokenListener listener = this::refreshUser;

    public synchronized void refreshUser() {
        user = auth == null ? null : auth.getUid();
    }
}
