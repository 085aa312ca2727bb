/*
 * Callback for asking an implementer to enter or leave full-screen display.
 */
package com.velderen.soft.vlearn.ui.image;

public interface FullScreenSwitcher {
    void showHideFullScreen(boolean isFullScreen);
}
