/*
 * Callback that reports the index of the image shown after a switch.
 */
package com.velderen.soft.vlearn.ui.image.listener;

public interface ImageSwitchListener {
    void onImageSwitch(int currentPosition);
}
