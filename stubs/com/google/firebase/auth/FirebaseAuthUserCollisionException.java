// Stand-in for Firebase Authentication's "account exists with another provider" failure (see
// FirebaseAuth.java); the stand-in never raises it.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
