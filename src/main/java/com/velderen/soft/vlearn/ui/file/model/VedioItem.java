/*
 * Serializable holder for one video's metadata plus a list selection flag; each new instance gets
 * its own random UUID string as identifier, separate from vedioId.
 */
package com.velderen.soft.vlearn.ui.file.model;

import java.io.Serializable;
import java.util.UUID;

public class VedioItem implements Serializable {
    public boolean isSelected = false;
    public int vedioId;
    public String vedioTitle;
    public String vedioPath;
    public String vedioType;
    public String thumbnailPath;
    public int size;    //视频文件大小
    public Long addedTimeStamp;
    public Long modifyTimeStamp;
    public Long takenTimeStamp;
    public String identifier = UUID.randomUUID().toString();
}
