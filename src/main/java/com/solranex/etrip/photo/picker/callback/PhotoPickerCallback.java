package com.solranex.etrip.photo.picker.callback;

/**
 * Listener slot of the photo grid adapters (PhotoAdapter.setPickerCallback,
 * PhotoGridAdapter.setListener). The adapters only hold it; picks travel through
 * ImageSelection.selectedNames.
 */
public interface PhotoPickerCallback {
}
