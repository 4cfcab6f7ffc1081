// Stand-in for Firebase Auth: holds the app, token listeners, refresher and user id; no sign-in.
package com.google.firebase.auth;

import appcore.AppHandle;
import authinternal.InternalAuth;
import authinternal.TokenRefresher;
import authtokens.TokenListener;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth implements InternalAuth {
    public final AppHandle a;
    public final CopyOnWriteArrayList<TokenListener> d = new CopyOnWriteArrayList<>();
    public TokenRefresher x;
    public String uid;

    public FirebaseAuth(AppHandle app) {
        this.a = app;
    }

    @Override
    public String getUid() {
        return uid;
    }
}
