/*
 * Shows the bundled privacy.txt asset in a TextView and closes when btnClose is tapped.
 */
package com.wm.mxm.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.wm.mxm.R
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.io.readText

class PrivacyPermitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_permit)

        // 读取并显示协议文本
        val inputStream: InputStream = assets.open("privacy.txt")
        // use closes the reader after readText loads the whole file at once; InputStreamReader
        // decodes it with the platform default charset, UTF-8 on Android.
        BufferedReader(InputStreamReader(inputStream)).use { reader ->
            val contentTextView: TextView = findViewById(R.id.contentTextView)
            contentTextView.text = reader.readText()
        }
    }

    /**
     * Only btnClose is handled, and every other view id is ignored.
     */
    fun onButtonClick(v: View) {
        when (v.id) {
            R.id.btnClose -> {
                finish()
            }
        }
    }
}
