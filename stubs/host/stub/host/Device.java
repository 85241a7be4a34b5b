/*
 * Stand-in for the phone: does what the host (Android) does for the app under Robolectric, and
 * nothing the app does itself. It points the app at the server stand-in through the app's own
 * server-address setting (as the About screen's address dialog does), starts activities the app
 * asks for, finishes the ones the app finishes, lets the clock run, delivers taps and typing, and
 * plays the device's media decoder by reading a WAV file's length from the server.
 */
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

public class Device {
    private static ApiServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsSeen;
    /** Prints each screen as it opens (the start command). */
    public static boolean echo;
    /**
     * Keeps the app's clock with the real clock, as on a phone, for app code that times itself on a
     * java.util.Timer thread (the voice player's progress); otherwise the clock runs ahead of it.
     */
    public boolean realTime;
    private long lastStep;

    /** The server stand-in, started once per JVM on a free port of 127.0.0.1. */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(Integer.getInteger("stub.port", 0));
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the server's address as the app's server address and lets media play from it. */
    public Device() {
        String url = server().baseUrl();
        SharedPreferencesUtils.setString(app(), BaseServiceConstant.BASE_MOBILE_API_KEY, url);
        BaseServiceConstant.BASE_MOBILE_API = url;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(wavMillis(ReflectionHelpers.getField(source, "dataSource")), 0));
    }

    /** The length of a WAV file (PCM) in milliseconds, as a decoder would report it. */
    private static int wavMillis(String url) {
        try (InputStream in = new URL(url).openStream()) {
            byte[] header = in.readNBytes(44);
            int byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8 | (header[30] & 0xff) << 16 | (header[31] & 0xff) << 24;
            int dataSize = (header[40] & 0xff) | (header[41] & 0xff) << 8 | (header[42] & 0xff) << 16 | (header[43] & 0xff) << 24;
            return (int) (dataSize * 1000L / byteRate);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Starts the app's launcher activity, as a tap on the app's icon does. */
    public Activity launch(Class<? extends Activity> activity) {
        return open(new Intent(app(), activity));
    }

    public Activity open(Intent intent) {
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
        if (echo) {
            System.out.println(screen());
        }
        return controller.get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    /** Runs the app for ms of its clock, giving its background work real time to answer. */
    public void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            step();
        }
    }

    /** Runs the app until the condition holds; fails after 20 s of real time. */
    public void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + screen());
            }
            step();
        }
    }

    private void step() {
        try {
            Thread.sleep(realTime ? Math.max(0, 50 - (System.currentTimeMillis() - lastStep)) : 5);
            lastStep = System.currentTimeMillis();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        follow();
    }

    /** Opens the activities the app started and drops the ones it finished. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && classOf(next) != null) {
                open(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) {
                    controller.pause().stop();
                }
                controller.destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    top().restart().start().resume();
                }
            }
        }
    }

    /** The topmost showing dialog's window, else the current activity's. */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    /** The shown view with this id name (in any package) or with this exact text. */
    public View find(String idOrText) {
        View view = find(root(), idOrText);
        if (view == null) {
            throw new AssertionError("no view '" + idOrText + "' on " + screen());
        }
        return view;
    }

    private static View find(View view, String idOrText) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() > 0 && idOrText.equals(name(view))
                || view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public void tap(String idOrText) {
        View view = find(idOrText);
        if (!view.performClick() && view.getParent() instanceof View) {
            ((View) view.getParent()).performClick();
        }
        run(100);
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        run(100);
    }

    public void back() {
        current().onBackPressed();
        run(100);
    }

    /** The text of the newest toast, or null when none was shown. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity's name and the texts shown on it (and on a dialog over it), plus new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder("[" + (current() == null ? "-" : current().getClass().getSimpleName()) + "]");
        if (current() != null) {
            texts(current().getWindow().getDecorView(), out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\n  dialog:");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                String label = view.getId() > 0 ? name(view) + "=" : "";
                out.append("\n  ").append(label).append(shown.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
