/*
 * Shows the app's about screen with the version name, an upgrade check, the privacy text and a
 * feedback mail, and hides a setting for the backend address behind repeated taps on the logo.
 * Logo taps go to nineClick, which counts them in clickNum and lastClickTime and opens
 * showInputDia on the ninth. An accepted address replaces BaseServiceConstant.BASE_MOBILE_API and
 * is also saved in shared preferences under BASE_MOBILE_API_KEY.
 */
package com.wm.mxm.mine.setting.about

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.databinding.ViewDataBinding
import com.base.appfragment.base.BaseServiceConstant
import com.base.appfragment.utils.AppInfo
import com.base.appfragment.utils.SharedPreferencesUtils
import com.base.appfragment.utils.ToastUtils
import com.base.appfragment.utils.dialog.InputAlertDialog
import com.tencent.bugly.beta.Beta
import com.tp.common.activity.WebViewActivity
import com.tp.common.base.BaseActivity
import com.wm.mxm.R
import com.wm.mxm.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity() {
    lateinit var binding: ActivityAboutBinding

    override fun onClickEvent(v: View?) {
        when(v!!.id){
            R.id.btn_update->{
                Beta.checkUpgrade()
            }
            R.id.tv_logo->{
                nineClick()
            }
            R.id.tv_privacy->{
                // Opens the bundled privacy text from the assets folder in WebViewActivity,
                // passing the address and the page title as extras.
                startActivity(Intent(mContext, WebViewActivity::class.java)
                    .putExtra("startUrl", "file:////android_asset/privacy.txt")
                    .putExtra("title", "用户协议及隐私条款"))
            }
            R.id.tv_contact->{
                // ACTION_SENDTO with a mailto address offers only mail apps, with the subject and
                // a prompt body filled in.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data=Uri.parse("mailto:feedback@mail.example")
                startActivity(intent.putExtra(Intent.EXTRA_SUBJECT, "沐小木亲子 APP 反馈意见")
                    .putExtra(Intent.EXTRA_TEXT, "请在这里撰写您的意见或建议..."))
            }
        }
    }

    private var CLICK_NUM = 9
    private var clickNum = 0
    private var lastClickTime: Long = 0L //连击时候需要使用
    private var CLICK_INTERVER_TIME = 5000  //连击的间隔时间
    /**
     * Needs nine taps, each within CLICK_INTERVER_TIME (5000 ms) of the previous one. A late tap
     * sets the count to 1 and clears lastClickTime, so the next tap counts as 2 whatever its
     * timing. Reaching nine resets both fields before the dialog opens.
     */
    fun nineClick() {
        val currentTime = SystemClock.uptimeMillis()

        if (currentTime - lastClickTime > CLICK_INTERVER_TIME && lastClickTime.toInt() != 0) {
            clickNum = 1
            lastClickTime = 0
            return
        }
        lastClickTime = currentTime
        clickNum++
        if (clickNum == CLICK_NUM) {
            clickNum = 0
            lastClickTime = 0            //触发连击事件
            showInputDia()
        }
    }
    private fun showInputDia() {
        val dialog = InputAlertDialog(this).builder()
        dialog.setTitle("请输入后台url，测试使用，http://开头")
        dialog.setCancelable(false)
        dialog.setNegativeButton(View.OnClickListener { })
        dialog.setPositiveButton(object : InputAlertDialog.PositiveButtonListener{
            override fun onPositiveButtonClick(s: String?) {
                // Any text starting with http is accepted, so https passes too; other text shows a
                // toast and opens the dialog again.
                if (!s!!.startsWith("http")) {
                    ToastUtils.getInstance().showShort("请按规范输入")
                    showInputDia()
                } else {
                    BaseServiceConstant.BASE_MOBILE_API = s
                    SharedPreferencesUtils.setString(mContext, BaseServiceConstant.BASE_MOBILE_API_KEY, s)
                    ToastUtils.getInstance().showShort("设置成功")
                }
            }
        })
        dialog.show()
    }
    override fun init(viewDataBinding: ViewDataBinding?) {
        binding = viewDataBinding as ActivityAboutBinding
        setTitle("关于沐小木")
        binding.tvVersionName.text = "version " + AppInfo.getAppVersionName(mContext)
    }

    override fun getLayoutId() = R.layout.activity_about
}
