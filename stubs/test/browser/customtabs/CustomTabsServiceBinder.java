package browser.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the browser's Custom Tabs service, another program: a binder that is not attached
 * as a local interface. It checks the interface token, then answers warmup when no flags are set
 * and newSession when a callback binder came with it.
 */
public class CustomTabsServiceBinder extends Binder {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
    public static final int TRANSACTION_warmup = FIRST_CALL_TRANSACTION + 1;
    public static final int TRANSACTION_newSession = FIRST_CALL_TRANSACTION + 2;

    public IBinder sessionCallback;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        boolean result;
        if (code == TRANSACTION_warmup) {
            data.enforceInterface(DESCRIPTOR);
            result = data.readLong() == 0;
        } else if (code == TRANSACTION_newSession) {
            data.enforceInterface(DESCRIPTOR);
            sessionCallback = data.readStrongBinder();
            result = sessionCallback != null;
        } else {
            return false;
        }
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
    }
}
