/*
 * Tests the meditation screens, starting from Mine after a sign-in with a phone number of each
 * test's own. openMain signs in, copies the token and waits until the main screen shows the
 * preferred item and the description. icon and bar read iv_play and seek_bar on whichever screen
 * is current, so the same checks work on both the main and the list screens. preferredOnServer
 * uses the copied token to read the preferred flag back from the server's API. Durations asserted
 * below follow the class comment: for example, 6 s played twice gives the 12 s window.
 */
package com.wm.mxm.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.wm.mxm.AppTest;
import com.wm.mxm.R;
import com.wm.mxm.mine.MineActivity;
import com.wm.mxm.mine.meditation.MeditationMainActivity;
import com.wm.mxm.mine.meditation.meditationlist.MeditationListActivity;

import org.junit.Test;

/**
 * Job 28: the meditation screens, opened from Mine, playing through the shared player in
 * AppApplication. The server's tracks: m1 呼吸放松 6 s, played twice (repeats 1, preferred at
 * first); m2 身体扫描 8 s; m3 安睡引导 10 s.
 */
public class MeditationTest extends AppTest {
    /**
     * Null until openMain runs, so preferredOnServer is only usable after openMain.
     */
    private String token;

    private void openMain(String phone) {
        signIn(phone);
        token = com.base.appfragment.base.BaseServiceConstant.token;
        device.launch(MineActivity.class);
        device.tap("tv_meditation");
        // Waiting for a non-empty title and for the description text on screen makes sure both
        // server answers have arrived before any check.
        device.runUntil(() -> device.current() instanceof MeditationMainActivity && text("tv_item_title").length() > 0
                && device.screen().contains("当前常用"));
    }

    private int icon() {
        return shadowOf(((ImageView) device.find("iv_play")).getDrawable()).getCreatedFromResId();
    }

    private SeekBar bar() {
        return (SeekBar) device.find("seek_bar");
    }

    @Test
    public void mainShowsDescriptionAndPreferredItem() {
        openMain("13900000281");
        String screen = device.screen();
        // The description sums the three tracks, 6 + 8 + 10 = 24 s, and names m1 as the one
        // preferred at first.
        assertTrue(screen, screen.contains("冥想练习") && screen.contains("共 3 段引导音频，合计 24 秒。当前常用：呼吸放松。"));
        assertEquals("呼吸放松", text("tv_item_title"));
        // Nothing plays on arrival, so the button shows the play icon.
        assertEquals(R.drawable.voice_play, icon());
    }

    @Test
    public void listGetsTheObjectsAndATapSetsPreferredAndSwitchesPlay() {
        openMain("13900000282");
        device.tap("tv_more");
        MeditationListActivity list = (MeditationListActivity) device.current();
        // hideNavKey: the screen is laid out full screen with the navigation keys hidden.
        assertTrue((list.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        // The list screen's bean holds all three server objects. Its item bean still names m1, the
        // one preferred when the screen opened.
        assertEquals(3, list.meditationListBean.getResponseData().size());
        assertEquals("m1", list.meditationItemBean.getId());
        assertEquals("冥想", text("back"));
        device.find("安睡引导");

        // Each tap on a title switches playback to that track. The time text's total changes to
        // 00:08 and then to 00:10, the second and third tracks' lengths.
        device.tap("身体扫描");
        device.runUntil(() -> text("tv_record_time").equals("00:00/00:08"));
        device.tap("安睡引导");
        device.runUntil(() -> text("tv_record_time").equals("00:00/00:10"));
        assertEquals(R.drawable.voice_stop, icon());
        // The last tapped track has also become the preferred one on the server.
        assertTrue(preferredOnServer("m3"));
        // Each row's playing mark is found through the parent of its title view. Only the row
        // playing now shows its mark.
        View firstMark = ((View) device.find("呼吸放松").getParent()).findViewById(R.id.iv_is_playing);
        View thirdMark = ((View) device.find("安睡引导").getParent()).findViewById(R.id.iv_is_playing);
        assertEquals(View.GONE, firstMark.getVisibility());
        assertEquals(View.VISIBLE, thirdMark.getVisibility());

        // Back on the main screen, the shared player is still playing m3, so the title and the
        // stop icon carry over; the tap then stops it.
        device.back();
        assertEquals("安睡引导", text("tv_item_title"));
        assertEquals(R.drawable.voice_stop, icon());
        device.tap("iv_play");
        assertEquals(R.drawable.voice_play, icon());
    }

    /**
     * Looks only at the first item the server flags as preferred. If m1 is flagged,
     * preferredOnServer("m3") gives false, and with no flagged item it also gives false.
     */
    private boolean preferredOnServer(String id) {
        for (var item : call("GET", "meditation", null, token).getAsJsonArray("responseData")) {
            if (item.getAsJsonObject().get("preferred").getAsBoolean()) {
                return item.getAsJsonObject().get("id").getAsString().equals(id);
            }
        }
        return false;
    }

    @Test
    public void playSeekAndStop() {
        openMain("13900000283");
        device.realTime = true;
        device.tap("iv_play");
        assertEquals(R.drawable.voice_stop, icon());
        device.runUntil(() -> bar().getProgress() == 1);
        assertEquals("00:01/00:06", text("tv_record_time"));

        // Calls the bar's listener in the order a real drag produces: start tracking, set the new
        // progress, then stop tracking. The jump to 4 s shows up as 00:04/00:06.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar()).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar());
        bar().setProgress(4);
        drag.onStopTrackingTouch(bar());
        device.run(500);
        assertEquals("00:04/00:06", text("tv_record_time"));

        // The tap during playback stops rather than pauses: the bar goes back to 0 and stays there
        // for the next 500 ms.
        device.tap("iv_play");
        assertEquals(R.drawable.voice_play, icon());
        assertEquals(0, bar().getProgress());
        device.run(500);
        assertEquals(0, bar().getProgress());
    }

    /** The list screen takes over the bar of a playing track; the repeat and the end still follow. */
    @Test
    public void endOfPlayRepeatsThenResetsTheIcon() {
        openMain("13900000284");
        // Taken before the tap, so the measured time spans the whole play, both rounds included.
        long start = SystemClock.uptimeMillis();
        device.tap("iv_play");
        // The real clock is on only until the first second has played; after that, waiting runs on
        // the simulated clock.
        device.realTime = true;
        device.runUntil(() -> bar().getProgress() == 1);
        device.realTime = false;
        device.tap("tv_more");
        assertEquals(R.drawable.voice_stop, icon());
        device.runUntil(() -> icon() == R.drawable.voice_play);
        long played = SystemClock.uptimeMillis() - start;
        // m1 plays twice at 6 s each, so it ends after 12 s. The 1 s window allows for the waits'
        // steps.
        assertTrue("played " + played + " ms", played >= 12000 && played < 13000);
        // The list screen's bar, now taking over the track, is back at 0 after the end.
        assertEquals(0, bar().getProgress());
        device.back();
        assertEquals(R.drawable.voice_play, icon());
        // After the end, a new play can start again from the main screen. The second tap stops it.
        device.tap("iv_play");
        assertEquals(R.drawable.voice_stop, icon());
        device.tap("iv_play");
    }
}
