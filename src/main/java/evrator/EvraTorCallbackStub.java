/*
 * Server-side binder for EvraTorCallback. onTransact answers IBinder.INTERFACE_TRANSACTION with
 * the descriptor and turns transaction 2 into a notifyCallback call.
 */
package evrator;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EvraTorCallbackStub extends Binder implements EvraTorCallback {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String desc = "android.support.customtabs.trusted.IEvraTorCallback";
        // 1 to 16777215 is the range from IBinder.FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION,
        // and enforceInterface rejects such calls whose token differs from desc.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(desc);
        }
        if (code == 1598968902) {
            reply.writeString(desc);
            return true;
        }
        if (code == 2) {
            data.readString();
            // The parcel carries a string, then an int flag, then a Bundle only when the flag is
            // nonzero; a zero flag gives null.
            Bundle arg = data.readInt() != 0
                    ? (Bundle) Bundle.CREATOR.createFromParcel(data)
                    : null;
            notifyCallback();
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
