package com.wm.mxm.mine.meditation

/**
 * The meditation introduction of GET meditation/description, shown on MeditationMainActivity.
 */
class DescriptionBean {
    var title: String? = null
    var content: String? = null
    var cover: String? = null
}
