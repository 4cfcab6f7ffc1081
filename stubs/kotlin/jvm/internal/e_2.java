// Stand-in for the Kotlin runtime's class reference.
package kotlin.jvm.internal;

public final class e_2 {
    private final Class<?> a;

    public e_2(Class<?> a) {
        this.a = a;
    }

    public boolean isInstance(Object value) {
        return a.isInstance(value);
    }
}
