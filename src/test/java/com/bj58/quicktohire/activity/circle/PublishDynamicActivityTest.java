package com.bj58.quicktohire.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bj58.quicktohire.activity.message.NewMessageActivityTest;
import com.google.gson.JsonObject;
import com.prinera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import standin.server.StandInServer;

/**
 * Publishing to a topic: empty text is refused; a text post is sent and is the newest in the next
 * feed read.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void textIsPublishedToTheTopic() throws Exception {
        String tok = NewMessageActivityTest.logIn("13900000105");
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class,
                new Intent().putExtra("topicId", 1L)).setup().get();
        publish.findViewById(R.id.right_tv).performClick();
        assertEquals("动态为空哦", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_publish_danamic)).setText("新工作第一天");
        publish.findViewById(R.id.right_tv).performClick();
        NewMessageActivityTest.await(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        JsonObject newest = NewMessageActivityTest.post("/dynamicList", "tok=" + tok)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("新工作第一天", newest.get("content").getAsString());
    }
}
