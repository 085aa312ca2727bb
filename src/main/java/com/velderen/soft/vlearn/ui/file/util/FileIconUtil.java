/*
 * Maps a FileData.FileType to a drawable resource id, with one mapping for small list icons and
 * another for large preview images. Both methods call equals on the enum constant rather than on
 * the argument, so a null type reaches the default branch instead of throwing.
 */
package com.velderen.soft.vlearn.ui.file.util;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.file.model.FileData;

public class FileIconUtil {

    /**
     * 根据文件类型返回对应的缩略图
     * @param enumFileType 文件类型
     * @return 对应的缩略图
     */
    public static int getFileTypeIcon(FileData.FileType enumFileType){
        // This starting value is always replaced, because the final else below catches every type
        // not matched, including null.
        int intResIcon = R.mipmap.icon_b_txt;

        if(FileData.FileType.File_RAR.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_rar;
        }else if(FileData.FileType.File_Image.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_photo;
        }else if(FileData.FileType.File_Audio.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_music;
        }else if(FileData.FileType.File_Excel.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_execl;
        }else if(FileData.FileType.File_HTML.equals(enumFileType)) {
            intResIcon = R.mipmap.icon_b_txt;
        }else if(FileData.FileType.File_Pdf.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_pdf;
        }else if(FileData.FileType.File_Txt.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_txt;
        }else if(FileData.FileType.File_Word.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_word;
        }else if(FileData.FileType.File_Video.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_vidoe;
        }else if(FileData.FileType.File_Ppt.equals(enumFileType)){
            intResIcon = R.mipmap.icon_b_ppt;
        }else{
            intResIcon = R.mipmap.icon_nofile;
        }

        return intResIcon;
    }

    /**
     * 根据文件类型返回对应的大图标
     * @param enumFileType 文件类型
     * @return 对应的大图标
     */
    public static int getFileTypeImg(FileData.FileType enumFileType){
        // Only five types have dedicated big images; every other type, including null, keeps this
        // text image. For example, File_Image yields ic_big_txt here but icon_b_photo from
        // getFileTypeIcon.
        int intResIcon = R.mipmap.ic_big_txt;
        if(FileData.FileType.File_Excel.equals(enumFileType)){
            intResIcon = R.mipmap.ic_big_xsl;
        }else if(FileData.FileType.File_Pdf.equals(enumFileType)){
            intResIcon = R.mipmap.ic_big_pdf;
        }else if(FileData.FileType.File_Txt.equals(enumFileType)){
            intResIcon = R.mipmap.ic_big_txt;
        }else if(FileData.FileType.File_Word.equals(enumFileType)){
            intResIcon = R.mipmap.ic_big_doc;
        }else if(FileData.FileType.File_Ppt.equals(enumFileType)){
            intResIcon = R.mipmap.ic_big_ppt;
        }
        return intResIcon;
    }


}
