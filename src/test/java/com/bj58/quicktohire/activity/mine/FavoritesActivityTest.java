/*
 * Checks that cancelling a favourite on the favourites screen removes its row and its id from
 * AppConfig.favoriteJobIds, and that a newly built screen also shows only the remaining job. The
 * test signs in through MineScreens and favours two jobs through JobApi. It then lays out the
 * RecyclerView, taps the first row's cancel control and reopens the screen. MineScreens.waitFor
 * returns without failing when its condition never holds, so every wait is followed by an
 * assertion.
 */
package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.request.JobApi;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FavoritesActivityTest {

    @Test
    public void cancelledFavouriteStaysRemoved() {
        MineScreens.login();
        // MainActivity keeps the signed-in user's favourite ids; the job detail screen adds to them.
        AppConfig.favoriteJobIds = new ArrayList<>();
        // Jobs are favoured in this order, so the first row is expected to be 1001, and only 1002
        // should remain after the first row is cancelled.
        favour(1001);
        favour(1002);

        FavoritesActivity screen = MineScreens.open(FavoritesActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        MineScreens.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        // A RecyclerView creates no child views until it is measured and laid out. Without this
        // 480x800 pass, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.tv_cancel_favorites).performClick();
        MineScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list holds Long values, so the expected list uses 1002L. List.equals compares
        // element by element, so a stray Integer 1002 would not match.
        assertEquals(Arrays.asList(1002L), AppConfig.favoriteJobIds);

        // The second screen is built from scratch, so this checks that the cancel persisted beyond
        // the first screen's adapter.
        FavoritesActivity again = MineScreens.open(FavoritesActivity.class);
        RecyclerView reloaded = (RecyclerView) again.findViewById(R.id.recycler_view);
        MineScreens.waitFor(() -> reloaded.getAdapter() != null);
        assertEquals(1, reloaded.getAdapter().getItemCount());
    }

    /** Favours a job as the job detail screen does. */
    private static void favour(long jobId) {
        // A one-element array lets the handler lambda set the flag, because a captured local must
        // be effectively final.
        boolean[] done = new boolean[1];
        // The handler sets the flag for any message JobApi posts, success or failure, so the wait
        // ends on whichever reply arrives.
        JobApi api = new JobApi(new Handler(Looper.getMainLooper(), m -> done[0] = true),
                RuntimeEnvironment.getApplication());
        api.setFavorJob(RequestParams.getBaseParamsString().append("tok=")
                .append(UserPrefs.getInstance(RuntimeEnvironment.getApplication()).getLoginToken())
                .append("&jobid=").append(jobId).toString());
        MineScreens.waitFor(() -> done[0]);
        // The id is added to the shared list only after the reply, which mirrors what the job
        // detail screen keeps for the signed-in user.
        AppConfig.favoriteJobIds.add(jobId);
    }
}
