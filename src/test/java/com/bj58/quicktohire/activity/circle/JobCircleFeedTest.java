/*
 * Exercises the job circle feed in MainActivity's tab, TopicDetailActivity and DynamicAssistant
 * against the local server from StandInServer. Posts, likes and comments are created by calling
 * the server's endpoints directly. The screens are then built and their ListViews inspected once
 * loaded. The server's /dynamicList serves to check what a click stored. circleTab is the shared
 * entry: it opens the main screen on the circle tab and waits until rows are laid out. newest
 * reads the first /dynamicList entry for a token. Adapter positions are offset by
 * getHeaderViewsCount because the lists may carry header views.
 */
package com.bj58.quicktohire.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.activity.message.NewMessageActivityTest;
import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.bj58.quicktohire.fragment.JobCircleFragment;
import com.bj58.quicktohire.utils.UserPrefs;
import com.google.gson.JsonObject;
import com.prinera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.StandInServer;

/**
 * The job circle tab of the main screen lists the posts, newest first, with a post just published
 * to the stand-in; a topic's detail lists the topic's posts. A like from the feed is kept by the
 * stand-in and undone by a second tap; the end of the list loads the next page; others' likes and
 * comments on the user's posts show as a notice that opens the dynamic assistant.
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
        // A ListView's adapter count includes its header views, so the wait asks for more than one
        // entry, not just a non-empty list.
        NewMessageActivityTest.await(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 1);

        // The first item after the headers is the newest post, since the feed lists newest first.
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
        // The topic list is read through the same header offset as the feed.
        NewMessageActivityTest.await(() -> posts.getAdapter() != null && posts.getAdapter().getCount() > 0);
        DynamicBean newest = (DynamicBean) posts.getAdapter().getItem(posts.getHeaderViewsCount());
        assertEquals("换工作的经历", newest.content);
    }

    @Test
    public void topicThatDoesNotLoadLeavesNoLoadingDialog() throws Exception {
        // no such topic, so the first page is refused
        Robolectric.buildActivity(TopicDetailActivity.class, new Intent().putExtra("topicid", "999")).setup();
        // The loading dialog must be dismissed even though the first page fails. getLatestDialog
        // is null if no dialog was ever shown, so the check also relies on one having been shown.
        NewMessageActivityTest.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void likeFromTheFeedIsKeptThenUndone() throws Exception {
        String tok = NewMessageActivityTest.logIn("13900000108");
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setNickName("小王");
        NewMessageActivityTest.post("/publishDynamic", "tok=" + tok + "&topicid=0&content=明天面试");
        ListView feed = circleTab();
        // circleTab waited until more rows than headers were laid out, so the first post row
        // exists here.
        View row = feed.getChildAt(feed.getHeaderViewsCount());

        row.findViewById(R.id.dynamic_header_favour_ll).performClick();
        // The like is checked on the server: islike turns true and likenum is 1, as the post is
        // new and only this user has liked it.
        NewMessageActivityTest.await(() -> newest(tok).get("islike").getAsBoolean());
        assertEquals(1, newest(tok).get("likenum").getAsInt());

        // idleFor runs every main-looper task due within the next two seconds, so work the first
        // tap scheduled with a delay, if any, is done before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.findViewById(R.id.dynamic_header_favour_ll).performClick();
        NewMessageActivityTest.await(() -> !newest(tok).get("islike").getAsBoolean());
        // After the undo, the row's own count text reads 0, matching the server.
        assertEquals("0", ((TextView) row.findViewById(R.id.dynamic_header_favour_num)).getText().toString());
    }

    @Test
    public void endOfTheFeedLoadsTheNextPage() throws Exception {
        String tok = NewMessageActivityTest.logIn("13900000109");
        // The test relies on eleven new posts making the feed longer than its first page.
        for (int i = 0; i < 11; i++) {
            NewMessageActivityTest.post("/publishDynamic", "tok=" + tok + "&topicid=0&content=第" + i + "条");
        }
        ListView feed = circleTab();
        // The first page's size, counted with header views, is the baseline that the next page
        // must exceed.
        int firstPage = feed.getAdapter().getCount();
        // Selecting the last entry and idling lays the list out at its end. The fragment is then
        // cast to OnScrollListener and told that scrolling went idle, as if the user had stopped
        // there, which is what asks for the next page.
        feed.setSelection(firstPage - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) fragment(feed)).onScrollStateChanged(feed,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        NewMessageActivityTest.await(() -> feed.getAdapter().getCount() > firstPage);
    }

    @Test
    public void othersLikesAndCommentsOpenTheAssistant() throws Exception {
        // Two logins: other will like and comment, tok owns the post. The owner logs in last, and
        // the test relies on that later login being the one the screens use.
        String other = NewMessageActivityTest.logIn("13900000110");
        String tok = NewMessageActivityTest.logIn("13900000111");
        NewMessageActivityTest.post("/publishDynamic", "tok=" + tok + "&topicid=0&content=找到工作了");
        // The id of the post just published, read back from the owner's newest entry.
        String newsid = newest(tok).get("id").getAsString();
        // type=1 is sent without content and shows in the assistant as the like row; type=0
        // carries the comment text.
        NewMessageActivityTest.post("/comment", "tok=" + other + "&newsid=" + newsid + "&type=1");
        NewMessageActivityTest.post("/comment", "tok=" + other + "&newsid=" + newsid + "&type=0&content=恭喜");
        // the circle was last read before these
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setCircleRefreshTime("2020-01-01 00:00:00");

        ListView feed = circleTab();
        TextView notice = feed.getRootView().findViewById(R.id.tv_topic_notice);
        // The like and the comment each count as one notice, hence two.
        assertEquals("2条动态通知", notice.getText().toString());
        notice.performClick();
        // The notice starts the assistant from the application context, so the Intent is taken
        // from the application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicAssistant assistant = Robolectric.buildActivity(DynamicAssistant.class, open).setup().get();
        ListView messages = assistant.findViewById(R.id.listview);
        assertEquals(2, messages.getAdapter().getCount());
        // Position 0 holds the comment and position 1 the like: the notice sent later is listed
        // first.
        View comment = messages.getAdapter().getView(0, null, messages);
        assertEquals("恭喜", ((TextView) comment.findViewById(R.id.tv_favor)).getText().toString());
        assertEquals("点了个赞", ((TextView) messages.getAdapter().getView(1, null, messages)
                .findViewById(R.id.tv_favor)).getText().toString());
        // Tapping a notice opens that post's detail with its newsid.
        comment.performClick();
        Intent detail = shadowOf(assistant).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newsid, detail.getStringExtra("newsid"));
    }

    /** The main screen's circle tab, once its feed is listed. */
    private static ListView circleTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_tab_freetel)).performClick();
        ListView feed = main.findViewById(R.id.recycler_view);
        // Waits for more than two adapter entries and for at least one laid-out row past the
        // headers, so callers can use getChildAt(getHeaderViewsCount()) at once.
        NewMessageActivityTest.await(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 2
                && feed.getChildCount() > feed.getHeaderViewsCount());
        return feed;
    }

    /**
     * Finds the JobCircleFragment among the main screen's support fragments. The view's Context
     * must be the MainActivity, or the cast throws. Null comes back if the circle fragment was
     * never added.
     */
    private static Object fragment(View view) {
        for (android.support.v4.app.Fragment f : ((MainActivity) view.getContext()).getSupportFragmentManager()
                .getFragments()) {
            if (f instanceof JobCircleFragment) {
                return f;
            }
        }
        return null;
    }

    /**
     * The first /dynamicList entry as seen with this token. Checked failures become
     * AssertionError, so the method fits inside await lambdas.
     */
    private static JsonObject newest(String tok) {
        try {
            return NewMessageActivityTest.post("/dynamicList", "tok=" + tok)
                    .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
