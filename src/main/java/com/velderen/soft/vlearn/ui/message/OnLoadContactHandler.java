/*
 * Callback interface whose single method signals that contact loading has finished.
 */
package com.velderen.soft.vlearn.ui.message;

public interface OnLoadContactHandler {

    void onLoadFinished();
}
