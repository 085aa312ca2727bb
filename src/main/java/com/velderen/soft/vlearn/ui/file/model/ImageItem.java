/*
 * One image entry from the media store; it is Serializable and gets a random identifier per
 * instance.
 */
package com.velderen.soft.vlearn.ui.file.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * 相册中的一张图片
 */
public class ImageItem implements Serializable {
    public boolean isSelected = false;
    public int imageId;
    public String imagePath;
    public String thumbnailPath;
    public String title;
    public long size;    //图片文件大小
    /**
     * Rebuilding the album cache creates new items, so an image's identifier changes on each
     * rebuild.
     */
    public String identifier = UUID.randomUUID().toString();
}
