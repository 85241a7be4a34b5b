/*
 * Shows and edits the signed-in user's profile: name, sex, location, birthday, marriage status,
 * head image and the list of children. init binds the user held by UserInfo, registers on the
 * EventBus, subscribes to two view models and asks UserDataViewModel to reload. Any UserBean that
 * comes back from either model is saved to UserInfo, rebound and re-renders the children list. A
 * head image comes from the camera or the album; a permission request is resumed in
 * onRequestPermissionsResult through dialogClickItem, and onActivityResult hands the picture to
 * ScalPicTask with UploadFileViewModel. A FailTipsBean with code 404 starts a WeChat authorization
 * request, and an AuthWXBean arriving on the EventBus is passed to authWeixin.
 */
package com.wm.mxm.mine.userdata

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.annotation.NonNull
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.utils.DateUtils
import com.base.appfragment.utils.ToastUtils
import com.base.appfragment.utils.UriUtils
import com.base.appfragment.utils.choosepic.Bimp
import com.base.appfragment.utils.choosepic.ChoosePhotoManagerImpl
import com.base.appfragment.utils.choosepic.IChoosePhotoManager
import com.base.appfragment.utils.dialog.ActionSheetDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tp.common.adapter.BindingAdapter
import com.tp.common.base.BaseActivity
import com.tp.common.base.BaseConstant
import com.tp.common.base.bean.ChildBean
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.base.bean.UserBean
import com.tp.common.data.UserInfo
import com.tp.common.utils.ScalPicTask
import com.tp.common.viewmodel.FileResponseBean
import com.tp.common.viewmodel.UploadFileViewModel
import com.wm.mxm.R
import com.wm.mxm.chat.bean.AuthWXBean
import com.wm.mxm.databinding.ActivityUserDataBinding
import com.wm.mxm.mine.userdata.child.ChildActivity
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class UserDataActivity : BaseActivity() {

    /**
     * Scoped to this activity by ViewModelProviders. Its liveObservableData carries upload
     * results, and it is also handed to every ScalPicTask as the upload target.
     */
    protected val uploadFileViewModel: UploadFileViewModel by lazy {
        ViewModelProviders.of(this).get(UploadFileViewModel::class.java)
    }

    /**
     * Assigned first thing in init; reading it earlier throws
     * UninitializedPropertyAccessException, and mAdapter depends on it.
     */
    private lateinit var binding: ActivityUserDataBinding

    protected val viewModel: UserDataViewModel by lazy {
        ViewModelProviders.of(this).get(UserDataViewModel::class.java)
    }

    /**
     * Created and registered in init; later used to check whether WeChat is installed and to send
     * the authorization request.
     */
    private lateinit var api: IWXAPI


    /**
     * Remembers which sheet item, 0 for camera or 1 for album, led to a permission request, so
     * that onRequestPermissionsResult can resume the same action.
     */
    private var dialogClickItem: Int = 0
    /**
     * Path of the picture to upload: the camera's output file, the compressed file on Android 10
     * and above, or the first album path below it. onActivityResult reads it for request code 1,
     * so it must be set before the camera starts.
     */
    private var imagePath: String? = null
    /**
     * Set in init and never cleared, which the !! uses rely on.
     */
    private var manager: IChoosePhotoManager? = null

    /**
     * The item click listener indexes this list by adapter position, so it must match the
     * adapter's items; setChildView rebuilds the adapter from it each time it is replaced.
     */
    private var childList: List<ChildBean> = ArrayList<ChildBean>()

    /**
     * Turns a picked date such as 5 March 1990 into "1990-03-05", the same shape
     * DateUtils.parseYYYYMMDDToDate reads back when the picker opens.
     */
    var formatDate = SimpleDateFormat("yyyy-MM-dd")


    /**
     * Lazy because it needs binding.ptrFrame and binding.rvList; its first use is setChildView
     * inside init, after binding has been assigned.
     */
    private val mAdapter by lazy {
        BindingAdapter.newInstance(
            this, binding.ptrFrame, binding.rvList,
            null, mBindViewLayout
        )
    }

    /**
     * Every child row uses child_item_view, whatever the item or position.
     */
    private val mBindViewLayout by lazy {
        BindingAdapter.BindViewLayout<ChildBean> { item, position ->
            R.layout.child_item_view
        }
    }

    /**
     * Request code shared by both permission requests; onRequestPermissionsResult ignores any
     * other code.
     */
    private val CODE_FOR_WRITE_PERMISSION = 1000

    override fun onClickEvent(v: View) {
        when (v.id) {
            R.id.btn_get_wx -> {
                viewModel.syncWixinUserInfo()
            }
            R.id.btn_add_child -> {
                ARouter.getInstance().build("/mine/ChildActivity").navigation()
            }
            R.id.ll_head_imsge -> {
                // Called before the picker opens, ahead of any upload the chosen picture leads to.
                viewModel.makeHeadimgUploadUrl()
                showPicChoiceDialog()
            }
            R.id.tv_birthday -> {
                // The flags show year, month and day and hide hour, minute and second.
                showSetDateDialog(booleanArrayOf(true, true, true, false, false, false))
            }
            R.id.btn_save -> {
                // Copies the form into the stored user bean. Sex and marriage status keep their
                // old values when neither radio button is checked; marriageStatus2 gives 2 and
                // marriageStatus1 gives -1.
                val userBean = UserInfo.getUserBean()
                userBean.userName = binding.etName.text.toString()
                when {
                    binding.sex1.isChecked() -> {
                        userBean.sex = 1
                    }
                    binding.sex2.isChecked() -> {
                        userBean.sex = 2
                    }
                }
                userBean.country = binding.etCountry.text.toString()
                userBean.province = binding.etProvince.text.toString()
                userBean.city = binding.etCity.text.toString()
                userBean.birthday = binding.tvBirthday.text.toString()
                when {
                    binding.marriageStatus2.isChecked() -> {
                        userBean.marriageStatus = 2
                    }
                    binding.marriageStatus1.isChecked() -> {
                        userBean.marriageStatus = -1
                    }
                }
                // The answer comes back through viewModel.liveObservableData as a UserBean or a
                // FailTipsBean and is handled in subscribeToModel.
                viewModel.updateUserInfo(UserInfo.getUserBean())
            }
        }
    }

    override fun onDestroyEvent() {
        super.onDestroyEvent()
        // Pairs with the register call in init, so no bus events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The posted ChildBean itself is not read; any such event reloads the whole user so that the
     * children list is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventBus(childBean: ChildBean) {
        viewModel.getUserInfo()
    }

    override fun init(viewDataBinding: ViewDataBinding) {
        // Must come first: setChildView below touches mAdapter, whose lazy initializer reads
        // binding.
        binding = viewDataBinding as ActivityUserDataBinding
        setTitle("个人资料")
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        api.registerApp("YOUR_WX_APP_ID")
        // Shows the locally stored user at once; the getUserInfo call below replaces it when the
        // server answers.
        binding.userBean = UserInfo.getUserBean()
        childList = UserInfo.getUserBean().children
        setChildView()
        manager = ChoosePhotoManagerImpl()
        // Registered before any request starts, so that no ChildBean or AuthWXBean event arriving
        // afterwards is missed.
        EventBus.getDefault().register(this)
        subscribeToModel()
        viewModel.getUserInfo()
        mAdapter.setItemClickListener(object : BindingAdapter.OnItemClickListener<Any> {
            override fun onItemClick(view: View, item: Any, position: Int) {
                // position comes from the adapter, which setChildView filled from this same
                // childList.
                val bean = childList.get(position)
                startActivity(
                    Intent(
                        mContext,
                        ChildActivity::class.java
                    ).putExtra("childBean", bean)
                )
            }
        })
    }

    /**
     * Rebuilds the rows from childList: clears the adapter, gives each child a label dn and adds
     * the whole list. For example, the first child with sex 1 gets "一孩(男孩）", and a second child
     * with any other sex value gets "二孩(女孩）". An empty list leaves the adapter empty.
     */
    private fun setChildView() {
        mAdapter.clearItems()
        if (childList.size > 0) {
            for (i in 0..childList.size - 1) {
                // The child's index i picks the i-th character of the numeral string.
                val s = "一二三四五六七八九十".get(i).toString() + "孩"
                if (childList.get(i).sex == 1) {
                    childList.get(i).dn = s + "(男孩）"
                } else {
                    childList.get(i).dn = s + "(女孩）"
                }
            }
            mAdapter.addItems(childList)
        }
    }

    private fun subscribeToModel() {
        // A UserBean gets the same handling as in the viewModel observer below; a FileResponseBean
        // means the picture was uploaded.
        uploadFileViewModel.liveObservableData.observe(this, Observer {
            if (it is UserBean) {
                UserInfo.updateLoginBean(mContext, it)
                binding.userBean = UserInfo.getUserBean()
                childList = UserInfo.getUserBean().children
                setChildView()
            } else if (it is FileResponseBean) {
                // The upload went to the head image address (makeHeadimgUploadUrl): reload the user.
                viewModel.getUserInfo()
            }
        })
        viewModel.liveObservableData.observe(this, Observer {
            if (it is UserBean) {
                UserInfo.updateLoginBean(mContext, it)
                binding.userBean = UserInfo.getUserBean()
                childList = UserInfo.getUserBean().children
                setChildView()
            } else if (it is FailTipsBean) {
                // Error code 404 is treated as a request to authorize with WeChat instead of an
                // error to show.
                if (it.errorCode == 404) {
                    if (!api.isWXAppInstalled) {
                        //提醒用户没有安装微信
                        ToastUtils.getInstance().showShort("你的设备没有安装微信，请先下载微信")
                    } else {
                        // Asks WeChat for authorization with the snsapi_userinfo scope.
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        api!!.sendReq(req)
                    }
                } else {
                    // Every other failure just shows the tips text it carries.
                    ToastUtils.getInstance().showShort(it.tips)
                }
            }
        })
    }

    /**
     * Opens a year-month-day picker that starts on the stored birthday, or on today when there is
     * none, and allows dates up to today with no lower bound. The choice is only written into
     * tvBirthday; it reaches the user bean when btn_save is pressed.
     */
    private fun showSetDateDialog(type: BooleanArray) {
        var date: Date
        // no lower bound for the selectable range
        val startDate: Calendar? = null
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        // A null birthday keeps today as the starting selection.
        if ( UserInfo.getUserBean().birthday != null) {
            date = DateUtils.parseYYYYMMDDToDate(UserInfo.getUserBean().birthday)
            selectedDate.setTime(date)
        }
        //时间选择器
        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->//选中事件回调
                val s = formatDate.format(date)
                // Only the text field changes here, so cancelling the screen without saving keeps
                // the old birthday.
                binding.tvBirthday.setText(s)
            })
            .setCancelText("取消")
            .setSubmitText("确定")
            .setType(type)
            .setTitleText(getString(R.string.select_date))
            .setOutSideCancelable(true)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false) //Whether the unit labels are shown only on the center item
            .isDialog(false) //Whether to display in dialog mode
            .build()
        pvTime.show()
    }

    /**
     * Action sheet with camera and album items. Each checks its permission first and, if it is
     * missing, requests it, records the item in dialogClickItem and returns; the action then
     * resumes in onRequestPermissionsResult.
     */
    fun showPicChoiceDialog() {
        val dialog = ActionSheetDialog(this)
            .builder().setCancelable(false).setCanceledOnTouchOutside(true)
            .addSheetItem(
                "拍照", ActionSheetDialog.SheetItemColor.C2,
                ActionSheetDialog.OnSheetItemClickListener label@{

                    //检测运行时权限
                    val hasWritePermission =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Only CAMERA is checked here, but the request below asks for both
                            // storage and camera.
                            checkSelfPermission(Manifest.permission.CAMERA)
                        } else {
                            PackageManager.PERMISSION_GRANTED
                        }
                    if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {    //没有权限的时候
                        //系统会弹出权限许可对话框
                        dialogClickItem = 0
                        ActivityCompat.requestPermissions(
                            mContext as Activity,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ), CODE_FOR_WRITE_PERMISSION
                        )
                        // Stops here; the camera is started from onRequestPermissionsResult once
                        // the user answers.
                        return@label
                    }

                    val intent =
                        Intent()
                    // 指定开启系统相机的Action
                    intent.action =
                        MediaStore.ACTION_IMAGE_CAPTURE
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    //根据时间戳生成的图片名称
                    imagePath = BaseConstant.getAppPath() + System.currentTimeMillis() + ".jpg"
                    val file = File(imagePath)
                    // Removes any file already at that path, so the camera writes into an empty
                    // file.
                    if (file.exists()) {
                        file.delete()
                    }
                    // With EXTRA_OUTPUT set, the camera writes the full picture to this file, and
                    // onActivityResult reads it back through imagePath, not through the returned
                    // intent.
                    intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        UriUtils.getUriForFile(
                            mContext,
                            file
                        )
                    )
                    // Request code 1 selects the camera branch in onActivityResult.
                    startActivityForResult(intent, 1)
                })
        dialog.addSheetItem("相册",
            ActionSheetDialog.SheetItemColor.C2, ActionSheetDialog.OnSheetItemClickListener label@{
                //检测运行时权限
                val hasWritePermission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    } else {
                        PackageManager.PERMISSION_GRANTED
                    }
                if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {    //没有权限的时候
                    //系统会弹出权限许可对话框
                    dialogClickItem = 1
                    ActivityCompat.requestPermissions(
                        mContext as Activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        CODE_FOR_WRITE_PERMISSION
                    )
                    return@label
                }
                // Limits picking to one picture and empties earlier picks, so that Bimp.getPaths()
                // holds only this selection when onActivityResult reads it.
                Bimp.setMax(1)
                Bimp.clear()
                // onActivityResult handles request code 3 as the album result.
                manager!!.performFileSearch(mContext as Activity?, 3, 1)
            })
        dialog.show()
    }

    /**
     * 监听权限申请结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        @NonNull grantResults: IntArray
    ) {
        // This acts only when the first requested permission, WRITE_EXTERNAL_STORAGE, was granted.
        // dialogClickItem then chooses whether to resume the camera (0), which also needs CAMERA
        // granted, or the album (1) action.
        if ((requestCode == CODE_FOR_WRITE_PERMISSION) && permissions.isNotEmpty() && grantResults.isNotEmpty() && (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            //用户同意使用write
            when (dialogClickItem) {
                // The camera resumes only when every requested permission, CAMERA included, was
                // granted; otherwise nothing happens.
                0 ->
                    if (dialogClickItem == 0 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                        val intent =
                            Intent()
                        // 指定开启系统相机的Action
                        intent.action =
                            MediaStore.ACTION_IMAGE_CAPTURE
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        //根据时间戳生成的图片名称
                        imagePath =
                            BaseConstant.getAppPath() + System.currentTimeMillis() + ".jpg"
                        val file = File(imagePath)
                        if (file.exists()) {
                            file.delete()
                        }
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            UriUtils.getUriForFile(mContext, file)
                        )
                        startActivityForResult(intent, 1)
                    }
                // The album needs only the storage permission already checked above.
                1 -> {
                    Bimp.setMax(1)
                    Bimp.clear()
                    manager!!.performFileSearch(mContext as Activity?, 3, 1)
                }
            }
        }
    }

    /**
     * When the picture cannot be read or saved, the error is logged and shown. imagePath keeps its
     * previous value and nothing is uploaded.
     */
    private fun compress(uri: Uri, manager: IChoosePhotoManager) {
        // Decodes the picked Uri into a bitmap, saves it as a file through the manager, stores
        // that path in imagePath and starts its upload.
        val bitmap: Bitmap
        try {
            bitmap = manager.getBitmapFromUri(this, uri)
            // A null file is turned into an IOException so that it takes the same catch path as a
            // read failure.
            val file = manager.saveBitmapFile(bitmap, this) ?: throw IOException("picture not saved")
            //得到压缩后的照片路径
            imagePath = file.path
            val scalPicTask = ScalPicTask(imagePath, uploadFileViewModel)
            // Runs on the shared AsyncTask pool, so decoding and uploading stay off the main
            // thread.
            scalPicTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.getInstance().showShort(getString(R.string.tp_picture_save_fail))
        }

    }

    /**
     * Starts the upload for a camera or album result; cancelled results and other request codes
     * only reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {  //拍照
            // imagePath was set just before the camera started, so it names the captured file.
            val scalPicTask = ScalPicTask(imagePath, uploadFileViewModel)
            scalPicTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) { // 相册
            // On Android 10 and above the returned Uri is copied to a file by compress; below
            // that, the path collected in Bimp is uploaded directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  //Android 10以上系统处理方式
                //只选取一张图片
                val uri = data!!.data
                if (uri != null && manager != null) {
                    compress(uri, manager!!)
                }
            } else {
                // With no collected path, nothing is uploaded.
                if (Bimp.getPaths().size > 0) {
                    //只选取一张图片
                    imagePath = Bimp.getPaths().get(0)
                    val scalPicTask = ScalPicTask(imagePath, uploadFileViewModel)
                    scalPicTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        }
        // Always called, whatever branch ran above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_data
    }

    /**
     * Passes the code from the bus event to authWeixin; a null code makes the !! throw.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventBus(authWXBean: AuthWXBean) {
        viewModel.authWeixin(authWXBean.code!!)
    }
}
