/*
 * Immutable pair from an image compression step: a success flag and the resulting file, both set
 * once in the constructor.
 */
package com.solranex.etrip.model;

import java.io.File;

/**
 * 图片压缩结果：是否成功，压缩后的文件
 */
public class CompressImageResult {

    private boolean success;
    private File file;

    public CompressImageResult(boolean success, File file) {
        this.success = success;
        this.file = file;
    }

    public boolean isSuccess() {
        return success;
    }

    public File getFile() {
        return file;
    }
}
