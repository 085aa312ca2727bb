/*
 * Callback receiving plugin picks: images as a File list, other files as a Uri list.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.net.Uri;

import java.io.File;
import java.util.List;

public interface OnMyPluginSelectListener {

    void onImageSelectedResult(List<File> list);

    void onFileResult(List<Uri> uri);
}
