// Stand-in for the AppLovin SDK.
package com.applovin.sdk;

public interface AppLovinCmpService {
    interface OnCompletedListener {
        void onCompleted(AppLovinCmpError error);
    }
}
