/*
 * Binder interface named by DESCRIPTOR. getVersion returns an int, five methods return Bundles and
 * reset returns nothing.
 */
package evrator;

import android.os.Bundle;
import android.os.IInterface;

public interface EvraTorService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.trusted.IEvraTorService";

    int getVersion();

    Bundle getSmallIconBitmap();

    Bundle getNotificationExtras();

    Bundle getLaunchArgs();

    void reset();

    Bundle getCallbackExtras();

    Bundle getStatus();
}
