package com.wm.mxm.chat.constant

/**
 * View-type codes for chat rows. Each message kind has a send and a receive value, and 0 marks
 * anything unsupported.
 */
object ConversationConstant {
    /**
     * 不支持
     */
    const val UN_SUPPORT = 0

    /**
     * 我发送的文字
     */
    const val TXT_SEND = 1

    /**
     * 我接收的文字
     */
    const val TXT_RECEIVE = 2

    /**
     * 我发送的 图片
     */
    const val IMAGE_SEND = 3

    /**
     * 我接收的 图片
     */
    const val IMAGE_RECEIVE = 4

    /**
     * 我发送的 语音
     */
    const val VOICE_SEND = 5

    /**
     * 我接收的 语音
     */
    const val VOICE_RECEIVE = 6

    /**
     * 系统公告
     */
    const val BULLETIN = 7

    /**
     * 我发送的 视频
     */
    const val VIDEO_SEND = 8

    /**
     * 我接收的 视频
     */
    const val VIDEO_RECEIVE = 9

    /**
     * 时间相关的类型
     */
    const val TIME_MSg = 10
}
