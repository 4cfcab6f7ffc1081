// Stand-in for the AppLovin SDK.
package com.applovin.impl;

public class f5_2 {
}
