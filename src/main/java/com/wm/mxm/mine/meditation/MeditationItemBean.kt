package com.wm.mxm.mine.meditation

/**
 * One meditation track of GET meditation. preferred is the user's chosen track (set_preferred);
 * isPlaying is kept on the app side only: the screens and AppApplication flip it around playback.
 * duration (seconds) ends a play early, repeats is how many times it replays.
 */
class MeditationItemBean {
    var id: String? = null
    var title: String? = null
    var cover: String? = null
    var voice: String? = null
    var preferred: Boolean = false
    var isPlaying: Boolean = false
    var duration: Float? = null
    var repeats: Int? = null
}
