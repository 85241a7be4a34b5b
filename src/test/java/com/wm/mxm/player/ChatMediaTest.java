/*
 * Tests the conversation screen's voice, image and video rows against the test server. Each test
 * calls openConversationAt with its own phone number, which signs in, moves the account's chat
 * flow forward and then starts the app from the splash screen. walkTo moves the flow forward
 * through the HTTP API rather than the UI. It uses whatever token is current when it runs, so it
 * must come after signIn. Once the wanted row is on screen, each test drives it with taps and
 * checks icons, seek-bar progress, time texts, activities and player state.
 */
package com.wm.mxm.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.utils.SharedPreferencesUtils;
import com.base.appfragment.utils.choosepic.ImageBrowserActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wm.mxm.AppTest;
import com.wm.mxm.R;
import com.wm.mxm.chat.ConversationActivity;
import com.wm.mxm.login.SplashActivity;

import org.junit.Test;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import stub.host.Device;

/** Jobs 16 and 17: the voice, image and video rows of the conversation, opened from the launcher. */
public class ChatMediaTest extends AppTest {

    /** Answers the flow through the server's API until the newest record has an output of this type. */
    private static void walkTo(String type) {
        // The loop's only exit is the return below. Each round either finds the wanted output type
        // on the newest record or answers that record's form and asks again.
        while (true) {
            // With pageSize=1 and descending order, the page should hold just the newest record,
            // so the last element is index 0.
            JsonArray page = call("GET", "chatflow/default?pageSize=1&pageOrder=desc", null, BaseServiceConstant.token).getAsJsonArray("responseData");
            JsonObject rec = page.get(page.size() - 1).getAsJsonObject();
            for (JsonElement output : rec.getAsJsonArray("output")) {
                if (output.getAsJsonObject().get("type").getAsString().equals(type)) {
                    return;
                }
            }
            // The answer is picked by the form's type and kept as a JSON literal, because it is
            // pasted unquoted into the PUT body below.
            JsonObject form = rec.getAsJsonObject("form");
            JsonObject body = form.getAsJsonObject("body");
            String value;
            switch (form.get("type").getAsString()) {
                // JsonElement.toString gives JSON text, so a numeric min of 1 becomes the bare
                // literal 1. A select option whose value is the string "a" would come out as "a"
                // with its quotes.
                case "number": value = body.get("min").toString(); break;
                case "tel": value = "\"13800000000\""; break;
                case "date": value = "\"2020-01-01\""; break;
                case "month": value = "\"2020-01\""; break;
                case "time": value = "\"21:00\""; break;
                case "select": value = body.getAsJsonArray("options").get(0).getAsJsonObject().get("value").toString(); break;
                default: value = "\"好\"";
            }
            // The record's id from the page names the record being answered. The submit trigger
            // sends the chosen value, and the next round then reads whatever record the server
            // puts next.
            call("PUT", "chatflow/default/" + rec.get("id").getAsString(), "{\"value\":" + value + ",\"text\":\"答\",\"trigger\":\"submit\"}", BaseServiceConstant.token);
        }
    }

    private void openConversationAt(String type, String phone, String shownView) {
        // Stored before the launch below, so the splash screen already reads false when it starts.
        SharedPreferencesUtils.setBoolean(Device.app(), "isFirstUse", false);
        signIn(phone);
        walkTo(type);
        device.launch(SplashActivity.class);
        // The test can only go on once the splash screen has handed over to ConversationActivity;
        // any other screen leaves this wait unmet.
        device.runUntil(() -> device.current() instanceof ConversationActivity);
        device.run(1000);
        device.runUntil(() -> shows(shownView)); // the history answer may come late on a busy machine
    }

    /**
     * Gives the drawable resource id that Robolectric recorded for the view's drawable, so tests
     * can compare it with R.drawable ids. A view that is not an ImageView makes the cast throw.
     */
    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Shows a downloaded picture, not the placeholder. */
    private static boolean loaded(ImageView view) {
        // Both checks are needed: a placeholder loaded from a resource can itself be a
        // BitmapDrawable, so the type alone would not prove a download.
        return view.getDrawable() instanceof BitmapDrawable && icon(view) != R.drawable.ic_empty_pic;
    }

    @Test
    public void voicePlaysPausesResumesAndEnds() {
        // Waits for iv_play, the voice row's button. Its audio lasts 3 s, as the "/00:03" texts
        // below show.
        openConversationAt("voice", "13900000161", "iv_play");
        // Progress advances on the real clock from here on, with one seek-bar step per played
        // second, as 1 pairs with "00:01" below.
        device.realTime = true;
        View play = device.find("iv_play");
        SeekBar bar = (SeekBar) device.find("seekBar");
        TextView time = (TextView) device.find("tv_record_time");
        device.tap("iv_play");
        device.runUntil(() -> bar.getProgress() == 1);
        assertEquals("00:01/00:03", time.getText().toString());
        assertEquals(R.drawable.voice_stop, icon(play));

        // A second tap pauses playback. After 1200 ms the time still reads 00:01, so the position
        // is held rather than reset.
        device.tap("iv_play");
        assertEquals(R.drawable.voice_play, icon(play));
        device.run(1200);
        assertEquals("00:01/00:03", time.getText().toString());

        // A third tap resumes from 1 s. The run then goes on to the end, where the icon, the time
        // text and the bar all return to their starting values.
        device.tap("iv_play");
        assertEquals(R.drawable.voice_stop, icon(play));
        device.runUntil(() -> bar.getProgress() == 2);
        assertEquals("00:02/00:03", time.getText().toString());
        device.runUntil(() -> icon(play) == R.drawable.voice_play);
        assertEquals("00:00/00:03", time.getText().toString());
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void answeredRecordAutoplaysItsAudio() {
        // Starts at the video record, whose input box is answered through the UI this time. The
        // waits below expect the next record to be on screen and its 5 s audio to start without
        // any tap.
        openConversationAt("video", "13900000162", "edt_input");
        device.type("edt_input", "很有帮助");
        device.tap("btn_submit");
        device.runUntil(() -> device.screen().contains("放松一下") && ((TextView) device.find("tv_record_time")).getText().toString().endsWith("/00:05"));
        View play = device.find("iv_play");
        // The stop icon right after the wait shows that playback began without a tap. The
        // following wait then needs it to reach the end.
        assertEquals(R.drawable.voice_stop, icon(play));
        device.runUntil(() -> icon(play) == R.drawable.voice_play);
    }

    @Test
    public void imageRowLoadsAndOpensTheBrowserOnIt() {
        openConversationAt("image", "13900000171", "img_pic");
        ImageView pic = (ImageView) device.find("img_pic");
        // The image downloads asynchronously, so the tap waits until loaded confirms a real
        // bitmap.
        device.runUntil(() -> loaded(pic));
        device.tap("img_pic");
        // Checked right after the tap with no run in between, so the browser must open
        // synchronously on the tap.
        assertTrue(device.current() instanceof ImageBrowserActivity);
        // The browser receives the full URL, the server's base URL joined to the media path, as
        // the first entry of its picsList extra.
        assertEquals(Device.server().baseUrl() + "media/family-thumb.png",
                device.current().getIntent().getStringArrayListExtra("picsList").get(0));
        ImageView big = (ImageView) device.find("ptv_imagebrowser");
        device.runUntil(() -> loaded(big));
        device.back();
        assertTrue(device.current() instanceof ConversationActivity);
    }

    @Test
    public void videoRowPlaysItsUrlAndBackLeavesFullscreenFirst() {
        openConversationAt("video", "13900000172", "jc_video");
        // url is the player's public field. It must hold the full address built from the server's
        // base URL.
        JCVideoPlayerStandard video = (JCVideoPlayerStandard) device.find("jc_video");
        assertEquals(Device.server().baseUrl() + "media/calm-down.mp4", video.url);
        device.runUntil(() -> video.thumbImageView.getDrawable() != null);
        // Clicked directly on the player's own start button rather than through device.tap.
        video.startButton.performClick();
        device.tap("button1"); // the player's prompt on a mobile network: go on
        // Right after the prompt is confirmed, the player is already preparing.
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, video.currentState);

        device.realTime = true; // the player ignores back just after entering fullscreen (real clock)
        video.fullscreenButton.performClick();
        device.run(400);
        // While fullscreen is shown, the current activity holds a view with the player's
        // fullscreen id.
        assertNotNull(device.current().findViewById(JCVideoPlayer.FULLSCREEN_ID));
        // One back press only leaves fullscreen. The activity stays ConversationActivity and the
        // fullscreen view is gone.
        device.back();
        assertTrue(device.current() instanceof ConversationActivity);
        assertNull(device.current().findViewById(JCVideoPlayer.FULLSCREEN_ID));

        device.run(400); // nor does it release videos just after leaving fullscreen
        // After the wait above, a tap on iv_function_list must bring the video back to its normal
        // state.
        device.tap("iv_function_list");
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, video.currentState);
    }
}
