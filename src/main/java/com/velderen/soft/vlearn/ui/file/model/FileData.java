/*
 * Describes one chosen or uploaded file with its path, display data and upload progress fields.
 * getFileType maps a name's extension to a FileType, ignoring case and any query string. equals
 * and hashCode use only fileType and filePath, so two instances with different ids or states are
 * equal when type and path agree. Instances travel as Serializable or as Parcelable. The parcel
 * form writes the type as its ordinal, or -1 for null, then every other field in a fixed order
 * that the Parcel constructor reads back identically.
 */
package com.velderen.soft.vlearn.ui.file.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * 选择或上传的文件。同一路径、同一类型视为同一个文件
 */
public class FileData implements Serializable, Parcelable {

    /**
     * Parcels store these constants by ordinal, so the writing and reading sides must share this
     * exact order.
     */
    public enum FileType {
        File_Image, File_Audio, File_Video, File_Word, File_Excel, File_Ppt, File_Pdf, File_Txt, File_HTML, File_RAR, File_Other
    }

    public FileType fileType;
    public String filePath;
    public String thumbnailPath;
    public String identifier;
    public String title;
    public long size;       //文件大小
    public long duration;   //音视频时长(秒)
    public boolean isSelect = false;
    public String mediaId;  //上传后服务器返回的id
    public String catalog;  //所属分类名称
    public int state;       //上传分类状态：0上传中 1、2分类中 3上传失败 4完成 5分类失败
    public int progress;    //上传进度

    public FileData() {
    }

    /**
     * 根据文件名(或路径、URL、".后缀")的后缀判断文件类型
     */
    public static FileType getFileType(String name) {
        if (name == null) {
            return FileType.File_Other;
        }
        // Text after '?' is dropped, so a URL such as a.pdf?x=1 yields pdf.
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // With no dot, lastIndexOf gives -1 and the whole name becomes the extension: "README"
        // falls to File_Other, while ".mp3" yields mp3. The ENGLISH locale keeps lowercasing
        // independent of the device language.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return FileType.File_Image;
            case "mp3":
            case "wav":
            case "amr":
            case "aac":
            case "m4a":
            case "ogg":
            case "wma":
            case "flac":
                return FileType.File_Audio;
            case "mp4":
            case "3gp":
            case "avi":
            case "mkv":
            case "mov":
            case "wmv":
            case "flv":
            case "rmvb":
            case "rm":
                return FileType.File_Video;
            case "doc":
            case "docx":
                return FileType.File_Word;
            case "xls":
            case "xlsx":
                return FileType.File_Excel;
            case "ppt":
            case "pptx":
                return FileType.File_Ppt;
            case "pdf":
                return FileType.File_Pdf;
            case "txt":
                return FileType.File_Txt;
            case "html":
            case "htm":
                return FileType.File_HTML;
            case "rar":
            case "zip":
            case "7z":
                return FileType.File_RAR;
            default:
                return FileType.File_Other;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileData)) {
            return false;
        }
        FileData other = (FileData) o;
        return fileType == other.fileType
                && (filePath == null ? other.filePath == null : filePath.equals(other.filePath));
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, using 0 for nulls, so equal objects
        // always have equal hashes.
        return 31 * (fileType == null ? 0 : fileType.hashCode()) + (filePath == null ? 0 : filePath.hashCode());
    }

    protected FileData(Parcel in) {
        int type = in.readInt();
        // A negative value marks a null type; any other value indexes into values().
        fileType = type < 0 ? null : FileType.values()[type];
        filePath = in.readString();
        thumbnailPath = in.readString();
        identifier = in.readString();
        title = in.readString();
        size = in.readLong();
        duration = in.readLong();
        // The boolean travels as a byte, with 1 meaning true.
        isSelect = in.readByte() != 0;
        mediaId = in.readString();
        catalog = in.readString();
        state = in.readInt();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileType == null ? -1 : fileType.ordinal());
        dest.writeString(filePath);
        dest.writeString(thumbnailPath);
        dest.writeString(identifier);
        dest.writeString(title);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(mediaId);
        dest.writeString(catalog);
        dest.writeInt(state);
        dest.writeInt(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileData> CREATOR = new Creator<FileData>() {
        @Override
        public FileData createFromParcel(Parcel in) {
            return new FileData(in);
        }

        @Override
        public FileData[] newArray(int size) {
            return new FileData[size];
        }
    };
}
