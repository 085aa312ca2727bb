/*
 * Pairs an album name with its images; the list starts empty so images can be appended to it.
 */
package com.velderen.soft.vlearn.ui.file.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册：名称和其中的图片
 */
public class ImageBucket {
    public String bucketName;
    public List<ImageItem> imageList = new ArrayList<>();
}
