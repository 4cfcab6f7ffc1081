// Stand-in for the Play services preconditions.
package com.google.android.gms.common.internal;

public final class I_2 {
    public static String f(String s, Object message) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return s;
    }

    public static Object h(Object o) {
        if (o == null) {
            // Unlike Play services, no "null reference" message.
            throw new NullPointerException();
        }
        return o;
    }
}
