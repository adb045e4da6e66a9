package com.solranex.etrip.model;

/**
 * 相册中选中的一张图片（ImageSelection.selectedImages 的元素）
 */
public class ImageItem {
}
