// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.sdk;

import sdkcalls.CallLog;

public class c_2 {
    public static class a_2 {
    }

    public static class c_3 {
    }

    public interface b_2 {
        void a(a_2 event);
    }

    public static void b(c_2 cache, java.io.File file, c_3 request, a_2 event) { CallLog.log(c_2.class, "b", cache, file, request, event); }
}
