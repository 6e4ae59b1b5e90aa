// Stand-in for Firebase Authentication's credential (see FirebaseAuth.java): a provider's token.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
