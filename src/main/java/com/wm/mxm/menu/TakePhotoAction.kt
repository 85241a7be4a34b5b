/*
 * Lets the user pick photos and uploads scaled copies: execute opens the picker through the lazily
 * created IChoosePhotoManager, and resolveRespData handles the returned Intent. On Android Q and
 * above, each selected Uri, capped at Bimp.getMax(), is decoded, saved to a file by compress and
 * passed to scalePic; below Q the paths already held by Bimp go straight to scalePic. scalePic
 * starts one ScalPicTask per image with the shared UploadFileViewModel.
 */
package com.wm.mxm.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.base.appfragment.utils.ToastUtils
import com.base.appfragment.utils.choosepic.Bimp
import com.base.appfragment.utils.choosepic.ChoosePhotoManagerImpl
import com.base.appfragment.utils.choosepic.IChoosePhotoManager
import com.tp.common.utils.ScalPicTask
import com.tp.common.viewmodel.UploadFileViewModel
import com.wm.mxm.chat.adapter.ConversationAdapter
import java.io.IOException

class TakePhotoAction : IConversationMenuAction {

    private val manager: IChoosePhotoManager by lazy {
        ChoosePhotoManagerImpl()
    }

    override fun init(context: Context?) {}

    override fun execute(context: Activity, code: Int) {
        // The picker opens only when checkPermission returns true.
        if (manager.checkPermission(context, code))
            manager.performFileSearch(context, code, 9)
    }

    override fun resolveRespData(data: Intent?, adapter: ConversationAdapter, activity: FragmentActivity) {
        val viewModel = ViewModelProviders.of(activity).get(UploadFileViewModel::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val clipData = data!!.clipData
            val uri = data!!.data
            if (clipData != null) {
                val uriCount = clipData!!.itemCount
                // Example: with 7 items and a max of 5, a toast names the limit and only the first
                // 5 Uris are processed.
                val max = Bimp.getMax()
                var realCount: Int = uriCount
                if (uriCount > max) {
                    ToastUtils.getInstance().showShort("最多选择" + max + "张图片")
                    realCount = max
                }
                for (i in 0 until realCount) {
                    val item = clipData.getItemAt(i)
                    val itemUri = item.uri
                    compress(itemUri, manager, activity, viewModel)
                }
            } else if (uri != null) {
                compress(uri, manager, activity, viewModel)
            }
        } else {
            // Below Q the Intent is not read; the images come from Bimp.getPaths().
            if (Bimp.getPaths().size > 0) {
                for (i in 0 until Bimp.getPaths().size) {
                    val imagePath = Bimp.getPaths().get(i)
                    scalePic(viewModel, imagePath)
                }
            }
        }
    }

    private fun compress(uri: Uri, photoManager: IChoosePhotoManager, activity: Activity, uploadFileViewModel: UploadFileViewModel) {
        try {
            val sdPath: String
            val bm = photoManager.getBitmapFromUri(activity, uri)
            val file = photoManager.saveBitmapFile(bm, activity)
            sdPath = file.path
            scalePic(uploadFileViewModel, sdPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    //对其生成压缩文件
    private fun scalePic(uploadFileViewModel: UploadFileViewModel, imagePath: String) {
        // The thread pool executor lets several images be scaled at once, instead of one after
        // another as with plain execute.
        ScalPicTask(imagePath, uploadFileViewModel).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
