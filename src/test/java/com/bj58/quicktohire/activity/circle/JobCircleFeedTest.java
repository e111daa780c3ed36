package com.bj58.quicktohire.activity.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.activity.message.NewMessageActivityTest;
import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.prinera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The job circle tab of the main screen lists the posts, newest first, with a post just published
 * to the stand-in; a topic's detail lists the topic's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class JobCircleFeedTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void circleTabListsThePublishedPost() throws Exception {
        String tok = NewMessageActivityTest.logIn("13900000103");
        NewMessageActivityTest.post("/publishDynamic", "tok=" + tok + "&topicid=1&content=今天入职了");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_tab_freetel)).performClick();
        ListView feed = main.findViewById(R.id.recycler_view);
        NewMessageActivityTest.await(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 1);

        DynamicBean newest = (DynamicBean) feed.getAdapter().getItem(feed.getHeaderViewsCount());
        assertEquals("今天入职了", newest.content);
    }

    @Test
    public void topicDetailListsTheTopicsPosts() throws Exception {
        String tok = NewMessageActivityTest.logIn("13900000104");
        NewMessageActivityTest.post("/publishDynamic", "tok=" + tok + "&topicid=2&content=换工作的经历");

        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("topicid", "2")).setup().get();
        ListView posts = topic.findViewById(R.id.lv_topic);
        NewMessageActivityTest.await(() -> posts.getAdapter() != null && posts.getAdapter().getCount() > 0);
        DynamicBean newest = (DynamicBean) posts.getAdapter().getItem(posts.getHeaderViewsCount());
        assertEquals("换工作的经历", newest.content);
    }
}
