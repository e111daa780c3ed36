package com.bj58.quicktohire.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bj58.common.util.BytesCodec;
import com.bj58.common.util.Decryptor;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import standin.server.Bj58Api;
import standin.server.StandInServer;

/**
 * My applications: a job applied for (the job-detail screen's request) shows in the apply tab of
 * NewMessageActivity, and its item opens the process steps of that application.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMessageActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void appliedJobIsListedAndOpensItsProcess() throws Exception {
        String tok = logIn("13900000101");
        // the request the job-detail screen's apply button sends
        post("/requestJobSet", "tok=" + tok + "&jobid=1002");

        NewMessageActivity messages = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        ListView applies = messages.findViewById(R.id.fg_apply_listview);
        await(() -> applies.getAdapter() != null && applies.getAdapter().getCount() == 1);
        ProcessDoingBean applied = (ProcessDoingBean) applies.getAdapter().getItem(0);
        assertEquals("包装工", applied.jobname);

        applies.performItemClick(null, 0, 0);
        Intent process = shadowOf(messages).getNextStartedActivity();
        assertEquals(NewProcessDetailActivity.class.getName(), process.getComponent().getClassName());
        NewProcessDetailActivity steps = Robolectric.buildActivity(NewProcessDetailActivity.class, process).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(steps.findViewById(android.R.id.content).isShown());
    }

    @Test
    public void messageTabOpensTheJobMessages() throws Exception {
        logIn("13900000106");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_tab_process)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.message_process_item).performClick();
        assertEquals(NewMessageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, FilterPrefs.getNewProcessNum());
    }

    /** Signs in as the login screen does: verify code, then login; keeps the token. */
    public static String logIn(String phone) throws Exception {
        post("/verifyCode", "phone=" + phone);
        String tok = post("/login", "phone=" + phone + "&vc=" + Bj58Api.sentCode(phone))
                .getAsJsonObject("data").get("tok").getAsString();
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setLoginToken(tok);
        return tok;
    }

    public static JsonObject post(String path, String query) throws Exception {
        String par = CommonUtils.encryptBase64(query);
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.BASE_URL + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("par=" + URLEncoder.encode(par, "UTF-8")).getBytes("UTF-8"));
        InputStream in = connection.getInputStream();
        byte[] body = in.readAllBytes();
        in.close();
        return JsonParser.parseString(new String(BytesCodec.decode(Decryptor.decrypt(body, "DECRYPT_KEY_PLACEHOLDER")),
                "UTF-8")).getAsJsonObject();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
