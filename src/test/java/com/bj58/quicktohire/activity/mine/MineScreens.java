package com.bj58.quicktohire.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.model.PhoneCode;
import com.bj58.quicktohire.request.VerifyCodeApi;
import com.bj58.quicktohire.utils.LoginHelper;
import com.bj58.quicktohire.utils.data.RequestParams;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.Bj58Api;
import standin.server.StandInServer;

/** Starts the stand-in server, signs in through the app's login screen and opens screens. */
final class MineScreens {

    static final String PHONE = "13800000000";

    private MineScreens() {
    }

    /** Signs in with the SMS code the stand-in "sent", through the requests the login screen makes. */
    static void login() {
        login(PHONE);
    }

    /**
     * This sends the same two requests the login screen makes, but does not drive its views.
     */
    static void login(String phone) {
        start();
        Context context = RuntimeEnvironment.getApplication();
        ProxyEntity[] reply = new ProxyEntity[1];
        // Only the "login" reply is kept; the verify-code reply reaches the same handler and is
        // dropped.
        Handler handler = new Handler(Looper.getMainLooper(), m -> {
            if ("login".equals(((ProxyEntity) m.obj).getAction())) {
                reply[0] = (ProxyEntity) m.obj;
            }
            return true;
        });
        VerifyCodeApi api = new VerifyCodeApi(handler, context);
        api.requestVerifyCode(RequestParams.getBaseParamsString().append("phone=").append(phone).toString());
        // The server records the code for each phone, so a non-null code means the first request
        // was handled before login is sent.
        waitFor(() -> Bj58Api.sentCode(phone) != null);
        api.login(RequestParams.getBaseParamsString().append("phone=").append(phone)
                .append("&vc=").append(Bj58Api.sentCode(phone)).toString());
        waitFor(() -> reply[0] != null);
        // The token is saved so that later requests, such as favour(), carry it.
        LoginHelper.saveLoginInfo((PhoneCode) reply[0].getData(), context);
    }

    /** The stand-in server and a phone with an IMEI, which every request carries. */
    private static void start() {
        StandInServer.start();
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setDeviceId("860000000000001");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        start();
        // setup() runs create, start and resume, so the screen's first requests are already sent
        // when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Runs the main looper (replies from the request threads) until the condition holds, up to 8 s. */
    static void waitFor(BooleanSupplier done) {
        // This allows up to 80 rounds of 100 ms looper time. The real 20 ms sleep lets request
        // threads post their replies. A timeout is not reported here; callers assert afterwards.
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs anything posted in the round where the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
