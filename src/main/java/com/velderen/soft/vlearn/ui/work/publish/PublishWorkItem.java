/*
 * Carries a work assignment being published: title, content, deadline, assignee ids, numbered
 * tasks and attachments. Attachments exist in two forms: fileDatas holds local files and is marked
 * FieldIgonre, while fileList holds the uploaded results and has only a setter, so it is filled in
 * before submission rather than read back. The nested task and uploaded-file classes are
 * Serializable like the outer class.
 */
package com.velderen.soft.vlearn.ui.work.publish;

import com.velderen.soft.vlearn.common.widget.annotation.FieldIgonre;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import java.io.Serializable;
import java.util.List;

/**
 * 发布的工作，由WorkPublishService转为json提交
 */
public class PublishWorkItem implements Serializable {

    private String title;
    private String content;
    private String setFinishTime;       //截止日期 yyyy-MM-dd
    /**
     * An array rather than a list; the setter stores the caller's array itself, so later changes
     * to it show here.
     */
    private Long[] employeeList;        //执行人id
    private List<TaskList> taskList;
    @FieldIgonre
    private List<FileData> fileDatas;   //本地附件，上传后转为fileList
    private List<FileList> fileList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSetFinishTime() {
        return setFinishTime;
    }

    public void setSetFinishTime(String setFinishTime) {
        this.setFinishTime = setFinishTime;
    }

    public Long[] getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(Long[] employeeList) {
        this.employeeList = employeeList;
    }

    public List<TaskList> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }

    public List<FileData> getFileDatas() {
        return fileDatas;
    }

    public void setFileDatas(List<FileData> fileDatas) {
        this.fileDatas = fileDatas;
    }

    public void setFileList(List<FileList> fileList) {
        this.fileList = fileList;
    }

    /**
     * 任务
     */
    public static class TaskList implements Serializable {
        /**
         * Write-only, so the caller must number the tasks itself, for example 1, 2, 3 in list
         * order.
         */
        private int orderNum;       //序号，从1开始
        private String taskContent;

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }
    }

    /**
     * 上传后的附件
     */
    public static class FileList implements Serializable {
        /**
         * All six fields have setters only.
         */
        private String fileName;
        private String filePath;
        private long fileSize;
        /**
         * A plain int code, separate from FileData's FileType enum, so filling it from a FileData
         * needs a conversion.
         */
        private int fileType;       //WorkFileTypeEnum
        private long playDuration;  //音视频时长
        private String thumImage;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setPlayDuration(long playDuration) {
            this.playDuration = playDuration;
        }

        public void setThumImage(String thumImage) {
            this.thumImage = thumImage;
        }
    }
}
