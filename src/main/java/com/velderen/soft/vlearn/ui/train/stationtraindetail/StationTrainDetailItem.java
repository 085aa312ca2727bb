/*
 * Gson-mapped detail of one training topic, where the JSON keys named in SerializedName map onto
 * clearer field names. Timestamps are held as milliseconds and formatted on demand, and 0 stands
 * for not set, yielding an empty string instead of a date. The create time has two renderings from
 * TimeViewUtil, a short one and a fuller one, while the end time uses a fixed minute-precision
 * pattern.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.TimeViewUtil;

/**
 * 培训主题详情
 */
public class StationTrainDetailItem {

    private Long id;
    @SerializedName("image_url")
    private String url;                 //封面图片
    @SerializedName("user_name")
    private String userName;            //发布人
    @SerializedName("head_pic_url")
    private String headIcon;            //发布人头像
    @SerializedName("name")
    private String title;
    @SerializedName("descript")
    private String content;
    @SerializedName("create_time")
    private long createTime;            //发布时间
    @SerializedName("end_time")
    private long endTime;               //截止时间
    private int type;                   //培训类型 TrainTypeEnum
    private int status;                 //培训状态
    private String addr;                //门牌号等详细地址
    private String city;                //培训位置
    /**
     * 0 means no face check at sign-in and 1 means required; the name matches the JSON key, so
     * Gson maps it without SerializedName.
     */
    private int is_face_auth;           //签到是否人脸验证(0:否,1:是)

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimes() {
        if (createTime == 0) return "";
        return TimeViewUtil.getSimpleUserCanViewTime(createTime);
    }

    public String getPubTime() {
        if (createTime == 0) return "";
        return TimeViewUtil.getUserCanViewTime(createTime);
    }

    public String getEndTimes() {
        if (endTime == 0) return "";
        return TimeUtil.getStringForMillis(endTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * Same text as getEndTimes, including the empty string when no end time is set.
     */
    public String getTopicEndTime() {
        return getEndTimes();
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getAddr() {
        return addr;
    }

    public String getCity() {
        return city;
    }

    public int getIs_face_auth() {
        return is_face_auth;
    }
}
