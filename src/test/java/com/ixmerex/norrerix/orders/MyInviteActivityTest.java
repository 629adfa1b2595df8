/*
 * Checks the invite screen against the server TestSupport provides. Each test signs in first.
 * Invited accounts are registered through the same two actions the register screen sends, and then
 * MyInviteActivity is started and its texts are read. The share test also follows the signed-in
 * user's points through rest_user_jifunSeller, so it passes only once the server credits the
 * share.
 */
package com.ixmerex.norrerix.orders;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.TestSupport.signIn;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.mine.activity.MyInviteActivity;
import com.norrerix.ixmerex.baselib.utils.MD5Util;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** My invites (MyInviteActivity, from the profile): invited users, their points, and sharing the invitation. */
public class MyInviteActivityTest extends ScreenTest {

    @Before
    public void signedIn() {
        signIn();
    }

    /** Registers a new account invited by the signed-in user, as the register screen does; answers its token. */
    private String invited(String account) {
        // callAs is given a null token because the new account is not signed in. The code sent
        // back in the next call comes from server.codeSentTo for the same account.
        callAs(null, "action", "rest_user_sendCode", "account", account, "type", "1");
        return callAs(null, "action", "rest_user_register", "account", account, "code", server.codeSentTo(account),
                "pwd", MD5Util.MD5Encode("123456", "UTF-8"), "come_from", "common", "invite_userid", "10001")
                .getAsJsonObject("redata").get("token").getAsString();
    }

    private static int points() {
        return call("action", "rest_user_jifunSeller").getAsJsonObject("redata").get("jifun").getAsInt();
    }

    @Test
    public void listsInviteesAndReportsAShare() throws IntentSender.SendIntentException {
        // The first invitee gets a shipped order and the second gets none. The list must therefore
        // show 137****1111 as '已送50积分' and 137****2222 as '预送50积分'.
        shippedOrder(invited("13700001111"));
        invited("13700002222");
        MyInviteActivity activity = start(MyInviteActivity.class, null);
        waitFor(activity, "预送50积分");
        assertTrue(shown(activity).containsAll(Arrays.asList("137****2222", "预送50积分", "137****1111", "已送50积分")));

        // Sharing counts once the user has picked an app in the chooser.
        int before = points();
        activity.findViewById(R.id.btn_invite_share).performClick();
        Intent chooser = next(activity, null);
        Intent picked = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "Share"));
        // Sending picked through the chooser's sender reports the chosen app the way the chooser
        // would. If neither key holds a sender, sendIntent throws a NullPointerException.
        IntentSender chosen = chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER);
        if (chosen == null) { // Android 15 keeps it under the chooser-result key
            chosen = chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        }
        chosen.sendIntent(activity, 0, picked, null, null);
        // before is read ahead of the click, so a reward of exactly 5 points ends the wait: 100
        // must become 105, for example.
        idleMainUntil("share reward", 10_000, () -> points() == before + 5);
    }

    @Test
    public void noInviteesShowsBlankPage() {
        MyInviteActivity activity = start(MyInviteActivity.class, null);
        waitFor(activity, "还没有邀请到好友");
    }
}
