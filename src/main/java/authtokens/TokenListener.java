/*
 * A callback with no arguments; AuthTokenSource implements it through refreshUser.
 */
package authtokens;

public interface TokenListener {
    void onTokenChanged();
}
