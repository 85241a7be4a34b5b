package com.base.appfragment.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies attachments (cached pictures) to where the user keeps them.
 */
public class AttachmentStore {

    /** Copies src to the path dst; returns the bytes copied, or -1 when src is null or the copy fails. */
    public static int copy(File src, String dst) {
        if (src == null || !src.exists()) {
            return -1;
        }
        File dstFile = new File(dst);
        dstFile.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buffer = new byte[8192];
            int total = 0;
            for (int n; (n = in.read(buffer)) != -1; total += n) {
                out.write(buffer, 0, n);
            }
            return total;
        } catch (IOException e) {
            return -1;
        }
    }
}
