/*
 * Tests the main screen and the screens opened from it against the API stub, after logging in as
 * the seeded account. Each test calls loginAndOpenMain itself, usually followed by settle so the
 * sync has filled the database and the relation rows. The tests then tap rows, follow the intents
 * they start into RelationActivity or DetailActivity, and wait on list counts or button text as
 * the server answers. The ranked who-viewed and admirer lists are checked both locked and with
 * tier flags set on the current user. The text helpers at the end are shared with the coin screens
 * test.
 */
package com.renvotix.instatracker;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvotix.instatracker.Activity.DetailActivity;
import com.renvotix.instatracker.Activity.MainActivity;
import com.renvotix.instatracker.Activity.RelationActivity;
import com.renvotix.instatracker.Fragment.DetailCommentFragment;
import com.renvotix.instatracker.Fragment.DetailLikeFragment;
import com.renvotix.instatracker.Fragment.UnfollowFragment;
import com.renvotix.instatracker.callback.AccountManager;
import com.whoseries.profileviewer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static com.renvotix.instatracker.MainScreenSupport.latestDialog;
import static com.renvotix.instatracker.MainScreenSupport.row;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 8: the main and tracking screens, each job from the main screen after a login, against
 * the stand-in API server, with the sync filling the in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackerApplication.class)
public class MainScreensTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppTestSupport.startServers();
    }

    @Before
    public void setUp() throws Exception {
        // No server restart here; loginAndOpenMain in each test does that.
        AppTestSupport.freshProcess();
    }

    @After
    public void tearDown() throws Exception {
        // Waiting for quiet after each test keeps a late response from touching the next test's
        // fresh state.
        MainScreenSupport.quiet();
    }

    @Test
    public void mainTabsShowTheUserAndBackAsksBeforeQuitting() throws Exception {
        MainActivity main = MainScreenSupport.loginAndOpenMain();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);

        // Me, Friendship, Get Followers and Get Likes (the settings allow them), Store
        assertEquals(5, tabs.getTabCount());
        assertEquals("maya.lens", main.getTitle().toString());
        // Selecting a tab sets the title to the tab's name and moves the main pager to the same
        // index.
        tabs.getTabAt(1).select();
        assertEquals("Friendship", main.getTitle().toString());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        tabs.getTabAt(4).select();
        assertEquals("Store", main.getTitle().toString());
        tabs.getTabAt(0).select();
        assertEquals("maya.lens", main.getTitle().toString());

        // Back does not finish at once: it shows a quit dialog, and cancel keeps the activity
        // running.
        main.onBackPressed();
        Dialog quit = latestDialog();
        assertTrue(quit.isShowing());
        assertFalse(main.isFinishing());
        quit.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Confirming the second quit dialog finishes the activity.
        latestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void meShowsTheCountsAndTheRelationRowsOnceTheSyncHasRun() throws Exception {
        MainActivity main = MainScreenSupport.loginAndOpenMain();
        // The counts show right after login, before settle; the relation rows need the sync.
        assertEquals("4", text(main, R.id.Posts_Tv));
        assertEquals("5", text(main, R.id.Followers_Tv));
        assertEquals("4", text(main, R.id.Following_Tv));
        RecyclerView rows = MainScreenSupport.settle(main);
        // (the arrows compare with the counts of the refresh before: see the next test)
        assertRow(row(rows, 0), "Fans", "1", -1);
        assertRow(row(rows, 1), "Mutual Friends", "4", -1);
        assertRow(row(rows, 2), "Non-Followers", "0", -1);
    }

    @Test
    public void followingAFanAndUnfollowingAgainMovesTheRowsWithTrendArrows() throws Exception {
        MainActivity main = MainScreenSupport.loginAndOpenMain();
        RecyclerView rows = MainScreenSupport.settle(main);

        RelationActivity fans = openRelation(main, rows, 0, "Fans");
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.relation_Rv);
        View fan = row(list, 0);
        assertEquals("sam.outdoors", text(fan, R.id.relation_name_Tv));
        assertEquals("Follow", text(fan, R.id.relation_arrow_Iv));
        // Following the only fan moves that user to mutual friends: Fans goes from 1 to 0 and
        // Mutual Friends from 4 to 5, with arrows pointing the way each count moved.
        fan.findViewById(R.id.relation_arrow_Iv).performClick();
        awaitCount(list, 0);
        assertRow(row(rows, 0), "Fans", "0", R.mipmap.dashboard_decrease);
        assertRow(row(rows, 1), "Mutual Friends", "5", R.mipmap.dashboard_increase);

        RelationActivity mutual = openRelation(main, rows, 1, "Mutual Friends");
        list = (RecyclerView) mutual.findViewById(R.id.relation_Rv);
        View friend = rowNamed(list, "sam.outdoors");
        assertEquals("Following", text(friend, R.id.relation_arrow_Iv));
        friend.findViewById(R.id.relation_arrow_Iv).performClick();
        // Unfollow asks first through a dialog fragment tagged unfollow; its name field is passed
        // id 0, so text reads that view itself.
        UnfollowFragment confirm = MainScreenSupport.shown(mutual, "unfollow");
        assertEquals("sam.outdoors", text(confirm.getDialog().findViewById(R.id.unfollow_name_Tv), 0));
        confirm.getDialog().findViewById(R.id.button_unfollow_layout).performClick();
        // Confirming moves the user back: Mutual Friends goes from 5 to 4 and Fans from 0 to 1,
        // while Non-Followers stays at 0, so assertRow expects its arrow invisible.
        awaitCount(list, 4);
        assertRow(row(rows, 0), "Fans", "1", R.mipmap.dashboard_increase);
        assertRow(row(rows, 1), "Mutual Friends", "4", R.mipmap.dashboard_decrease);
        assertRow(row(rows, 2), "Non-Followers", "0", 0);

        // An unfollow that fails once its dialog has closed leaves the row as it was.
        com.prilanor.StubApi.server.expireSessions();
        row(list, 0).findViewById(R.id.relation_arrow_Iv).performClick();
        MainScreenSupport.<UnfollowFragment>shown(mutual, "unfollow").getDialog().findViewById(R.id.button_unfollow_layout).performClick();
        MainScreenSupport.quiet();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void whoViewedAndAdmirersShowOnlyTheFreeRanksUntilATierIsUnlocked() throws Exception {
        MainActivity main = MainScreenSupport.loginAndOpenMain();
        MainScreenSupport.settle(main);
        // samLeft changes the stored follow flag after settle, so the lists below are read from
        // the changed database.
        MainScreenSupport.samLeft();
        RecyclerView viewers = (RecyclerView) main.findViewById(R.id.whoview_Rv);
        RecyclerView admirers = (RecyclerView) main.findViewById(R.id.secret_Rv);

        // ranked by likes and comments on my posts: five viewers; sam, no longer a follower, admires
        assertEquals(6, viewers.getAdapter().getItemCount());
        assertLocked(main, row(viewers, 1));
        // Row 4 shows rank 4 with a Detail button, so it is free while row 1 is locked.
        assertEquals("4", text(row(viewers, 4), R.id.rank_Tv));
        assertEquals(main.getString(R.string.Detail), text(row(viewers, 4), R.id.go_text_Tv));
        assertEquals(2, admirers.getAdapter().getItemCount());
        assertLocked(main, row(admirers, 1));

        // A free row opens the detail screen with the user's id as the USER extra.
        row(viewers, 5).findViewById(R.id.view_layout).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("USER"));

        // A locked row opens the tier dialog instead, offering three tiers.
        row(viewers, 1).findViewById(R.id.view_layout).performClick();
        RecyclerView tiers = (RecyclerView) latestDialog().findViewById(R.id.Buy_top_recycler);
        assertEquals(3, tiers.getAdapter().getItemCount());

        // the account's flags: top 10 of who viewed, top 200 of the admirers
        AccountManager.getCurrentUser().isWhoviewTop10 = true;
        AccountManager.getCurrentUser().isAdmirerTop200 = true;
        viewers.getAdapter().notifyDataSetChanged();
        admirers.getAdapter().notifyDataSetChanged();
        assertEquals("theo_builds", text(row(viewers, 1), R.id.whoview_name_Tv));
        assertEquals(View.VISIBLE, row(viewers, 0).findViewById(R.id.Unlock_head_Btn).getVisibility());
        assertEquals("sam.outdoors", text(row(admirers, 1), R.id.whoview_name_Tv));
        assertEquals(View.GONE, row(admirers, 0).findViewById(R.id.Unlock_head_Btn).getVisibility());
    }

    @Test
    public void anAdmirerTierBoughtInTheOldStoreUnlocksOnlyTheAdmirers() throws Exception {
        // The stored purchase record is written before loginAndOpenMain, so it is in place before
        // the main screen opens; it holds only the admirer top-200 key.
        RuntimeEnvironment.getApplication().getSharedPreferences("IAP_BUY_INFO", 0).edit()
                .putString("IAP_BUY_INFO", "{\"saUnlockTop200\":true}").commit();
        MainActivity main = MainScreenSupport.loginAndOpenMain();
        MainScreenSupport.settle(main);
        MainScreenSupport.samLeft();

        RecyclerView viewers = (RecyclerView) main.findViewById(R.id.whoview_Rv);
        assertLocked(main, row(viewers, 1));
        // The viewer header still offers Unlock, while the admirer header's button is gone.
        assertEquals(View.VISIBLE, row(viewers, 0).findViewById(R.id.Unlock_head_Btn).getVisibility());
        RecyclerView admirers = (RecyclerView) main.findViewById(R.id.secret_Rv);
        assertEquals("sam.outdoors", text(row(admirers, 1), R.id.whoview_name_Tv));
        assertEquals(View.GONE, row(admirers, 0).findViewById(R.id.Unlock_head_Btn).getVisibility());
    }

    @Test
    public void aViewersLikesAndCommentsOpenFromTheListAndFollowCanBeUndoneThere() throws Exception {
        MainActivity main = MainScreenSupport.loginAndOpenMain();
        MainScreenSupport.settle(main);
        AccountManager.getCurrentUser().isWhoviewTop10 = true;
        RecyclerView viewers = (RecyclerView) main.findViewById(R.id.whoview_Rv);
        viewers.getAdapter().notifyDataSetChanged();
        // With the top-10 flag set, row 1 is unlocked and opens the detail screen rather than the
        // tier dialog.
        row(viewers, 1).findViewById(R.id.view_layout).performClick();
        DetailActivity detail = AppTestSupport.startNext(shadowOf(main).getNextStartedActivity());

        TabLayout tabs = (TabLayout) detail.findViewById(R.id.detail_tabLayout);
        assertEquals("Like", text(tabs.getTabAt(0).getCustomView(), R.id.detail_title_Tv));
        // The tab counts for that viewer are 2 likes and 1 comment.
        assertEquals("2", text(tabs.getTabAt(0).getCustomView(), R.id.detail_count_Tv));
        assertEquals("1", text(tabs.getTabAt(1).getCustomView(), R.id.detail_count_Tv));
        View likes = page(detail, DetailLikeFragment.class);
        View comments = page(detail, DetailCommentFragment.class);
        assertEquals(2, ((RecyclerView) likes.findViewById(R.id.detail_like_Rv)).getAdapter().getItemCount());
        assertEquals("theo_builds liked your photo",
                text(row((RecyclerView) likes.findViewById(R.id.detail_like_Rv), 0), R.id.username_like_tv));
        View comment = row((RecyclerView) comments.findViewById(R.id.detail_comment_Rv), 0);
        assertEquals("theo_builds commented: Beautiful colours", text(comment, R.id.username_comment_tv));
        assertTrue(text(comment, R.id.time_tv).contains("2025"));

        // unfollow from the header (confirmed), then follow again
        assertEquals("theo_builds", text(likes, R.id.name_detail_Tv));
        final TextView button = (TextView) likes.findViewById(R.id.detail_Btn);
        assertEquals("Following", button.getText().toString());
        // Unfollow goes through the confirm dialog while following again does not, and each button
        // change is waited on until the server's answer has been applied.
        button.performClick();
        UnfollowFragment confirm = MainScreenSupport.shown(detail, "unfollow");
        confirm.getDialog().findViewById(R.id.button_unfollow_layout).performClick();
        awaitText(button, "Follow");
        button.performClick();
        awaitText(button, "Following");
    }

    /**
     * Finds the pager page by fragment class instead of by position, and throws when no fragment
     * of that type is attached.
     */
    private static View page(DetailActivity detail, Class<?> type) {
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static void awaitText(final TextView view, final String text) throws Exception {
        MainScreenSupport.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /**
     * A locked row hides the name behind the Hiden string and offers Unlock instead of Detail.
     */
    private static void assertLocked(MainActivity main, View row) {
        assertEquals(main.getString(R.string.Hiden), text(row, R.id.whoview_name_Tv));
        assertEquals(main.getString(R.string.Unlock), text(row, R.id.go_text_Tv));
    }

    /**
     * Checks the Type extra and the new screen's title against the expected name, so tapping the
     * wrong row fails here.
     */
    private static RelationActivity openRelation(MainActivity main, RecyclerView rows, int position, String type)
            throws Exception {
        row(rows, position).findViewById(R.id.Follower_change_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type, intent.getStringExtra("Type"));
        RelationActivity relation = AppTestSupport.startNext(intent);
        assertEquals(type, relation.getTitle().toString());
        return relation;
    }

    /**
     * row() is called for each index, so every row is laid out before its name is read; throws
     * when no row has the name.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(list, i), R.id.relation_name_Tv))) {
                return row(list, i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void awaitCount(final RecyclerView list, final int count) throws Exception {
        MainScreenSupport.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /**
     * arrow -1 skips the arrow check and 0 expects the arrow invisible. Any other value is the
     * drawable resource it must be created from, such as R.mipmap.dashboard_decrease.
     */
    private static void assertRow(View row, String title, String count, int arrow) {
        assertEquals(title, text(row, R.id.change_title_Tv));
        assertEquals(count, text(row, R.id.count_Tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.count_Tv).getVisibility());
        ImageView tip = (ImageView) row.findViewById(R.id.Change_tip_Iv);
        if (arrow == -1) {
            return;
        } else if (arrow == 0) {
            assertEquals(View.INVISIBLE, tip.getVisibility());
        } else {
            assertEquals(View.VISIBLE, tip.getVisibility());
            assertEquals(arrow, shadowOf(tip.getDrawable()).getCreatedFromResId());
        }
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        // An id of 0 means the view is itself the TextView, as with the unfollow dialog's name
        // field; CoinScreensTest imports this helper too.
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }
}
