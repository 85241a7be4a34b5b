/*
 * Stand-in for the phone: does what the host (Android) does for the app under Robolectric, and
 * nothing the app does itself. It points the app at the server stand-in through the app's own
 * server-address setting (as the About screen's address dialog does), starts activities the app
 * asks for, finishes the ones the app finishes, lets the clock run, delivers taps, swipes and
 * typing, hands the app WeChat's sign-in answer as WeChat would (WeChat itself is absent), and
 * plays the device's media decoder by reading a WAV file's length from the server.
 */
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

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
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        for (int i = 0; i < stack.size() && singleTask(intent); i++) {
            if (stack.get(i).get().getClass() == type) {
                // A singleTask activity already open comes to the front: the ones above it finish.
                for (boolean resumed = true; stack.size() > i + 1; resumed = false) {
                    ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                    above.get().finish();
                    if (resumed) {
                        above.pause().stop();
                    }
                    above.destroy();
                }
                top().newIntent(intent).restart().start().resume();
                return current();
            }
        }
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
        if (echo) {
            System.out.println(screen());
        }
        return controller.get();
    }

    private static boolean singleTask(Intent intent) {
        try {
            return app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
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

    /** The current screen's topmost showing dialog, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (shown.get(i).isShowing() && context == current()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The topmost window of the current screen: its showing dialog's, else its own. */
    public View root() {
        Dialog dialog = dialog();
        return (dialog != null ? dialog.getWindow() : current().getWindow()).getDecorView();
    }

    /** The shown view with this id name (in any package) or with this exact text, in the topmost window. */
    public View find(String idOrText) {
        View view = current() == null ? null : find(root(), idOrText);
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

    /** A tap: the view, else the nearest ancestor that takes the click; none when that one is not enabled. */
    public void tap(String idOrText) {
        View view = find(idOrText);
        while (view.isEnabled() && !view.performClick() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        run(100);
    }

    /** A finger drawn leftwards across the view (to the next page of a pager), then the frames that settle it. */
    public void swipe(String id) {
        View view = find(id);
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 10L, action, view.getWidth() * (0.8f - i * 0.12f), y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
        run(100);
    }

    /** WeChat's answer to the app's SendAuth request, sent to the app's callback activity as WeChat sends it. */
    public void wechat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        args.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        MMessageActV2.send(app(), args);
        run(100);
    }

    /** A long finger drag down over the view (ten screen heights in small moves): scrolls it to its top, then pulls. */
    public void pull(String id) {
        View view = find(id);
        float x = view.getWidth() / 2f, y = 1, end = y + 10 * view.getResources().getDisplayMetrics().heightPixels;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float at = y + 20; at <= end; at += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, at, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, end, 0));
        run(100);
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        run(100);
    }

    /** The back key: closes the current screen's dialog first, as Android does. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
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
        Dialog dialog = dialog();
        if (dialog != null) {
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

    /** The system's permission dialog, answered "allow": grants what the current activity last asked for. */
    public void allow() {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        run(100);
    }

    /**
     * The camera or the album answering the picture request the current activity started: a photo
     * of one colour (JPEG), written by the camera to the request's EXTRA_OUTPUT, or handed by the
     * album as a content Uri of its media store.
     */
    public void pickPicture(int rgb) {
        Activity activity = current();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        Intent data = new Intent();
        try {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", jpeg);
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) { // the app's FileProvider Uri: the camera writes the file it stands for
                Object paths = ReflectionHelpers.callStaticMethod(FileProvider.class, "getPathStrategy",
                        ClassParameter.from(Context.class, app()), ClassParameter.from(String.class, output.getAuthority()));
                File file = ReflectionHelpers.callInstanceMethod(paths, "getFileForUri", ClassParameter.from(Uri.class, output));
                Files.write(file.toPath(), jpeg.toByteArray());
            } else {
                data.setData(Uri.parse("content://media/external/images/media/" + SystemClock.uptimeMillis()));
                shadowOf(app().getContentResolver()).registerInputStream(data.getData(), new ByteArrayInputStream(jpeg.toByteArray()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        run(100);
    }
}
