/*
 * Empty class with no fields or methods.
 */
package viewinsets;

public class InsetsCompat {
}
