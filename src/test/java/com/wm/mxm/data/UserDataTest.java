/*
 * Checks the user-data screen opened from Settings against the stub server. open signs in,
 * optionally PUTs a profile JSON before the screen loads, and waits for the save button with no
 * loading view. Tests compare the form with the stored profile and read saved edits back through
 * GET userprofile. Others drive the avatar picker through album and camera, refuse the camera
 * permission, and bind WeChat before syncing the profile from it.
 */
package com.wm.mxm.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.tp.common.data.UserInfo;
import com.wm.mxm.mine.setting.SettingActivity;
import com.wm.mxm.mine.userdata.UserDataActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import stub.host.Device;

/** Job 20: user data from Settings: the profile form, the avatar, WeChat sync. */
public class UserDataTest extends DataTest {

    private void open(String phone, String profile) {
        signIn(phone);
        // The profile is stored before the screen opens so the form loads it; passing null skips
        // the PUT.
        if (profile != null) as("PUT", "userprofile", profile);
        device.launch(SettingActivity.class);
        device.tap("tv_user_data");
        device.runUntil(() -> shows("btn_save") && !shows("loading_text"));
    }

    private boolean checked(String id) {
        // Sex and marriage options are read as compound buttons, so the cast fails if an id names
        // another kind of view.
        return ((CompoundButton) device.find(id)).isChecked();
    }

    @Test
    public void formShowsTheProfileAndSavesTheEdits() {
        open("13900000101", "{\"userName\":\"小明妈妈\",\"sex\":2,\"country\":\"中国\",\"city\":\"杭州\",\"birthday\":\"1990-05-01\",\"marriageStatus\":2}");
        assertEquals("小明妈妈", text("et_name"));
        assertEquals("杭州", text("et_city"));
        assertTrue(checked("sex2") && checked("marriage_status2"));
        device.tap("tv_birthday");
        device.tap("确定"); // the picker opens on the stored birthday
        assertEquals("1990-05-01", text("tv_birthday"));

        device.type("et_name", "小明爸爸");
        device.type("et_city", "宁波");
        device.tap("sex1");
        device.tap("marriage_status1");
        device.tap("btn_save");
        // The save is asynchronous, so the test polls the server until the new name arrives before
        // reading the other fields.
        device.runUntil(() -> "小明爸爸".equals(as("GET", "userprofile", null).get("userName").getAsString()));
        JsonObject saved = as("GET", "userprofile", null);
        assertEquals("宁波", saved.get("city").getAsString());
        // country was never edited and must survive the save unchanged.
        assertEquals("中国", saved.get("country").getAsString());
        assertEquals(1, saved.get("sex").getAsInt());
        // After tapping marriage_status1 the stored value is expected as -1, while tapping sex1
        // stores 1.
        assertEquals(-1, saved.get("marriageStatus").getAsInt());
        assertEquals("1990-05-01", saved.get("birthday").getAsString());
        // The local user bean is updated apart from the server, hence its own wait.
        device.runUntil(() -> "小明爸爸".equals(UserInfo.getUserBean().getUserName()));
    }

    @Test
    public void withoutABirthdayThePickerOpensOnToday() {
        open("13900000102", null);
        device.tap("tv_birthday");
        device.tap("确定");
        // Today's date in yyyy-MM-dd, the format the birthday field shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text("tv_birthday"));
        device.tap("btn_save");
        // With no birthday stored, the profile lacks the key until the save lands.
        device.runUntil(() -> as("GET", "userprofile", null).has("birthday"));
        assertEquals(today, as("GET", "userprofile", null).get("birthday").getAsString());
    }

    /** The album's picture, then the camera's, go up to the one-use address; the screen shows the new head. */
    @Test
    public void avatarFromAlbumAndCameraIsUploadedAndShown() throws Exception {
        open("13900000103", null);
        // The head image is the second child of the head row.
        ImageView head = (ImageView) ((ViewGroup) device.find("ll_head_imsge")).getChildAt(1);
        for (String source : new String[]{"相册", "拍照"}) {
            // Each round remembers the current avatar address so it can wait for it to change.
            String before = UserInfo.getUserBean().getHeadimgurl();
            device.tap("ll_head_imsge");
            device.run(1000); // a user's moment to choose, in which the upload address arrives
            device.tap(source);
            // The permission prompt is answered before the picture is handed back.
            device.allow();
            device.pickPicture(0x3366cc);
            device.runUntil(() -> !before.equals(UserInfo.getUserBean().getHeadimgurl()));
            // The new avatar address is fetched and decoded, so the check is on the uploaded image
            // itself.
            BufferedImage uploaded = ImageIO.read(new URL(UserInfo.getUserBean().getHeadimgurl()));
            assertEquals(120, uploaded.getWidth()); // the picked picture, as the device handed it
            // The screen has updated once the image view's bitmap no longer describes the default
            // head drawable.
            device.runUntil(() -> !shadowOf(((BitmapDrawable) head.getDrawable()).getBitmap()).getDescription().contains("ic_user_head"));
        }
    }

    /** Storage allowed but the camera refused in the permission dialog: no camera is opened. */
    @Test
    public void cameraRefusedOpensNoCamera() {
        open("13900000105", null);
        device.tap("ll_head_imsge");
        device.tap("拍照");
        UserDataActivity screen = (UserDataActivity) device.current();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Storage is also granted on the application shadow, matching the granted result passed
        // below.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request the screen made is answered by hand: the results pair granted, then denied,
        // with the requested permissions in order.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Every activity started for a result is drained, and none of them may be the
        // image-capture action.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        }
    }

    /** Not bound: WeChat is asked (absent here: toast); WeChat's answer binds it; the next sync fills the form. */
    @Test
    public void wechatSyncBindsWeChatFirst() {
        open("13900000104", "{\"userName\":\"小明妈妈\"}");
        device.tap("btn_get_wx");
        // With no WeChat app, the first tap only toasts; device.wechat then delivers the answer
        // itself.
        device.runUntil(() -> "你的设备没有安装微信，请先下载微信".equals(Device.toast()));
        device.wechat("wx-sync-104");
        device.runUntil(() -> device.current() instanceof UserDataActivity && !shows("loading_text"));
        // Once the answer is accepted, the auth record must list a weixin entry.
        assertTrue(call("GET", "auth", null, UserInfo.getUserBean().getToken()).toString().contains("weixin:"));
        // Binding alone does not overwrite the form: the stored name stays.
        assertEquals("小明妈妈", text("et_name"));
        device.tap("btn_get_wx");
        // The second sync replaces the name with one carrying the WeChat user prefix.
        device.runUntil(() -> !shows("loading_text") && text("et_name").startsWith("微信用户"));
        assertEquals(UserInfo.getUserBean().getUserName(), text("et_name"));
        assertFalse(UserInfo.getUserBean().getHeadimgurl().isEmpty());
    }
}
