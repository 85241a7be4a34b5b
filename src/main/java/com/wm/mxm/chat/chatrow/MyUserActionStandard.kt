/*
 * Logs video player user actions to the USER_EVENT tag and does nothing else, so playback does not
 * depend on it. The player calls onEvent with an action type, the video url, the screen mode and
 * extra objects. Each known type produces one info line naming the action, then the first extra as
 * the title, then the url and the screen value.
 */
package com.wm.mxm.chat.chatrow

import android.util.Log
import fm.jiecao.jcvideoplayer_lib.JCUserAction
import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard

class MyUserActionStandard : JCUserActionStandard {
    /**
     * objects is a vararg of extras whose first element, when present, is logged as the title; url
     * is non-null in Kotlin, so a null url passed from Java fails the generated parameter check
     * before anything is logged.
     */
    override fun onEvent(
        type: Int,
        url: String,
        screen: Int,
        vararg objects: Any?
    ) {
        // Each listed constant maps to one Log.i call; any type not listed reaches the else
        // branch, which logs only the word unknow and discards url, screen and objects.
        when (type) {
            // The isNotEmpty guard avoids an index exception when no extras are passed and prints
            // an empty title instead; a null first element is printed as null by string
            // concatenation.
            JCUserAction.ON_CLICK_START_ICON -> Log.i(
                "USER_EVENT", "ON_CLICK_START_ICON" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_CLICK_START_ERROR -> Log.i(
                "USER_EVENT", "ON_CLICK_START_ERROR" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_CLICK_START_AUTO_COMPLETE -> Log.i(
                "USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            // Every message has one shape, e.g. a pause with title A, url u and screen 0 logs
            // ON_CLICK_PAUSE title is : A url is : u screen is : 0.
            JCUserAction.ON_CLICK_PAUSE -> Log.i(
                "USER_EVENT", "ON_CLICK_PAUSE" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_CLICK_RESUME -> Log.i(
                "USER_EVENT", "ON_CLICK_RESUME" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_SEEK_POSITION -> Log.i(
                "USER_EVENT", "ON_SEEK_POSITION" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_AUTO_COMPLETE -> Log.i(
                "USER_EVENT", "ON_AUTO_COMPLETE" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_ENTER_FULLSCREEN -> Log.i(
                "USER_EVENT", "ON_ENTER_FULLSCREEN" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_QUIT_FULLSCREEN -> Log.i(
                "USER_EVENT", "ON_QUIT_FULLSCREEN" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_ENTER_TINYSCREEN -> Log.i(
                "USER_EVENT", "ON_ENTER_TINYSCREEN" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_QUIT_TINYSCREEN -> Log.i(
                "USER_EVENT", "ON_QUIT_TINYSCREEN" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            // Only objects[0] is logged, so any further extras the player passes for seek events
            // are not written out.
            JCUserAction.ON_TOUCH_SCREEN_SEEK_VOLUME -> Log.i(
                "USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserAction.ON_TOUCH_SCREEN_SEEK_POSITION -> Log.i(
                "USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            // These two constants come from JCUserActionStandard, the interface this class
            // implements, while the earlier ones come from JCUserAction.
            JCUserActionStandard.ON_CLICK_START_THUMB -> Log.i(
                "USER_EVENT", "ON_CLICK_START_THUMB" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            JCUserActionStandard.ON_CLICK_BLANK -> Log.i(
                "USER_EVENT", "ON_CLICK_BLANK" + " title is : "
                        + (if (objects.isNotEmpty()) objects[0] else "")
                        + " url is : " + url
                        + " screen is : " + screen
            )

            else -> Log.i("USER_EVENT", "unknow")
        }
    }
}
