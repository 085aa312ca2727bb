/*
 * Parcelable content module holding text fields, uploaded files and files picked from a knowledge
 * library. The Parcel constructor must read fields in exactly the order writeToParcel writes them;
 * adding or moving a field in one without the other shifts every later value.
 */
package com.velderen.soft.vlearn.ui.train.addmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容模块：在线培训的目录或线下培训的阶段，含上传的文件和从知识库导入的文件
 */
public class TrainModuleItem implements Parcelable {
    private String title;
    private String description;
    private String beginTime;           //阶段开始时间 yyyy-MM-dd HH:mm:ss
    private String endTime;             //阶段结束时间 yyyy-MM-dd HH:mm:ss
    private String signRange;           //签到范围，如"100米"、"1千米"
    private List<FileData> fileDatas;
    private List<CatalogFileItem.FileDetailItem> fileDetailItems;

    public TrainModuleItem() {
    }

    protected TrainModuleItem(Parcel in) {
        title = in.readString();
        description = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        signRange = in.readString();
        // fileDatas is rebuilt with FileData.CREATOR, matching writeTypedList.
        fileDatas = in.createTypedArrayList(FileData.CREATOR);
        // A fresh list is filled by readList, so fileDetailItems is never null after unparceling;
        // the class loader lets the list's FileDetailItem values be rebuilt.
        fileDetailItems = new ArrayList<>();
        in.readList(fileDetailItems, CatalogFileItem.FileDetailItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(signRange);
        dest.writeTypedList(fileDatas);
        // writeList writes each element by its runtime type; FileDetailItem is Serializable, so
        // each one travels as a serialized object.
        dest.writeList(fileDetailItems);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android unparcels this type through CREATOR; newArray serves arrays of modules.
     */
    public static final Creator<TrainModuleItem> CREATOR = new Creator<TrainModuleItem>() {
        @Override
        public TrainModuleItem createFromParcel(Parcel in) {
            return new TrainModuleItem(in);
        }

        @Override
        public TrainModuleItem[] newArray(int size) {
            return new TrainModuleItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSignRange() {
        return signRange;
    }

    public void setSignRange(String signRange) {
        this.signRange = signRange;
    }

    public List<FileData> getFileDatas() {
        return fileDatas;
    }

    public void setFileDatas(List<FileData> fileDatas) {
        this.fileDatas = fileDatas;
    }

    public List<CatalogFileItem.FileDetailItem> getFileDetailItems() {
        return fileDetailItems;
    }

    public void setFileDetailItems(List<CatalogFileItem.FileDetailItem> fileDetailItems) {
        this.fileDetailItems = fileDetailItems;
    }
}
