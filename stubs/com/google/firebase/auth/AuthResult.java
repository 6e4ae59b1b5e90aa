// Stand-in for Firebase Authentication's sign-in answer (see FirebaseAuth.java).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
