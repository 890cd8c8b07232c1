package com.galtebex.luzhou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.server.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a stand-in backend per test class (the app's base URL points at it),
 * and the small steps a person takes on the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("luzhou.ip", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Lets the test's calls to the server finish on the main looper, so none lands in the next
     * test; and the app's local broadcasts outlive a test (one process on a device): the screens a
     * test left open must not hear the next test's broadcasts.
     */
    @After
    public void settleCalls() throws ReflectiveOperationException {
        idleUntilAnswered();
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until every call to the server has been answered and handled. */
    public static void idleUntilAnswered() {
        idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds. A condition that
     * reads a view or list not made yet (a NullPointerException) does not hold yet.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!holds(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException notYet) {
            return false;
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the screen that the given one started last, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        try {
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(screen, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through the login screen, opened as ModifyPasswordActivity opens it; returns the
     * screen, finished once the server has answered.
     */
    public static LoginActivity login(String username, String password) {
        ShadowToast.reset();
        LoginActivity login = open(LoginActivity.class, new Intent());
        while (shadowOf(login).getNextStartedActivity() != null) ; // screens started before
        ((EditText) login.findViewById(R.id.login_user_name)).setText(username);
        ((EditText) login.findViewById(R.id.login_user_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null
                || shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /**
     * Answers the permission request the screen made last, granting every permission in it.
     */
    public static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue("no permission asked", request != null);
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Clicks the visible text, or the nearest clickable view around it, as a finger would.
     */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no " + text + " on " + texts(activity), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The texts that the rows of the screen's list show in their titleId view, in order, read off
     * the rows while scrolling down the list.
     */
    public static List<String> listedTitles(Activity screen, int titleId) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollBy(0, -100_000);
        TreeMap<Integer, String> shown = new TreeMap<>();
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                shown.put(list.getChildAdapterPosition(row),
                        ((TextView) row.findViewById(titleId)).getText().toString());
            }
            if (!list.canScrollVertically(1)) break;
            list.scrollBy(0, list.getHeight() / 2);
        }
        list.scrollBy(0, -100_000);
        return new ArrayList<>(shown.values());
    }

    /** The row of the screen's list whose titleId view shows the title, scrolled into view. */
    public static View listedRow(Activity screen, int titleId, String title) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollBy(0, -100_000);
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (title.contentEquals(((TextView) row.findViewById(titleId)).getText())) return row;
            }
            assertTrue("no row of " + title, list.canScrollVertically(1));
            list.scrollBy(0, list.getHeight() / 2);
        }
    }

    /**
     * The texts of the visible text views (and their hints when empty), in layout order.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /**
     * Saves what the screen shows under target/screens/NAME.png.
     */
    public static File picture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Shows the main screen's tab of that title and returns its page's view. */
    public static View tabPage(Activity main, String title) {
        TabLayout tabs = main.findViewById(R.id.main_tab);
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                shadowOf(Looper.getMainLooper()).idle();
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The texts of the visible text views inside the view (a page or a row), in layout order. */
    public static List<String> textsIn(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Clicks the visible text inside the view, or the nearest clickable view around it. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text + " in " + textsIn(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging the view by dy pixels (negative: up, a push at the end of a list) and lifting. */
    public static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, y + dy / 3f, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], x, at[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
