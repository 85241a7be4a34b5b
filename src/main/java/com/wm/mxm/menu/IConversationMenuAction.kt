/*
 * Contract for conversation menu entries, loaded as ARouter providers: execute starts the action
 * with a request code, and resolveRespData handles the Intent that comes back.
 */
package com.wm.mxm.menu

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.wm.mxm.chat.adapter.ConversationAdapter

interface IConversationMenuAction : IProvider {
    /**
     * 菜单对应的action
     */
    fun execute(context: Activity, code: Int)

    /**
     * 处理返回结果
     */
    fun resolveRespData(data: Intent?, adapter: ConversationAdapter, activity: FragmentActivity)
}
