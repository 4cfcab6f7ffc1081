// Stand-in for the StartApp SDK: records calls only.
package com.startapp.sdk.internal;

import sdkcalls.CallLog;

public class s7_2 {
    public static void a(s7_2 target, rewarditems.EarnedReward reward) { CallLog.log(s7_2.class, "a", target, reward); }
}
