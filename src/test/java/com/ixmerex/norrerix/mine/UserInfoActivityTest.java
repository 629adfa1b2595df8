/*
 * Exercises the profile screen of a signed-in user. setUp signs in, builds UserInfoActivity and
 * waits for the nick, so every test starts from a loaded profile. Screens reached from a row are
 * built by open from the intent the row started and kept in other, which tearDown destroys before
 * the profile. The head image tests register outside activities with the shadow package manager so
 * camera and crop intents resolve. They write a picture wherever each request's EXTRA_OUTPUT
 * points and hand results back by hand. The password and logout tests check both the screen's
 * answer and the sign-in state that follows.
 */
package com.ixmerex.norrerix.mine;

import static com.ixmerex.norrerix.TestSupport.idleMainUntil;
import static com.ixmerex.norrerix.mine.Screens.click;
import static com.ixmerex.norrerix.mine.Screens.clickForToast;
import static com.ixmerex.norrerix.mine.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestSupport;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.ModificationNickActivity;
import com.ixmerex.norrerix.ui.mine.activity.ModificationPasswordActivity;
import com.ixmerex.norrerix.ui.mine.activity.UserInfoActivity;
import com.ixmerex.norrerix.util.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

/** UserInfoActivity: the profile, and the head image, nick, password and log out reached from it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private ActivityController<UserInfoActivity> controller;
    private UserInfoActivity a;
    /**
     * Holds the single screen built by open; it stays null in tests that open none, which tearDown
     * checks.
     */
    private ActivityController<?> other;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn();
        controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        a = controller.get();
        // The nick is filled only after idling, so without this wait the tests would read an empty
        // profile.
        idleMainUntil("profile", 10_000, () -> text(R.id.tv_nick).length() > 0);
    }

    @After
    public void tearDown() {
        // The screen opened from the profile is wound down first, then the profile itself.
        if (other != null) {
            other.pause().stop().destroy();
        }
        controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfile() {
        assertEquals("体验用户", text(R.id.tv_nick));
        assertEquals(TestSupport.ACCOUNT, text(R.id.tv_current_user));
        assertEquals("普通会员", text(R.id.tv_level));
    }

    /** Lets an outside app (camera, cropper) answer the action. */
    private static void installApp(String action, String type) throws Exception {
        // The action string doubles as the class name, so each action gets its own component under
        // one package.
        ComponentName app = new ComponentName("com.example.camera", action);
        // addActivityIfNotPresent leaves an already registered component alone, so registering the
        // same action twice adds it only once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents sent through startActivity resolve only to filters carrying
        // CATEGORY_DEFAULT, so without it the camera or cropper would not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            filter.addDataType(type);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** A 20×20 picture, written where the outside app was asked to put it (EXTRA_OUTPUT). */
    private void writePicture(Intent request) throws Exception {
        // The width 20 is what the head image test's final wait looks for to tell the new picture
        // apart.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The Uri comes from the request the screen built, and the picture is written through the
        // content resolver as an outside app would. PNG is lossless, so the quality of 100 has no
        // effect.
        try (OutputStream out = a.getContentResolver().openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the head row, then the camera entry of its popup. */
    private void tapCamera() {
        click(a, R.id.rl_head);
        // The camera entry sits in a popup window, not a dialog, so it is found through the
        // application's latest popup. Its click runs without Screens.click's idle.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_headimg_tv_camera).performClick();
    }

    @Test
    public void headImageFromCameraIsUploadedAndShown() throws Exception {
        installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
        installApp("com.android.camera.action.CROP", "image/*");
        // With both permissions granted the screen goes straight to the camera. In
        // cameraDeniedOpensNoCamera nothing is granted, so a permission request is recorded
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tapCamera();
        // Pops the camera request; its intent carries the EXTRA_OUTPUT Uri the picture must be
        // written to.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writePicture(camera);
        // Delivers RESULT_OK for this request; the screen answers by starting the cropper, which
        // is read next.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        writePicture(crop);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        // The screen only reloads the user from the server, so the 20 px picture (not the 48 px
        // default) shows once the server holds the new head address.
        ImageView head = a.findViewById(R.id.iv_head);
        idleMainUntil("new head shown", 10_000, () -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 20);
    }

    /** Storage granted but camera denied: the denial is told and no camera opens. */
    @Test
    public void cameraDeniedOpensNoCamera() throws Exception {
        installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
        tapCamera();
        // The request records its code and the order of the permissions asked, and both are needed
        // to answer it.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Drains any start recorded so far, so the null check below sees only starts made after
        // the answer.
        shadowOf(a).getNextStartedActivityForResult();
        // Results pair with requestedPermissions by index. The first is granted and the second
        // denied, so this matches storage granted, camera denied only if the screen asks for
        // storage first.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals("CAMERA PERMISSION DENIED", ShadowToast.getTextOfLatestToast());
    }

    /** The screen is recreated while the camera is in front: the photo still goes on to the cropper. */
    @Test
    public void cameraPhotoReachesCropperAfterRecreate() throws Exception {
        installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
        installApp("com.android.camera.action.CROP", "image/*");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tapCamera();
        // Only the camera's output is written; the screen is then recreated before the result
        // comes back.
        writePicture(shadowOf(a).getNextStartedActivityForResult().intent);
        // recreate() replaces the activity instance. a must point at the new one, and controller
        // now winds down the new one in tearDown.
        a = controller.recreate().get();
        // The camera result is sent with request code 16 to the recreated instance. The crop
        // request expected next shows the screen still knows where the photo was written.
        shadowOf(a).callOnActivityResult(16, Activity.RESULT_OK, null);
        assertEquals("com.android.camera.action.CROP", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    /** Taps the profile row and opens the screen it asks for, the way the app starts it. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        click(a, row);
        // Building from the started intent passes the extras the profile put in it to the new
        // screen.
        other = Robolectric.buildActivity(screen, shadowOf(a).getNextStartedActivity()).setup();
        return screen.cast(other.get());
    }

    @Test
    public void changeNickReturnsToProfile() {
        ModificationNickActivity nick = open(R.id.rl_nick, ModificationNickActivity.class);
        assertEquals("体验用户", ((TextView) nick.findViewById(R.id.et_nick)).getText().toString());
        type(nick, R.id.et_nick, "小明");
        // The title's right-hand text saves the nick; the screen finishes only after the save is
        // answered.
        click(nick, R.id.tv_title_right);
        idleMainUntil("nick saved", 10_000, nick::isFinishing);
        // The nick screen ends with result code 2000, and the profile had started it for result
        // with request code 1200. Both are asserted before the result is handed back.
        assertEquals(2000, shadowOf(nick).getResultCode());
        assertEquals(1200, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // Handing back result 2000 for the nick intent makes the profile reload, and the new nick
        // then shows.
        shadowOf(a).receiveResult(nick.getIntent(), 2000, null);
        idleMainUntil("profile reloaded", 10_000, () -> "小明".equals(text(R.id.tv_nick)));
    }

    @Test
    public void nickMustBeGivenAndChanged() {
        ModificationNickActivity nick = open(R.id.rl_nick, ModificationNickActivity.class);
        // With an empty nick the tap is answered by a toast and the screen stays open.
        type(nick, R.id.et_nick, "");
        assertEquals(nick.getString(R.string.input_nick_tips), clickForToast(nick, R.id.tv_title_right));
        assertFalse(nick.isFinishing());
        // An unchanged nick closes the screen without telling the profile to reload.
        type(nick, R.id.et_nick, "体验用户");
        click(nick, R.id.tv_title_right);
        assertTrue(nick.isFinishing());
        // No result was set, so the result code stays at the default RESULT_CANCELED and the
        // profile has no reason to reload.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(nick).getResultCode());
    }

    /** Fills old, new and confirmation, taps confirm and returns the toast. */
    private static String changePassword(Activity p, String old, String fresh, String again) {
        type(p, R.id.et_old_password, old);
        type(p, R.id.et_new_password, fresh);
        type(p, R.id.et_affirm_password, again);
        // clickForToast clears earlier toasts first, so each call returns only the answer to this
        // tap.
        return clickForToast(p, R.id.btn_confirm_modification_password);
    }

    @Test
    public void changePasswordThenLoginWithIt() {
        Activity p = open(R.id.rl_modification_password, ModificationPasswordActivity.class);
        assertEquals(p.getString(R.string.password_modification_succeed), changePassword(p, TestSupport.PASSWORD, "newpass1", "newpass1"));
        assertTrue(p.isFinishing());
        // Each signsInWith builds a fresh LoginActivity. The old password must now be refused and
        // the new one accepted.
        assertFalse(Screens.signsInWith(TestSupport.ACCOUNT, TestSupport.PASSWORD));
        assertTrue(Screens.signsInWith(TestSupport.ACCOUNT, "newpass1"));
    }

    @Test
    public void passwordChangeChecksFieldsConfirmationAndOldPassword() {
        Activity p = open(R.id.rl_modification_password, ModificationPasswordActivity.class);
        // The three checks run on the same screen in turn, so each refused attempt must leave it
        // open for the next.
        assertEquals(p.getString(R.string.input_password), changePassword(p, "", "", ""));
        assertEquals(p.getString(R.string.password_not_same), changePassword(p, TestSupport.PASSWORD, "newpass1", "newpass2"));
        // This answer is compared as literal text, not as a string resource.
        assertEquals("原密码错误", changePassword(p, "wrong1", "newpass1", "newpass1"));
        assertFalse(p.isFinishing());
    }

    @Test
    public void logoutSignsOutOfBothAndOpensMain() {
        // The Taobao sign-in is made first so the logout can be shown to clear it too.
        AlibcLogin.getInstance().showLogin(Screens.IGNORE);
        click(a, R.id.btn_exit_user);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains(a.getString(R.string.exit_user_tips)));
        // Cancel keeps the user signed in.
        dialog.findViewById(R.id.view_dialog_common_left).performClick();
        assertTrue(LoginUtil.isLogin());
        click(a, R.id.btn_exit_user);
        dialog.findViewById(R.id.view_dialog_common_right).performClick();
        // Only confirming the dialog signs the user out; the cancel above left the sign-in
        // untouched.
        assertFalse(LoginUtil.isLogin());
        assertFalse(AlibcLogin.getInstance().isLogin());
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are masked, so other flags on the intent do not affect the check.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
    }
}
