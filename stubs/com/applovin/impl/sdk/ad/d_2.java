// Stand-in for the AppLovin SDK.
package com.applovin.impl.sdk.ad;

public class d_2 {
}
