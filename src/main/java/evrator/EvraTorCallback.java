/*
 * Binder interface with one callback method, identified by the DESCRIPTOR token.
 */
package evrator;

import android.os.IInterface;

public interface EvraTorCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.trusted.IEvraTorCallback";

    void notifyCallback();
}
