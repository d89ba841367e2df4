package com.belravel.common.android.util;

/**
 * A screen whose image the share popup can save to the device.
 */
public interface ImageSaver {

    void saveImage();
}
