// Stand-in for Firebase Authentication, which the registry doesn't serve. No sign-in service can
// be reached here: nobody is ever signed in, and every sign-in fails with FirebaseException.
// Only the members that the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Null: no one is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseException("No sign-in service: " + credential.getProvider()));
    }
}
