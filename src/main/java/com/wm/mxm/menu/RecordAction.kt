/*
 * Records audio from the conversation menu and uploads it: execute shows a RecordDialog whose
 * listener receives the finished file path and hands the file to the activity's
 * UploadFileViewModel. resolveRespData does nothing, as the recording arrives through the listener
 * rather than an Intent result.
 */
package com.wm.mxm.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.tp.common.utils.record.listener.RecordingListener
import com.tp.common.viewmodel.UploadFileViewModel
import com.tp.common.widget.RecordDialog
import com.wm.mxm.R
import com.wm.mxm.chat.adapter.ConversationAdapter
import java.io.File

class RecordAction : IConversationMenuAction {

    override fun init(context: Context?) {}

    override fun execute(context: Activity, code: Int) {
        val dialog = RecordDialog(context, R.style.RecorderDialogStyle)
        dialog.setRecordingListener(object : RecordingListener {
            override fun onRecordCompile(path: String) {
                val file = File(path)
                // Throws ClassCastException unless execute received a FragmentActivity; the view
                // model is scoped to that activity.
                val viewModel = ViewModelProviders.of(context as FragmentActivity).get(UploadFileViewModel::class.java)
                viewModel.uploadPicFile(file)
            }
        })
        dialog.show()
    }

    override fun resolveRespData(data: Intent?, adapter: ConversationAdapter, activity: FragmentActivity) {

    }
}
