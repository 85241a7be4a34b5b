package com.tp.common.viewmodel;

import java.io.Serializable;

/**
 * The answer to a file upload.
 */
public class FileResponseBean implements Serializable {
}
