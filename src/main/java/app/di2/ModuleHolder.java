/*
 * Wraps a single ProfileModule in a final field, so the module can be passed around as one object
 * and read back later.
 */
package app.di2;

import app.signin.ProfileModule;

public final class ModuleHolder {

    public final ProfileModule component;

    public ModuleHolder(ProfileModule profileModule) {
        this.component = profileModule;
    }
}
