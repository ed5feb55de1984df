package com.melleria.shop.yz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the app under Robolectric the way a user would: starts the LAUNCHER activity, follows every
 * activity the app starts (and its result back), clicks and types into the views of the top window,
 * and waits for the stand-in server's replies to reach the main looper.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Intents the app sent that no activity of its own handles (dial, gallery, settings...). */
    public final List<Intent> external = new ArrayList<>();

    public static AppDriver start() {
        try {
            // A start is a new process: the screens of an earlier start no longer get events.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        // A stray app thread failing after its test ended is printed, not handed to Bugly (which ends the JVM).
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        AppDriver d = new AppDriver();
        d.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        d.settle();
        return d;
    }

    /** A start after the privacy consent was given: the shop's MainActivity, logged out. */
    public static AppDriver shop() {
        com.melleria.shop.yz.util.SPUtils.put(RuntimeEnvironment.getApplication(), "ysxy", "xxx");
        return start().waitFor(600);
    }

    /** The shop, logged in through the My tab and the password login (seeded users: 13800000001/2, 123456). */
    public static AppDriver loggedIn(String phone) {
        AppDriver app = shop();
        app.click("rl5").click("rlUserHead").click("tvToPwdLogin")
                .type("etPhoen", phone).type("etPwd", "123456").click("tvLogin");
        for (int i = 0; i < 50 && !(app.top() instanceof com.melleria.shop.yz.ui.activity.MainActivity); i++) app.settle();
        if (!(app.top() instanceof com.melleria.shop.yz.ui.activity.MainActivity)) {
            throw new AssertionError("login failed: " + toast());
        }
        return app;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public <T extends Activity> T top(Class<T> cls) {
        return cls.cast(top());
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.add(requestCode);
    }

    /** Idles the main looper until no request is in flight and nothing new happens. */
    public AppDriver settle() {
        AtomicInteger inflight = (AtomicInteger) System.getProperties().get("standin.inflight");
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            if (changed || (inflight != null && inflight.get() > 0) || callRunning()) quiet = 0; else quiet++;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** An OkHttp call is being sent or its answer handed on (its thread is named "OkHttp <url>" meanwhile). */
    private static boolean callRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    private boolean follow() {
        boolean changed = false;
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
                changed = true;
                Intent i = next.intent;
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(top.getPackageName())) {
                    launch(i, next.requestCode);
                    top = top();
                } else {
                    external.add(i);
                }
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) continue;
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            ActivityController<? extends Activity> done = stack.remove(i);
            int requestCode = requestCodes.remove(i);
            ShadowActivity shadow = shadowOf(done.get());
            if (!wasTop) {
                done.destroy();
                continue;
            }
            done.pause().stop().destroy();
            if (stack.isEmpty()) continue;
            if (requestCode >= 0) {
                shadowOf(top()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            stack.get(stack.size() - 1).restart().resume();
        }
        return changed;
    }

    /** Lets the clock run, as a user waiting on a screen does. */
    public AppDriver waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return settle();
    }

    /** The window on top: the latest dialog or popup window if one shows, else the top activity. */
    public View window() {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).isShown()) return roots.get(i);
        }
        return top().getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The n-th shown view with this id name, searching the windows from the top one down. */
    public View find(String idName, int n) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), v -> v.getId() == id && v.isShown(), found);
            if (found.size() > n) return found.get(n);
        }
        throw new AssertionError("no shown view " + idName + "#" + n + " on " + top().getClass().getSimpleName());
    }

    public View find(String idName) {
        return find(idName, 0);
    }

    /** The shown view whose text is exactly this, from the top window down. */
    public View findText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), v -> v instanceof TextView && v.isShown()
                    && text.contentEquals(((TextView) v).getText()), found);
            if (!found.isEmpty()) return found.get(0);
        }
        throw new AssertionError("no shown text " + text + " on " + top().getClass().getSimpleName());
    }

    private static void collect(View v, java.util.function.Predicate<View> test, List<View> out) {
        if (test.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), test, out);
        }
    }

    public AppDriver click(String idName) {
        return click(find(idName));
    }

    public AppDriver click(String idName, int n) {
        return click(find(idName, n));
    }

    public AppDriver tap(String text) {
        View v = findText(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return click(v);
    }

    public AppDriver click(View v) {
        if (!v.performClick() && !(v instanceof android.widget.Checkable)) {
            throw new AssertionError("nothing handled the click on " + v);
        }
        return settle();
    }

    public AppDriver type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        return settle();
    }

    public AppDriver back() {
        top().onBackPressed();
        return settle();
    }

    /** Answers the latest outside intent (e.g. a gallery pick) with a result, as the host would. */
    public AppDriver answer(int resultCode, Intent data) {
        Intent asked = external.remove(external.size() - 1);
        shadowOf(top()).receiveResult(asked, resultCode, data);
        return settle();
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** Whether the shown view with this id is laid out wide enough to show its whole text on one line. */
    public boolean fits(String idName) {
        TextView t = (TextView) find(idName);
        return t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight() >= t.getPaint().measureText(t.getText().toString());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** The top window's view tree: one line a shown view, with its id name, class and text. */
    public String dump() {
        StringBuilder sb = new StringBuilder(top().getClass().getName()).append('\n');
        dump(window(), 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(v.getId());
            }
        }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (!id.isEmpty()) sb.append(" #").append(id);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    /** Draws the top window into a PNG file. */
    public void png(String path) throws Exception {
        View root = window();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
