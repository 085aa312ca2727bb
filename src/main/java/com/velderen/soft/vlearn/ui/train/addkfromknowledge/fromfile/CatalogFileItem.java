/*
 * A catalog of a knowledge library and its files, parsed from JSON, where files compare equal by
 * id alone. contains uses that equality to report whether any given file already belongs to this
 * catalog, even when the two lists hold different objects.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import java.io.Serializable;
import java.util.List;

/**
 * 知识库中的一个分类目录及其文件
 */
public class CatalogFileItem implements Serializable {
    private Long id;
    @SerializedName("stru_name")
    private String title;
    @SerializedName("materialList")
    private List<FileDetailItem> data;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<FileDetailItem> getData() {
        return data;
    }

    /**
     * 本目录中是否有文件在files中
     */
    public boolean contains(List<FileDetailItem> files) {
        // Either list being null yields false, as does an empty files list, since the loop then
        // never runs.
        if (data == null || files == null) {
            return false;
        }
        for (FileDetailItem file : files) {
            // List.contains calls equals, so files with ids [2] match data with ids [1, 2] even if
            // they are separate objects.
            if (data.contains(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 目录中的一个文件，以id判断相同
     */
    public static class FileDetailItem implements Serializable {
        private Long id;
        @SerializedName("material_name")
        private String title;
        @SerializedName("file_type")
        private String type;
        @SerializedName("stru_name")
        private String catelogName;
        /**
         * A public field with accessors too; it is not part of equals or hashCode, so checking a
         * file does not change how it matches.
         */
        public boolean isCheck;

        public Long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public FileData.FileType getTypes() {
            // The stored type has no dot, so pdf is passed as .pdf.
            return FileData.getFileType("." + type);
        }

        public String getCatelogName() {
            return catelogName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FileDetailItem)) {
                return false;
            }
            FileDetailItem other = (FileDetailItem) o;
            // Two files with null ids count as equal; hashCode returns 0 for them, keeping it in
            // line with equals.
            return id == null ? other.id == null : id.equals(other.id);
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }
    }
}
