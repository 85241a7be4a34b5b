/*
 * Holds an expert list reply, where responseData is the page of experts or null.
 */
package com.wm.mxm.mine.help

class SpeciListBean {
    var responseData: List<SpeciItemBean>? = null
}
