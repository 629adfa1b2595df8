/*
 * Signs in and builds the wheel screen only up to postCreate, leaving resume to each test, so one
 * test can tap before its chances are known. spin taps start, then advances the clock in 100 ms
 * steps until the result dialog shows. It reads the dialog's title, closes it with its right
 * button and returns the title. The tests compare each prize with the points and chances in the
 * tips line. They also check that after three spins the start button offers a way to get more
 * chances.
 */
package com.ixmerex.norrerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.commodity.activity.CouponListActivity;
import com.ixmerex.norrerix.ui.game.activity.WheelActivity;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.norrerix.view.widget.ViewFlipperLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The lucky wheel; the stand-in server draws the prizes and counts the seeded user's 3 chances. */
@RunWith(RobolectricTestRunner.class)
public class WheelActivityTest {
    /**
     * Prize names that come back bare, without the winning prefix.
     */
    private static final List<String> NO_PRIZE = Arrays.asList("谢谢参与", "再接再厉");
    private ActivityController<WheelActivity> controller;
    private WheelActivity activity;
    private TextView tips;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
        // Stops before resume; each test calls resume().visible() when it wants the chances
        // loaded.
        controller = Robolectric.buildActivity(WheelActivity.class).create().start().postCreate(null);
        activity = controller.get();
        // The tips line joins points and chances with no separator: 1000 points and 3 chances read
        // as 10003次抽奖机会.
        tips = activity.findViewById(R.id.tv_wheel_chance_tips);
    }

    @After
    public void tearDown() {
        // Runs ButterKnife's re-enable of clicks, so the next test's clicks are not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    private void waitForTips(String expected) {
        // Exact match, so a line that has only partly updated does not pass.
        TestSupport.idleMainUntil(expected, 10_000, () -> tips.getText().toString().equals(expected));
    }

    /** Taps start and lets the wheel turn (advancing the clock) until the result dialog shows; returns its text. */
    private String spin() {
        activity.findViewById(R.id.go).performClick();
        TestSupport.idleMainUntil("result dialog", 10_000, () -> {
            // The wheel turns on delayed callbacks, so each check advances the looper clock by 100
            // ms; a plain idle runs only tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing();
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) dialog.findViewById(R.id.view_dialog_common_title)).getText().toString();
        TextView ok = dialog.findViewById(R.id.view_dialog_common_right);
        // After a spin, the right button is expected to read 我知道了.
        assertEquals("我知道了", ok.getText().toString());
        ok.performClick();
        // The dialog must be gone, or the next spin would find this one still showing and return
        // its old text.
        assertFalse(dialog.isShowing());
        // Lets the tips update and the click re-enable run before the next spin.
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    @Test
    public void spinShowsPrizeAndCountsChanceDown() {
        controller.resume().visible();
        // 1000 points followed by 3 chances.
        waitForTips("您的可用积分为：10003次抽奖机会");
        ViewFlipperLayout winners = activity.findViewById(R.id.vf_winning_rank);
        // Three winners are expected in the flipper, with the first one checked below.
        TestSupport.idleMainUntil("winners", 10_000, () -> winners.getChildCount() == 3);
        assertEquals("恭喜139****0001抽中50积分", ((TextView) winners.getChildAt(0)).getText().toString());

        String result = spin();
        // Strips the 5-character prefix 恭喜您抽中, so 恭喜您抽中50积分 gives 50积分; a no-prize result has no
        // prefix and stays whole.
        String prize = result.startsWith("恭喜您抽中") ? result.substring(5) : result;
        // Codes 4 and 9 (no prize) show the bare name; the others the winning message.
        assertEquals(NO_PRIZE.contains(prize), prize.equals(result));
        int points = prize.endsWith("积分") ? Integer.parseInt(prize.replace("积分", "")) : 0;
        assertEquals("您的可用积分为：" + (1000 + points) + "2次抽奖机会", tips.getText().toString());

        activity.findViewById(R.id.iv_my_prize).performClick();
        assertEquals(PrizeRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noChancesLeftOffersWaysToGetMore() {
        // A tap before the chances have been asked for only says so.
        activity.findViewById(R.id.go).performClick();
        // With no chances loaded yet, the tap is expected to show the network-error toast instead
        // of spinning.
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        controller.resume().visible();
        // Only the ending is checked, since the points may be anything here.
        TestSupport.idleMainUntil("chances", 10_000, () -> tips.getText().toString().endsWith("3次抽奖机会"));

        // Spends all three chances; spin closes each dialog before the next tap.
        for (int i = 0; i < 3; i++) {
            spin();
        }
        assertTrue(tips.getText().toString().endsWith("0次抽奖机会"));
        activity.findViewById(R.id.go).performClick();
        // No wait: the out-of-chances dialog is expected to show right on the click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的抽奖机会已用完", ((TextView) dialog.findViewById(R.id.view_dialog_common_title)).getText().toString());
        TextView more = dialog.findViewById(R.id.view_dialog_common_right);
        assertEquals("获取机会", more.getText().toString());
        // The get-chances button leads to the coupon list.
        more.performClick();
        assertEquals(CouponListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
