package com.ixmerex.norrerix;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.util.LoginUtil;
import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import appapi.AppApiServer;
import butterknife.internal.DebouncingOnClickListener;

/** Helpers shared by the Robolectric tests. */
public final class TestSupport {
    /**
     * One per sandbox: the static field lives in the sandbox's class loader.
     */
    private static AppApiServer server;

    private TestSupport() {
    }

    /**
     * The stand-in appapi server on loopback, started once per sandbox, with the app's base-URL setting pointed at it.
     * Its state is reset on every call and nobody is signed in, so each test starts from the data file.
     */
    public static AppApiServer server() {
        try {
            if (server == null) {
                // Port 0 lets the system pick any free port.
                server = AppApiServer.start(0);
                // Must come before the app's ApiClient first builds Retrofit, which reads the URL
                // once.
                BaseConstant.setBaseUrl(server.baseUrl());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Reset on every call, then the sign-out, so no test sees data or a user left by another.
        server.reset();
        signOut();
        // Done on every call, because the sandbox and its statics are shared between tests.
        resetLibraryState();
        return server;
    }

    /** The account that the stand-in server's data file seeds. */
    public static final String ACCOUNT = "13800138000";
    public static final String PASSWORD = "123456";

    /**
     * Signs the seeded account in on the stand-in server and stores the user the way the login screen does
     * ("keyUserBean", "loginStatus"), so that screens behind the login gate open.
     */
    public static UserBean signIn() {
        // The password goes as the MD5 hex of its UTF-8 bytes, and the call carries no token
        // because no one is signed in yet.
        JsonObject answer = call(null, "action", "rest_user_login_pwd", "come_from", "common", "account", ACCOUNT,
                "pwd", MD5Util.MD5Encode(PASSWORD, "UTF-8"));
        UserBean user = new Gson().fromJson(answer, CommonBean.class).getResultBean(UserBean.class);
        // Same key that the App restores at start.
        PreferenceUtil.saveObject("keyUserBean", user);
        PreferenceUtil.putInt("loginStatus", 100);
        return user;
    }

    /**
     * Posts one appapi action (key, value, key, value …) to the stand-in server with the given user token, as the
     * app's ApiClient does, and answers the reply.
     */
    public static JsonObject call(String token, String... keyValues) {
        try {
            // The token field always comes first, "" without a user. Values are URL-encoded, keys
            // are not, so keys must be plain.
            StringBuilder body = new StringBuilder("token=").append(token == null ? "" : token);
            // keyValues must have an even length; an odd one throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            // baseUrl must end in "/" for this join.
            HttpURLConnection c = (HttpURLConnection) new URL(BaseConstant.baseUrl + "appapi").openConnection();
            // Output on makes HttpURLConnection send a POST.
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // An HTTP error status makes getInputStream throw, which fails the test.
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // The reply must be a JSON object.
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Library state that outlives a test in the shared sandbox. ButterKnife turns clicks off after a click until a
     * task on the main looper turns them on again, and Robolectric drops that task when a test ends. FileProvider
     * keeps the folders it resolved, and every test has its own data folder.
     */
    private static void resetLibraryState() {
        try {
            // Private static fields, reached by reflection. If one is missing, every server() call
            // fails with AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Static field, so there is no instance to set it on.
            enabled.setBoolean(null, true);
            // Cleared so FileProvider resolves the new test's folders instead of the ones it kept.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs out the way the app does, so that no user is left over from another test. */
    public static void signOut() {
        LoginUtil.logout();
    }

    /**
     * Work posted to the main looper from other threads (RxJava observeOn(mainThread()), EventBus MAIN, Glide)
     * only runs when the test idles the (PAUSED) main looper: idle it until cond holds.
     */
    public static void idleMainUntil(String what, long timeoutMs, BooleanSupplier cond) {
        // A wall-clock deadline. cond is checked first, so a condition already true returns at
        // once.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Runs every task now due; the short sleep gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the test fails.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for the given time, so that answers in flight arrive. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Always runs for the whole time, even when nothing is pending.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Every TextView text under the view, in order: what the user reads on the screen. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown leaves out views that are hidden or sit under a hidden parent. The order is
        // depth first, parent before children.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view (e.g. the decor view) into a bitmap and writes a PNG. Needs @GraphicsMode(NATIVE). */
    public static File screenshot(View view, File file) throws IOException {
        // The view must be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file needs a parent folder; it is made when missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** One line per view: indentation, class, id name, bounds, text. */
    public static String dump(View view) {
        StringBuilder sb = new StringBuilder();
        dump(view, 0, sb);
        return sb.toString();
    }

    private static void dump(View view, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource name throw here; the number is printed then.
                sb.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                sb.append(" id=").append(view.getId());
            }
        }
        int[] loc = new int[2];
        // Coordinates within the window, not on the screen.
        view.getLocationInWindow(loc);
        sb.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // Printed as the number: 4 is INVISIBLE, 8 is GONE.
        if (view.getVisibility() != View.VISIBLE) sb.append(" visibility=").append(view.getVisibility());
        if (view instanceof TextView) sb.append(" text=\"").append(((TextView) view).getText()).append('"');
        sb.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, sb);
        }
    }
}
