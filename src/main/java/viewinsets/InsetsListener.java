/*
 * Callback that receives a view and its insets and returns the insets to use.
 */
package viewinsets;

public interface InsetsListener {
    InsetsCompat onApplyInsets(android.view.View view, InsetsCompat insets);
}
