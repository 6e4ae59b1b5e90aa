// Stand-in for Firebase Authentication's "account exists with another provider" failure (see
// FirebaseAuth.java); the stand-in never raises it.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }

    /** The existing account's e-mail; the stand-in raises no collision, so it knows none. */
    public String getEmail() {
        return null;
    }
}
