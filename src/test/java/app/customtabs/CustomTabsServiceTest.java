/*
 * Checks how CustomTabsService.Stub.asInterface picks its result for a binder, and that proxy
 * calls reach a CustomTabsServiceBinder through it. A null binder gives null, a binder with a
 * local interface attached under the descriptor gives that same object, and the other binder
 * tested gives a Proxy around it.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import browser.customtabs.CustomTabsServiceBinder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {

    @Test
    public void asInterfaceGivesNullLocalObjectOrProxy() {
        assertNull(CustomTabsService.Stub.asInterface(null));

        Binder local = new Binder();
        CustomTabsService service = new CustomTabsService.Stub() {
            @Override
            public IBinder asBinder() {
                return local;
            }

            @Override
            public boolean warmup(long flags) {
                return true;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) {
                return true;
            }
        };
        // Attaching under the descriptor is what lets asInterface return the local object instead
        // of a proxy.
        local.attachInterface(service, CustomTabsServiceBinder.DESCRIPTOR);
        assertSame(service, CustomTabsService.Stub.asInterface(local));

        CustomTabsServiceBinder remote = new CustomTabsServiceBinder();
        CustomTabsService proxy = CustomTabsService.Stub.asInterface(remote);
        assertTrue(proxy instanceof CustomTabsService.Stub.Proxy);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void proxyCallsRoundTripThroughTheBinder() throws Exception {
        CustomTabsServiceBinder browser = new CustomTabsServiceBinder();
        CustomTabsService service = CustomTabsService.Stub.asInterface(browser);
        assertTrue(service.warmup(0));
        assertFalse(service.warmup(4));

        // A null callback throws, and the browser side stores no session callback.
        assertThrows(NullPointerException.class, () -> service.newSession(null));
        assertNull(browser.sessionCallback);
        Binder callbackBinder = new Binder();
        // The lambda implements CustomTabsCallback's asBinder; the binder it returns is what the
        // browser side receives.
        assertTrue(service.newSession(() -> callbackBinder));
        assertSame(callbackBinder, browser.sessionCallback);
    }
}
