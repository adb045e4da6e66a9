/*
 * Keeps image-selection state in static fields that live for the whole process: three request
 * codes, four lists and a changed flag that any class can read or reset.
 */
package com.solranex.etrip;

import com.solranex.etrip.model.ImageItem;

import java.util.ArrayList;

public class ImageSelection {
    public static final int REQUEST_CODE_HIGH = 255;
    public static final int REQUEST_CODE_MID = 254;
    public static final int REQUEST_CODE_LOW = 253;

    /**
     * These lists are never recreated here, so callers share and mutate the same instances.
     */
    public static ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static ArrayList<String> selectedNames = new ArrayList<>();
    public static ArrayList<String> selectedIds = new ArrayList<>();

    public static boolean changed = false;
}
