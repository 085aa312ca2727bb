/*
 * Holds one option of an exam question and implements Parcelable so it can be placed in an Intent
 * or Bundle. writeToParcel and the Parcel constructor must handle opt, name and type in the same
 * order. ExamQuestionBean reads its option lists through CREATOR.
 */
package com.velderen.soft.vlearn.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 试题的选项
 */
public class ExamAnswerBean implements Parcelable {
    /**
     * 选项号, 如 A
     */
    private String opt;
    private String name;
    /**
     * 1:正确选项, 其他:错误选项
     */
    private int type;

    public String getOpt() {
        return opt;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order opt, name, type must match the read order in the Parcel constructor, or
        // the fields get mixed up.
        dest.writeString(this.opt);
        dest.writeString(this.name);
        dest.writeInt(this.type);
    }

    /**
     * No-arg constructor, kept alongside the Parcel one so the class can still be built empty.
     */
    public ExamAnswerBean() {
    }

    protected ExamAnswerBean(Parcel in) {
        this.opt = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
    }

    /**
     * Required by Parcelable; ExamQuestionBean passes it to createTypedArrayList to rebuild
     * answerList.
     */
    public static final Creator<ExamAnswerBean> CREATOR = new Creator<ExamAnswerBean>() {
        @Override
        public ExamAnswerBean createFromParcel(Parcel source) {
            return new ExamAnswerBean(source);
        }

        @Override
        public ExamAnswerBean[] newArray(int size) {
            return new ExamAnswerBean[size];
        }
    };
}
