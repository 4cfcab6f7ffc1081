/*
 * Carries no state; TokenRefresher only holds a reference to one.
 */
package appcore;

public final class AppHandle {
}
