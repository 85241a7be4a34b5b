package com.wm.mxm.mine.help

/**
 * One specialist of GET expert: fields are the areas shown as "擅长方向", tags become label chips.
 */
class SpeciItemBean {
    var id: String? = null
    var name: String? = null
    var title: String? = null
    var avatar: String? = null
    var fields: List<String>? = null
    var tags: List<String>? = null
}
