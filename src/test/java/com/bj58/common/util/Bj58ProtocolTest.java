/*
 * Checks the request and reply encoding against the server that StandInServer.start() runs,
 * sending every call through post. post enciphers the query, then Base64-encodes and URL-encodes
 * it as the par form field, and turns the reply back into a JSON object through a second Decryptor
 * and BytesCodec. The tests cover a job lookup, a login with a wrong and then the right verify
 * code, and free calls that run out, each judged by the reply's code field.
 */
package com.bj58.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import standin.server.Bj58Api;
import standin.server.StandInServer;

/**
 * The bj58 wire protocol: "par" enciphered with "YOUR_KEY" as CommonUtils.encryptBase64 does, the
 * reply deciphered with "DECRYPT_KEY_PLACEHOLDER" and decoded as ProxyVolleyCallback does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Bj58ProtocolTest {

    @Test
    public void requestAndReplyPassTheCipher() throws Exception {
        // 100 is the success code in these tests, and data.id echoes the requested jobid 1001.
        JsonObject reply = post("/jobDetail", "imei=1&channel=test&jobid=1001");
        assertEquals(100, reply.get("code").getAsInt());
        assertEquals(1001, reply.getAsJsonObject("data").get("id").getAsLong());
    }

    @Test
    public void loginRefusesAWrongVerifyCode() throws Exception {
        // The code request makes the server hold a code for the phone: a made-up code is refused
        // with -102, and the one Bj58Api.sentCode returns is accepted.
        post("/verifyCode", "phone=13900000001");
        assertEquals(-102, post("/login", "phone=13900000001&vc=000000x&isRem=false").get("code").getAsInt());
        String vc = Bj58Api.sentCode("13900000001");
        assertEquals(100, post("/login", "phone=13900000001&vc=" + vc + "&isRem=false").get("code").getAsInt());
    }

    @Test
    public void freeCallsUseUpTheMinutes() throws Exception {
        post("/verifyCode", "phone=13900000002");
        String tok = post("/login", "phone=13900000002&vc=" + Bj58Api.sentCode("13900000002"))
                .getAsJsonObject("data").get("tok").getAsString();
        // The cost of one call is measured first, then calls continue until left / cost have
        // succeeded, counting the first: with a timeleft of 30 and a cost of 3, ten calls return
        // 100 and the eleventh is refused with -401.
        int left = timeLeft(tok);
        assertEquals(100, call(tok));
        int cost = left - timeLeft(tok);
        assertTrue(cost > 0);
        for (int i = 1; i < left / cost; i++) {
            assertEquals(100, call(tok));
        }
        assertEquals(-401, call(tok));
    }

    private static int timeLeft(String tok) throws Exception {
        return post("/freeTime", "tok=" + tok).getAsJsonObject("data").get("timeleft").getAsInt();
    }

    private static int call(String tok) throws Exception {
        return post("/callByLaidian", "tok=" + tok + "&src=13900000002&dst=01012345678").get("code").getAsInt();
    }

    private static JsonObject post(String path, String query) throws Exception {
        // Requests use the Decryptor from the crypto package with the request key, and
        // Base64.DEFAULT adds line breaks, which the URL encoding below escapes along with
        // Base64's + / = characters.
        String par = Base64.encodeToString(com.bj58.common.crypto.Decryptor.decrypt(query.getBytes("utf-8"),
                "YOUR_KEY"), Base64.DEFAULT);
        // start() returns the server's base URL, and the endpoint path is appended to it.
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.start() + path).openConnection();
        connection.setDoOutput(true);
        // imei and channel are sent as plain form fields next to par.
        connection.getOutputStream().write(("imei=1&channel=test&par=" + URLEncoder.encode(par, "UTF-8")).getBytes("UTF-8"));
        InputStream in = connection.getInputStream();
        byte[] body = in.readAllBytes();
        in.close();
        // Replies use the Decryptor of this same package, not the one used for requests, followed
        // by BytesCodec.decode and then UTF-8 text.
        String json = new String(BytesCodec.decode(Decryptor.decrypt(body, "DECRYPT_KEY_PLACEHOLDER")), "UTF-8");
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
