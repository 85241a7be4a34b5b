/*
 * Holds playback state for one voice record: its icon, time text and seek bar views, a duration,
 * repeat and play counters, two flags, an id and the voice URL.
 */
package com.wm.mxm.chat.bean

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

class PlayRecordBean {
    var ivRecord: ImageView? = null
    var duration: Float? = null
    var repeats: Int? = 0
    var tvRecordTime: TextView? = null
    var seekBar: SeekBar? = null
    var playNum:Int= 0
    var isMakeStop: Boolean = false
    var isSetView: Boolean = false
    var id: String= ""
    var voiceUrl: String= ""
}
