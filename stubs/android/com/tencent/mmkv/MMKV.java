// Stand-in for Tencent MMKV (com.tencent:mmkv), which can't be had here: its AAR holds only
// Android-ABI native code. Only the member the app calls is offered.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /** Sets up MMKV's root directory, "mmkv" under the app's files dir, and returns its path. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IllegalStateException("cannot create " + root);
        }
        return root.getAbsolutePath();
    }
}
