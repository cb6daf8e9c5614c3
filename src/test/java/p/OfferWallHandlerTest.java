/*
 * Tests OfferWallHandler with every ad network answering from its stub rather than a live server.
 * setUp builds an activity and a handler whose own onOfferwallInitSuccess records "handler init",
 * then configures it with placeholder keys. Each test calls initOfferWall and runs the main looper
 * either all at once or task by task. It then reads the availability flags and the boolean answers
 * of the call methods. The handler override and the two recording listeners all append to the same
 * heard list, so assertions check the order of the answers.
 */
package p;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfferWallHandlerTest {
    private final List<String> heard = new ArrayList<String>();
    private Activity activity;
    private OfferWallHandler handler;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Overriding only this callback shows which side hears the init success. It is the
        // listener passed to initOfferWall when there is one, and the handler itself when null is
        // passed.
        handler = new OfferWallHandler(activity) {
            @Override
            public void onOfferwallInitSuccess() {
                heard.add("handler init");
            }
        };
        handler.initConfig("ssKey", "acApp", "acZone", "fyApp", "fySecret", "tjKey", "tjPlacement", "nxApp");
    }

    @Test
    public void startsEveryNetworkAndNoOfferWallHasAnOffer() {
        handler.initOfferWall("42|app", false, recordingListener());
        shadowOf(Looper.getMainLooper()).idle();

        // Only the listener's init was heard, so with a listener present the handler's own
        // callback was not called.
        assertEquals("[listener init]", heard.toString());
        assertTrue(handler.isTapjoyAvailable);
        // Already false after idling: the NativeX fetch has answered that there is no ad.
        assertFalse(handler.isNativeXAvailable);

        // No network holds an offer, so each of these show calls answers false.
        assertFalse(handler.callSupersonic());
        assertFalse(handler.callNativeXOffer());
        assertFalse(handler.callAdColonyVideo());
        // Returns nothing to assert; the check that no activity was started for a result shows
        // that no offer wall opened.
        handler.callFyberOffer();
        // True because Tapjoy connected, but the content request then reports no content, as the
        // next assertion on heard shows.
        assertTrue(handler.callTapjoyShowOffers(tapjoyListener()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[listener init, tapjoy content false]", heard.toString());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(handler.isNativeXAvailable);
    }

    @Test
    public void withoutListenerTheHandlerHearsSupersonic() {
        handler.initOfferWall("42|app", false, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[handler init]", heard.toString());
    }

    @Test
    public void availabilityFlagsFollowTheNetworksAnswers() {
        handler.initOfferWall("42|app", false, null);
        // Nothing answered yet: Tapjoy's answer is what callTapjoyShowOffers reports.
        assertFalse(handler.callTapjoyShowOffers(tapjoyListener()));
        assertFalse(handler.isNativeXAvailable);

        // Supersonic init, Tapjoy connect, NativeX session: the session's success sets the flag
        // before its fetch has answered.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(handler.isTapjoyAvailable);
        assertTrue(handler.isNativeXAvailable);

        // The fetch answers no ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(handler.isNativeXAvailable);
    }

    /**
     * Records only the init success; the other callbacks are never expected in these tests.
     */
    private OfferwallListener recordingListener() {
        return new OfferwallListener() {
            public void onOfferwallInitSuccess() {
                heard.add("listener init");
            }

            public void onOfferwallInitFail(SupersonicError error) {
            }

            public void onOfferwallOpened() {
            }

            public void onOfferwallShowFail(SupersonicError error) {
            }

            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                return true;
            }

            public void onGetOfferwallCreditsFail(SupersonicError error) {
            }

            public void onOfferwallClosed() {
            }
        };
    }

    /**
     * Records each placement answer, with its content availability on success.
     */
    private TJPlacementListener tapjoyListener() {
        return new TJPlacementListener() {
            public void onRequestSuccess(TJPlacement placement) {
                heard.add("tapjoy content " + placement.isContentAvailable());
            }

            public void onRequestFailure(TJPlacement placement, TJError error) {
                heard.add("tapjoy failure");
            }

            public void onContentReady(TJPlacement placement) {
            }

            public void onContentShow(TJPlacement placement) {
            }

            public void onContentDismiss(TJPlacement placement) {
            }

            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
            }

            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
            }
        };
    }
}
