// Stand-in for Firebase Authentication's user (see FirebaseAuth.java); the stand-in never has one.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    public abstract Task<AuthResult> linkWithCredential(AuthCredential credential);

    public abstract Task<Void> updateEmail(String email);

    /** Null when the account has no email. */
    public abstract String getEmail();

    public abstract String getUid();
}
