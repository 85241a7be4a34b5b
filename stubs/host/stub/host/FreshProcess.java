/*
 * Part of the host stand-in. On a phone each start of the app runs in a new process; under
 * Robolectric one JVM runs many starts, one per test. Before each start this drops what a process
 * would hold in static state of the libraries the app uses (EventBus's default bus, ARouter's init
 * flags and route warehouse, the video player's "mobile network prompt shown" flag), the app's own
 * "SMS countdown running" flags (a countdown's timer does not outlive its test's clock) and the
 * screens the app kept on its own activity stack, so that the app's own onCreate sets them up again.
 */
package stub.host;

import com.base.appfragment.thirdcode.lifecycle.manager.ActivityStackManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            set("de.greenrobot.event.EventBus", "defaultInstance", null);
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            set("fm.jiecao.jcvideoplayer_lib.JCVideoPlayer", "WIFI_TIP_DIALOG_SHOWED", false);
            set("com.wm.mxm.login.LoginActivity", "isTimer", false);
            set("com.wm.mxm.mine.setting.account.telbind.TelBindingActivity", "isTimer", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ActivityStackManager.getManager().finishAllActivity();
    }

    private static void set(String type, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
