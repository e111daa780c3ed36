package com.bj58.quicktohire.activity.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.bj58.quicktohire.fragment.JobCircleFragment;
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
 * The job circle tab (hosted alone: MainActivity's layout is not inflatable yet) lists the posts,
 * newest first, with a post just published to the stand-in.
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

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, JobCircleFragment.newInstance(null, null)).commitNow();
        ListView feed = host.findViewById(R.id.recycler_view);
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
