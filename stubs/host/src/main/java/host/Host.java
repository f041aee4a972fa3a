// Stands in for the Android device that hosts the app: under Robolectric it starts the backend
// stand-in, launches the manifest's launcher activity the way the system would, follows the
// activities the app starts, delivers their results, and lets a user's steps be given. It prints
// the screen reached: the activity, its visible texts and its lists.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.common.view.user.GeneralLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

public final class Host {
    private static BackendServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private Bitmap frame; // the screen's pixels, kept while its size stays

    /** Starts the backend stand-in once and points the app at it; call before the app starts. */
    public static String startBackend() throws Exception {
        if (server == null) server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url()); // again: a test with its own server may have cleared it
        return server.url();
    }

    /** Launches the activity that the manifest names as the launcher, then lets the app settle. */
    public Host launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent, -1);
        return settle(3);
    }

    /** Starts an activity the way the app's code would (for a screen reached from a given caller), then settles. */
    public Host open(Intent intent) throws Exception {
        start(intent, -1);
        return settle(3);
    }

    /** Logs in as a user does through the e-mail login screen that the drawer leads to. */
    public Host login(String email, String password) throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), GeneralLoginActivity.class));
        return step("type:edit_email=" + email).step("type:edit_password=" + password).step("click:btn_login");
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // as a device: CLEAR_TOP finishes the screens above a running one of that kind; with SINGLE_TOP
        // (or on the top screen itself) that one gets the intent, else it is finished and started anew
        ActivityController<? extends Activity> running = null;
        if (clearTop || singleTop) for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == type) { running = c; break; }
            if (!clearTop) break;
        }
        boolean resumed = true; // only the top screen is resumed; those below it are stopped
        if (running != null) {
            while (stack.peek() != running) {
                clear(resumed);
                resumed = false;
            }
            if (singleTop) {
                if (resumed) running.pause();
                else running.restart();
                running.newIntent(intent).resume();
                return;
            }
            clear(resumed);
            resumed = false;
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null && resumed) below.pause();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent);
        // as a device: a screen started for a result knows its caller
        if (requestCode >= 0 && below != null) shadowOf(next.get()).setCallingActivity(below.get().getComponentName());
        stack.push(next.setup());
        requestCodes.push(requestCode);
        if (below != null && resumed) below.stop(); // as a device: the screen below stops once the new one shows
    }

    /** Finishes the top screen and takes it off, as CLEAR_TOP does. */
    private void clear(boolean resumed) {
        stack.peek().get().finish();
        ActivityController<? extends Activity> done = pop(resumed);
        if (resumed) done.stop();
        done.destroy();
    }

    /** Takes the finished top screen off; the screen below gets its result when it started it for one. */
    private ActivityController<? extends Activity> pop(boolean resumed) {
        ActivityController<? extends Activity> done = stack.pop();
        int requestCode = requestCodes.pop();
        ShadowActivity shadow = shadowOf(done.get());
        if (resumed) done.pause();
        if (requestCode >= 0 && !stack.isEmpty()) shadowOf(stack.peek().get()).receiveResult(done.get().getIntent(),
                shadow.getResultCode(), shadow.getResultIntent());
        return done;
    }

    /** Runs the main looper and lets background work answer for about this many seconds. */
    public Host settle(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        // as a device: frames come as the clock moves, so an endless animation does not hold the looper
        ShadowChoreographer.setPaused(true);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // a window shown as that time ran out is laid out at its first frame, before anyone taps it
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            draw();
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** As a device: the screen draws a frame, so what moves on as it draws (a drawer sliding open) does. */
    private void draw() {
        View screen = current() == null ? null : current().getWindow().getDecorView();
        // on a canvas of the screen's size: an empty one clips every view away unless graphics are legacy
        if (screen == null || screen.getWidth() == 0 || screen.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != screen.getWidth() || frame.getHeight() != screen.getHeight())
            frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(frame));
    }

    private void follow() throws Exception {
        Activity top = current();
        if (top != null) {
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                // the same start is also logged for the application: take it once
                Intent logged = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                if (logged != null && logged.filterEquals(next.intent)) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                start(next.intent, next.requestCode);
                return;
            }
        }
        Intent fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (fromApp != null && fromApp.getComponent() != null) {
            start(fromApp, -1);
            return;
        }
        if (top != null && top.isFinishing()) {
            ActivityController<? extends Activity> done = pop(true);
            // restart() runs onStart too; as a device: no resume once finished
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) stack.peek().restart().resume();
            done.stop().destroy();
        }
    }

    /** The user leaves the app (home button) and comes back to it this many seconds later. */
    public Host background(double seconds) throws Exception {
        stack.peek().pause().stop();
        settle(seconds);
        stack.peek().restart().resume();
        return settle(2);
    }

    /** Idles the main looper in short steps until done holds, for at most about five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** One user step: {@code click:TEXT_OR_ID}, {@code type:ID=TEXT}, {@code row:TEXT}, {@code menu:ID}, {@code back} or {@code wait:SECONDS}. */
    public Host step(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        Activity top = current();
        if (step.startsWith("click:")) {
            View view = find(topWindow(top), arg);
            if (view == null) throw new IllegalArgumentException("nothing to click: " + arg);
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // as a device: a disabled view, or one with no width or height on the screen, takes no tap
            if (view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0) view.performClick();
        } else if (step.startsWith("type:")) {
            String id = arg.substring(0, arg.indexOf('='));
            View field = find(topWindow(top), id);
            if (!(field instanceof EditText)) throw new IllegalArgumentException("no field to type in: " + id);
            ((EditText) field).setText(arg.substring(id.length() + 1));
        } else if (step.startsWith("row:")) {
            if (!tapRow(topWindow(top), arg)) throw new IllegalArgumentException("no row showing: " + arg);
        } else if (step.startsWith("menu:")) {
            MenuItem item = new RoboMenuItem(top.getResources().getIdentifier(arg, "id", top.getPackageName()));
            top.onOptionsItemSelected(item);
        } else if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) dialog.onBackPressed();
            else top.onBackPressed();
        } else if (!step.startsWith("wait:")) {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        return settle(step.startsWith("wait:") ? Double.parseDouble(arg) : 2);
    }

    /** The last dialog still on this screen; a later one may already be closed (a loading dialog). */
    private Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == current()) top = dialog;
        }
        return top;
    }

    private View topWindow(Activity activity) {
        Dialog dialog = topDialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return activity.getWindow().getDecorView();
    }

    /** Taps the row of a list (ListView, GridView, a spinner's list) that shows this text, as a finger does. */
    private static boolean tapRow(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) == null) continue;
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View find(View view, String key) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view.getId() > 0 && key.equals(entryName(view))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The screen as a user sees it: the activity, a dialog on top, visible texts and lists. */
    public String describe() {
        Activity top = current();
        StringBuilder out = new StringBuilder("screen: ").append(top == null ? "none" : top.getClass().getName()).append('\n');
        if (top == null) return out.toString();
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
            out.append("under it:\n");
        }
        texts(top.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.append("  [list ").append(entryName(view)).append(": ")
                    .append(((RecyclerView) view).getAdapter().getItemCount()).append(" items]\n");
        } else if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
            out.append("  [list ").append(entryName(view)).append(": ")
                    .append(((AbsListView) view).getAdapter().getCount()).append(" items]\n");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
