/*
 * Holds one training chapter as Gson maps it from JSON, together with its nested Material entries.
 * @SerializedName ties fields to JSON keys, while id and attendTime have no annotation and use
 * their field names. Times are stored as longs, and the string getters turn them into display
 * text, treating zero as unset and returning an empty string. Material gives its file extension
 * both as a dotted string and as a FileData file type, which is used for icons and the video
 * check.
 */
package com.velderen.soft.vlearn.ui.train.traindetail.adapter;

import android.support.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.TimeViewUtil;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.util.FileIconUtil;

import java.util.ArrayList;

public class TrainDetailItem {

    private Long id;
    @SerializedName("head_pic_url")
    private String headIcon;//头像
    @SerializedName("chapter_name")
    private String name;
    @SerializedName("descript")
    private String content;
    @SerializedName("topics_id")
    private Long topicsId;         //专题id
    @SerializedName("create_time")
    private long createTime;         //创建时间
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;           //截止时间
    @SerializedName("materialNum")
    private int num;                //材料个数
    @SerializedName("materialList")
    private ArrayList<Material> data;

    @SerializedName("attendStatus")
    private int attendStatus;
    private long attendTime;//到店时间


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimes() {
        if (createTime == 0) return "";
        return TimeViewUtil.getSimpleUserCanViewTime(createTime);
    }

    public String getStartTimes() {
        if (startTime == 0) return "";
        // Unlike getTimes, this gives the full date and time down to seconds.
        return TimeUtil.getStringForMillis(startTime,"yyyy-MM-dd HH:mm:ss");
    }

    public String getTimes() {
        // Both ends must be set, so a start of 0 with any end gives an empty string; otherwise the
        // two display times are joined by a hyphen.
        if (startTime == 0 || endTime == 0) return "";
        return TimeViewUtil.getSimpleUserCanViewTime(startTime) + "-" + TimeViewUtil.getSimpleUserCanViewTime(endTime);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns formatted text, while setEndTime takes the raw long, so the two do not form a
     * matching pair.
     */
    public String getEndTime() {
        if (endTime == 0) return "";
        return TimeUtil.getStringForMillis(endTime,"yyyy-MM-dd HH:mm:ss");
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Long getTopicsId() {
        return topicsId;
    }

    public void setTopicsId(Long topicsId) {
        this.topicsId = topicsId;
    }

    /**
     * Null when the JSON has no materialList; the adapter checks it with ListUtils.isEmpty before
     * use.
     */
    public ArrayList<Material> getData() {
        return data;
    }

    public void setData(ArrayList<Material> data) {
        this.data = data;
    }

    public int getAttendStatus() {
        return attendStatus;
    }

    public void setAttendStatus(int attendStatus) {
        this.attendStatus = attendStatus;
    }

    public String getAttendTime() {
        if(attendTime ==0) return "";
        return TimeViewUtil.getSimpleUserCanViewTime(attendTime);
    }

    public void setAttendTime(long attendTime) {
        this.attendTime = attendTime;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    /**
     * One training material, where type holds the file extension without its leading dot.
     */
    public class Material {

        Long id;
        @SerializedName("url")
        String trainUrl;
        @SerializedName("material_name")
        String name;
        @SerializedName("file_type")
        String type;
        int status;                  //材料反馈状况

        public String getTrainUrl() {
            return trainUrl;
        }

        public void setTrainUrl(String trainUrl) {
            this.trainUrl = trainUrl;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @DrawableRes
        public int getTypeIcon() {
            // Adds a dot so that type mp4 is looked up as .mp4, then maps the resulting file type
            // to a drawable resource.
            return FileIconUtil.getFileTypeIcon(FileData.getFileType("." + type));
        }

        /**
         * The adapter appends this to the material name to build the full file name.
         */
        public String getTypes() {
            return "." + type;
        }

        /**
         * The adapter compares this with File_Video to set the video flag.
         */
        public FileData.FileType getType() {
            return FileData.getFileType("."+type);
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * True only for status 1; any other value, including the default 0, reads as false.
         */
        public boolean getStatus() {
            return status == 1;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
