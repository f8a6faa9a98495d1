/*
 * Checks the callback that turns a mediation load's outcome into calls on a loader handler. The
 * recording handler appends each call's argument to calls, and the failing flag makes onFailure
 * and onLoaded throw RemoteException, so each test can read both the order of handler calls and
 * what happens when the first one fails. ShadowLog captures what the callback logs under the "Ads"
 * tag.
 */
package ads.mediation.loader;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ads.api.AdError;
import ads.api.event.AdEventListener;
import ads.api.mediation.MediationResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediationLoadCallbackTest {
    private final List<Object> calls = new ArrayList<>();
    private final MediationAdapter adapter = new MediationAdapter("adapter");
    private boolean failing;

    private final AdLoaderHandler handler = new AdLoaderHandler() {
        @Override
        public void onFailure(AdResult result) throws RemoteException {
            calls.add(result.source);
            if (failing) {
                throw new RemoteException("gone");
            }
        }

        @Override
        public void onErrorDetails(int code, String message) {
            calls.add(code + " " + message);
        }

        @Override
        public void onErrorCode(int code) {
            calls.add(code);
        }

        @Override
        public void onLoaded() throws RemoteException {
            // Records the adapter's response as it stands when onLoaded runs, which shows whether
            // onSuccess stored it first.
            calls.add(adapter.response);
            if (failing) {
                throw new RemoteException("gone");
            }
        }
    };

    private final MediationLoadCallback callback = new MediationLoadCallback(adapter, handler);

    @Test
    public void failureIsLoggedAndHandedOnInOrder() {
        AdError error = new AdError(3, "no fill", "ads");
        callback.onFailure(error);
        // Expected order: the error wrapped in an AdResult, then code with message, then the code
        // alone; for code 3 and "no fill" that gives error, "3 no fill", 3.
        assertEquals(Arrays.asList(error, "3 no fill", 3), calls);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertEquals("java.lang.Stringfailed to load mediation ad: ErrorCode = 3. ErrorMessage = no fill. ErrorDomain = ads",
                ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void remoteExceptionSkipsTheRestAndIsLogged() {
        failing = true;
        AdError error = new AdError(3, "no fill", "ads");
        callback.onFailure(error);
        // Only the first handler call happened: its throw skips onErrorDetails and onErrorCode.
        assertEquals(Arrays.asList(error), calls);
        // Entry 0 is the failure message; entry 1 carries the caught RemoteException.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(1).throwable instanceof RemoteException);
    }

    @Test
    public void successStoresResponseBeforeOnLoadedAndReturnsResultEvenWhenItThrows() {
        failing = true;
        MediationResponse response = new MediationResponse() {
        };
        AdResult result = (AdResult) callback.onSuccess(response);
        assertEquals(Arrays.asList(response), calls);
        // The returned result wraps the handler even though onLoaded threw.
        assertSame(handler, result.source);
        // onSuccess casts its argument to MediationResponse, so a String fails.
        assertThrows(ClassCastException.class, () -> callback.onSuccess("not a response"));
    }

    @Test
    public void listenerSetFactoryWrapsTheSetFactorysSet() {
        Registration<AdEventListener> first = new Registration<>();
        Registration<AdEventListener> second = new Registration<>();
        List<SetProvider<Registration<AdEventListener>>> providers = Arrays.asList(() -> first, () -> second);
        AdListenerSet set = (AdListenerSet) new AdListenerSetFactory((SetProvider) new SetFactory<>(providers)).get();
        assertEquals(new LinkedHashSet<>(Arrays.asList(first, second)), set.registrations);

        SetProvider<Set<Registration<AdEventListener>>> other = LinkedHashSet::new;
        // A plain lambda provider in place of a SetFactory makes get throw ClassCastException.
        assertThrows(ClassCastException.class, () -> new AdListenerSetFactory(other).get());
    }
}
