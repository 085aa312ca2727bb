/*
 * Parameters of a comment submission, which keep attachments as a list but hand them out as a JSON
 * string. The other fields are plain getters and setters, with boxed Longs so unset ids stay null.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import com.google.gson.Gson;
import com.velderen.soft.vlearn.ui.work.publish.PublishWorkItem;

import java.util.List;

/**
 * 提交评论的参数
 */
public class WorkCommentRequestBody {

    private List<FilesJson> filesJson;  //附件，提交时转为json
    private Long projectId;
    private String replyContent;
    private int replyType;              //WorkReplyTypeEnum
    private Long taskId;
    private Long userId;

    /**
     * 附件列表的json，没有附件时为null
     */
    public String getFilesJson() {
        // Serialised anew on every call, and an empty list gives "[]" rather than null.
        return filesJson == null ? null : new Gson().toJson(filesJson);
    }

    public void setFilesJson(List<FilesJson> filesJson) {
        this.filesJson = filesJson;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 上传后的附件，与发布工作的附件相同
     */
    public static class FilesJson extends PublishWorkItem.FileList {
    }
}
