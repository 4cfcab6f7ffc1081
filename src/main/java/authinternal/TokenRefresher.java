/*
 * Holds an app handle and a listener count that setListenerCount overwrites without checking the
 * value.
 */
package authinternal;

import appcore.AppHandle;

public final class TokenRefresher {
    public final AppHandle app;
    public int listenerCount;

    public TokenRefresher(AppHandle app) {
        this.app = app;
    }

    public void setListenerCount(int n) {
        listenerCount = n;
    }
}
