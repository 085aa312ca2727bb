/*
 * Holds one answered exam question and implements Parcelable so it can be passed between Android
 * components. It stores the stem, image, correct key, the user's answer, the analysis, the result
 * flag and its options as ExamAnswerBean. writeToParcel and the Parcel constructor handle the same
 * ten fields in the same order, and boxed fields go through writeValue/readValue so that null
 * survives the round trip.
 */
package com.velderen.soft.vlearn.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/***
 * 考试结果中的试题, 含用户答案, 正确答案和解析
 */
public class ExamQuestionBean implements Parcelable {
    private Long id;
    /**
     * 试题类型(1:单选,2:多选,3:判断)
     */
    private Integer type;
    /**
     * 试题类型名称, 如 单选
     */
    private String typeString;
    private String name;
    private String imageUrl;
    /**
     * 正确答案, 如 AC
     */
    private String rightKey;
    /**
     * Compare with rightKey, which uses the option letters such as "AC".
     */
    private String userAnswer;
    private String analysis;
    /**
     * 是否答对(0:否,1:是)
     */
    private Integer isRight;
    private List<ExamAnswerBean> answerList;

    public Long getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRightKey() {
        return rightKey;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public Integer getIsRight() {
        return isRight;
    }

    public List<ExamAnswerBean> getAnswerList() {
        return answerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null Long or Integer can be written
        // and read back as null, which writeLong/writeInt would not allow.
        dest.writeValue(this.id);
        dest.writeValue(this.type);
        dest.writeString(this.typeString);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.rightKey);
        dest.writeString(this.userAnswer);
        dest.writeString(this.analysis);
        dest.writeValue(this.isRight);
        // writeTypedList delegates each element to ExamAnswerBean.writeToParcel; a null list is
        // written as -1 and comes back as null.
        dest.writeTypedList(this.answerList);
    }

    public ExamQuestionBean() {
    }

    /**
     * The reads must follow the exact order of writeToParcel: id, type, typeString, name,
     * imageUrl, rightKey, userAnswer, analysis, isRight, answerList.
     */
    protected ExamQuestionBean(Parcel in) {
        // The class loader is passed because readValue expects one; boxed types resolve from the
        // boot loader.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.typeString = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.rightKey = in.readString();
        this.userAnswer = in.readString();
        this.analysis = in.readString();
        this.isRight = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds each option with ExamAnswerBean.CREATOR; the result is a new ArrayList and not
        // the original instance.
        this.answerList = in.createTypedArrayList(ExamAnswerBean.CREATOR);
    }

    public static final Creator<ExamQuestionBean> CREATOR = new Creator<ExamQuestionBean>() {
        @Override
        public ExamQuestionBean createFromParcel(Parcel source) {
            return new ExamQuestionBean(source);
        }

        @Override
        public ExamQuestionBean[] newArray(int size) {
            return new ExamQuestionBean[size];
        }
    };
}
