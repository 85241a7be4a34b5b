package com.wm.mxm.chat.bean

/**
 * The form's limits and defaults: min/max bound a number, date, month or time; minlength and
 * maxlength bound text length or the number of options chosen (maxlength 1 is single choice).
 */
class FormBodyBean {
    var value: String? = null
    var placeholder: String? = null
    var min: String? = null
    var max: String? = null
    var minlength: Int? = null
    var maxlength: Int? = null
    var jointext: String? = null
    var options: List<FormBodyOptionsBean>? = null
}
