/*
 * Callback for an album picker that receives the loaded ImageBucket list and the index of the
 * album the user chose.
 */
package com.velderen.soft.vlearn.ui.image.listener;

import com.velderen.soft.vlearn.ui.file.model.ImageBucket;

import java.util.List;

public interface ImageAlbumListener {
    void onAlbumSelected(int position);

    void onAlbumLoadingSuccess(List<ImageBucket> list);
}
