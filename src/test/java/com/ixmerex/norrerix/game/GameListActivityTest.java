/*
 * Taps the main screen's left title button and follows the intent it starts. When signed in, the
 * button leads to GameListActivity, whose list is expected to load one game, stop its refresh
 * spinner, carry the title 游戏中心 and open WheelActivity from its row. When signed out, the same
 * button leads to LoginActivity. tapGames builds the main screen into main, and games holds the
 * list screen whenever one was built. tearDown destroys the list before the main screen.
 */
package com.ixmerex.norrerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.game.activity.GameListActivity;
import com.ixmerex.norrerix.ui.game.activity.WheelActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game list, from the main screen's title bar behind the login gate. */
@RunWith(RobolectricTestRunner.class)
public class GameListActivityTest {
    private ActivityController<MainActivity> main;
    private ActivityController<GameListActivity> games;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        // Runs ButterKnife's re-enable of clicks, so the next test's clicks are not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroyed in reverse order of creation; either one is null when a test never built it.
        if (games != null) games.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    /** The next screen the main screen's left title button starts. */
    private Intent tapGames() {
        // setup runs through resume, so the title button is laid out and accepts the click.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_title_back).performClick();
        // Null if the click started nothing, in which case the callers' getComponent call throws.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void gameListShowsGamesAndRowOpensTheWheel() {
        // Signing in before the tap decides which screen the button opens.
        TestSupport.signIn();
        Intent intent = tapGames();
        assertEquals(GameListActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the list from the exact intent the main screen sent, so any extras it carries
        // reach the list.
        games = Robolectric.buildActivity(GameListActivity.class, intent).setup();
        GameListActivity activity = games.get();
        RecyclerView list = activity.findViewById(R.id.rv_game_list);
        // Waits until the first row is bound, not just until data arrives, because the click below
        // needs a real view.
        TestSupport.idleMainUntil("games", 10_000, () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // The spinner must be off once the list has loaded.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertEquals("游戏中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WheelActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutGamesButtonOpensLogin() {
        // There is no signIn call here, so the same button must lead to login.
        assertEquals(LoginActivity.class.getName(), tapGames().getComponent().getClassName());
    }
}
