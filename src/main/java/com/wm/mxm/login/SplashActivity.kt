/*
 * Shows a splash screen for one second and then routes onward. init reads the first-use flag and
 * posts runnable on a Handler; runnable opens the next screen, clears the flag and finishes;
 * onDestroyEvent removes a still pending runnable. First use goes to GuideActivity, a stored user
 * to ConversationActivity, and anyone else to LoginActivity.
 */
package com.wm.mxm.login

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.databinding.ViewDataBinding
import com.base.appfragment.utils.SharedPreferencesUtils
import com.tp.common.base.BaseActivity
import com.tp.common.data.UserInfo
import com.wm.mxm.R
import com.wm.mxm.chat.ConversationActivity

class SplashActivity : BaseActivity() {
    // Finish when relaunched from the launcher while the task already exists
    override fun quickStart(): Boolean {
        if (!isTaskRoot) {
            val action = intent.action
            // Any other intent reaching a non-root instance still shows the splash.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action, ignoreCase = false)) {
                finish()
                return true
            }

        }

        return false
    }

    /**是否第一次使用*/
    private var isFirstUse: Boolean = false
    override fun onClickEvent(v: View?) {}

    override fun init(viewDataBinding: ViewDataBinding?) {
        fullScreen(this)
        // Defaults to true, so with no stored key the launch counts as first use.
        isFirstUse = SharedPreferencesUtils.getBoolean(mContext, "isFirstUse", true)
        // Handler() binds to the looper of the thread that calls init.
        mHandler = Handler()
        mHandler!!.postDelayed(runnable, 1000)
    }

    private var mHandler: Handler? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_splash;
    }

    override fun onDestroyEvent() {
        super.onDestroyEvent()
        // Leaving within the second routes nowhere.
        mHandler?.removeCallbacks(runnable)
    }

    var runnable: Runnable = Runnable {
        if (isFirstUse) {//第一次使用
            startActivity(Intent(mContext, GuideActivity::class.java))
        } else {
            // Login is chosen only when getUserBean returns null.
            if (UserInfo.getUserBean() == null) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            } else {
                startActivity(Intent(mContext, ConversationActivity::class.java))
            }
        }
        // Cleared whichever screen was opened, so later launches skip the guide; if the activity
        // is destroyed first, the flag stays and the guide shows next time.
        SharedPreferencesUtils.setBoolean(mContext, "isFirstUse", false)//把key改为false，已经不是第一次使用了
        finish()
    }


}
