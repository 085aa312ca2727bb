/*
 * Holds one comment on a task with getters only, and getReplayTimes turns the stored timestamp
 * into display text for the adapter.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import com.velderen.soft.vlearn.common.utils.TimeViewUtil;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;

import java.util.List;

/**
 * 任务的一条评论
 */
public class WorkCommentItem {

    private String name;                                //评论人
    private String headPicUrl;                          //评论人头像
    private String content;                             //文字内容
    private long replayTime;                            //评论时间
    private List<MyWorkTopicItem.FileDetail> fileList;  //附件

    public WorkCommentItem() {
    }

    public String getName() {
        return name;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getContent() {
        return content;
    }

    public long getReplayTime() {
        return replayTime;
    }

    public String getReplayTimes() {
        // Zero means no time was given, so an empty string is shown instead of a formatted value.
        if (replayTime == 0) return "";
        return TimeViewUtil.getUserCanViewTime(replayTime);
    }

    public List<MyWorkTopicItem.FileDetail> getFileList() {
        return fileList;
    }
}
