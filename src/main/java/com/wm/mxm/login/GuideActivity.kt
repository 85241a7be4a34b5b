/*
 * Shows a full-screen onboarding pager with one image page and one dot per drawable, plus a red
 * indicator that slides along the dots as the user swipes, then routes to login or the
 * conversation screen. init must store the binding before initData runs, because initData adds the
 * dots to llContainer and builds the image list that GuideAdapter reads. A one-shot layout
 * listener measures the dot spacing into mPaintDis, which the scroll callback multiplies to place
 * the indicator. The start button is visible only on the last page.
 */
package com.wm.mxm.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.base.appfragment.utils.UiUtils
import com.tp.common.base.BaseActivity
import com.tp.common.data.UserInfo
import com.wm.mxm.R
import com.wm.mxm.chat.ConversationActivity
import com.wm.mxm.databinding.ActivityGuideBinding

class GuideActivity: BaseActivity() {

    /**
     * Four drawables, so initData builds four pages and four dots.
     */
    private val mImageIds: IntArray = intArrayOf(
        R.drawable.guide1,
        R.drawable.guide2,
        R.drawable.guide3,
        R.drawable.guide4

    )

    /**
     * Pixel distance between adjacent dots; it stays 0 until the first layout pass, so the
     * indicator does not move before then.
     */
    private var mPaintDis: Int = 0

    private var mImageViewList :ArrayList<ImageView>? = null

    private var binding: ActivityGuideBinding? = null

    override fun getLayoutId(): Int {

        return R.layout.activity_guide
    }

    override fun init(viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as ActivityGuideBinding
        //隐藏标题栏
        val window = this.window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // This must run before the adapter is set, because mImageViewList is null until initData
        // fills it and getCount dereferences it with !!.
        initData()

        val adapter = GuideAdapter()

        binding!!.vpGuide.adapter = adapter

        // Dot positions are known only after layout, so the spacing is read in a global layout
        // callback.
        binding!!.ivRed.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                //测量执行完后回到方法，该方法在视图树绘制结束时回调，所以在这个方法中获取宽高一定能拿到
                binding!!.ivRed.viewTreeObserver.removeGlobalOnLayoutListener(this)
                // Difference of the first two dots' left edges, which equals one dot width plus
                // the 16dp margin in pixels; this needs at least two dots.
                mPaintDis = binding!!.llContainer.getChildAt(1).left - binding!!.llContainer.getChildAt(0).left
                println("距离：$mPaintDis")
            }

        })

        binding!!.vpGuide.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // 当页面滚动的时候回调这个方法
                // positionOffset 0-->1

                // 1. 计算小红点移动的距离 ：
                // 间距 * positionOffset + position * 间距

                val leftMargin: Int = (mPaintDis * positionOffset).toInt() + position * mPaintDis

                // 2. 更改小红点的左边距：
                //获得要改变的控件的参数：
/*
这里一定要先获取它的父容器的LayoutParams，因为我们要改变RelativeLayout里红色view的左边距，就要用到
RelativeLayout.LayoutParams，而这个类里面有leftMargin:左边距这个属性，但是和LinearLayout不同的是，
即使我们设置了左边距，也是不会移动的，因为RelativeLayout是相对布局，每个Item的位置是通过规则来确定的，
而不是像LinearLayout适用于的流失布局（按顺序从左到右）。
所以我们就要让它完全靠左，在设置左边距，才能实现自由移动，那么我们在布局文件中把红色的view标签里领先的'layout_alignParentLeft',这个当
父容器   左边靠齐  (就是完全靠左) 这个属性注释掉，那么就相当于没有设置任何规则，这时它就会在最左上角的位置，那么再设置左边距就可以移动了
*/
                val params: RelativeLayout.LayoutParams =
                    binding!!.ivRed.layoutParams as RelativeLayout.LayoutParams
                 params.leftMargin = leftMargin

                //修改参数
                binding!!.ivRed.layoutParams = params
            }

            override fun onPageSelected(position: Int) {
                println("position:$position")
                // With four pages the last index is 3.
                if (position == mImageViewList!!.size-1){
                    binding!!.startBtn.visibility = View.VISIBLE
                }else{
                    binding!!.startBtn.visibility = View.INVISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 当页面状态变化的时候回调这个方法
                println("state:$state")
            }

        })
    }

    override fun onClickEvent(v: View) {
        when(v.id){
            R.id.start_btn-> {
                // With no stored user the button opens login, otherwise it opens the conversation
                // screen directly.
                if (UserInfo.getUserBean() == null){
                    val goMain =
                        Intent(
                            mContext,
                            LoginActivity::class.java
                        )

                    startActivity(goMain)
                }else{
                    val goMain = Intent(
                        mContext,
                        ConversationActivity::class.java
                    )
                    startActivity(goMain)
                }
                // The guide finishes on either path, so Back does not return to it.
                finish()
            }
        }
    }

    protected fun initData() {
        mImageViewList = ArrayList()

        // 初始化引导页的页面
        var i = 0
        val len: Int = mImageIds.size
        while (i < len) {
            val image = ImageView(this)
            image.setBackgroundResource(mImageIds[i])

            mImageViewList!!.add(image)

            // 初始化小圆点
            val point = ImageView(this)
            point.setImageResource(R.drawable.shape_point1)

            val params: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only dots after the first get a 16dp left margin, which sets the spacing later
            // measured into mPaintDis.
            if (i > 0) {
                (params as LinearLayout.LayoutParams).leftMargin = UiUtils.dip2px(mContext, 16)
            }
            point.layoutParams = params

            binding!!.llContainer.addView(point)
            i++
        }
    }

    inner class GuideAdapter : PagerAdapter(){

        override fun getCount(): Int {
            return mImageViewList!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = mImageViewList!!.get(position) // 根据位置得到对应的View

            // The same ImageView instances are reused; destroyItem detaches a page before it can
            // be added again.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

    }
}
