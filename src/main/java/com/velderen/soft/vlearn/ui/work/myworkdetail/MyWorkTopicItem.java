/*
 * Holds the detail of one work topic read from JSON, with its attachments in the nested FileDetail
 * list. Most fields carry no SerializedName, so under Gson's default naming their JSON keys equal
 * the field names; only two attachment fields are renamed. Timestamps are formatted on demand, and
 * 0 yields an empty string instead of a date.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.TimeViewUtil;

import java.util.List;

/**
 * 工作主题详情
 */
public class MyWorkTopicItem {

    private String title;
    private String content;
    private long finishTime;            //截止时间
    private long pushTime;              //发布时间
    private int status;                 //WorkStatusEnum
    private String userName;            //发布人
    private String headPicUrl;          //发布人头像
    private List<FileDetail> fileList;  //附件
    /**
     * Boxed, so callers must check for null before unboxing; score is boxed the same way.
     */
    private Long examineTime;           //审核时间，未审核时为空
    private Integer score;              //审核分数
    private int noPassNumber;           //未通过次数
    private int taskCount;              //任务数

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFinishTimes() {
        if (finishTime == 0) return "";
        // The deadline uses a fixed minute-precision pattern, while the publish time below goes
        // through TimeViewUtil's user-facing format.
        return TimeUtil.getStringForMillis(finishTime, "yyyy-MM-dd HH:mm");
    }

    public String getPushTimes() {
        if (pushTime == 0) return "";
        return TimeViewUtil.getUserCanViewTime(pushTime);
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    /**
     * Returned as stored, so it is null when the JSON had no attachment list.
     */
    public List<FileDetail> getFileList() {
        return fileList;
    }

    public Long getExamineTime() {
        return examineTime;
    }

    public Integer getScore() {
        return score;
    }

    public int getNoPassNumber() {
        return noPassNumber;
    }

    public int getTaskCount() {
        return taskCount;
    }

    /**
     * 附件（发布时上传的文件）
     */
    public static class FileDetail {
        private Long id;
        private String fileName;
        @SerializedName("filePath")
        private String patchUrl;        //文件地址
        private long playDuration;      //音视频时长(秒)
        @SerializedName("thumImage")
        private String thumbnail;       //缩略图

        public Long getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getPatchUrl() {
            return patchUrl;
        }

        public long getPlayDuration() {
            return playDuration;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
