/*
 * Shows the privacy text in a dialog: onCreateDialog builds an AlertDialog around the
 * dialog_privacy_permit layout with a title and a close button, and onStart, which runs once the
 * dialog exists, fills tv_content with the whole privacy.txt asset.
 */
package com.wm.mxm.login

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.wm.mxm.R

class PrivacyPermitDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no host activity there is nothing to build on, so this throws instead of returning
        // null.
        return activity?.let {
            val builder = AlertDialog.Builder(it, R.style.MyPrivacyDialogTheme)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater;
            builder.setView(inflater.inflate(R.layout.dialog_privacy_permit, null))
            builder.setTitle(R.string.privacy_title)
            // A null listener leaves the button to simply dismiss the dialog.
            builder.setNeutralButton(R.string.close, null)
            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
        // use closes the reader even when reading throws.
        val text = requireActivity().assets.open("privacy.txt").bufferedReader().use {
            it.readText()
        }
        tvContent.text = text

    }
}
