/*
 * Keeps the summary's attachments in one list grouped as images, then videos, then audio clips,
 * then other files, with a counter per group that sets where each new item is inserted. Every
 * change ends by passing the whole list to the view's showData. setAllDatas rebuilds the list and
 * the counters from any mixed input, and deleteFile lowers the counters using the same type rules.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import android.net.Uri;
import android.text.TextUtils;

import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class WorkSummaryPresenter extends RxPresenter<WorkSummaryContract.View> implements WorkSummaryContract.Presenter {

    /**
     * Invariant: indices 0 up to imageCount are images, the next videoCount entries are videos,
     * the next audioCount entries are audio, and files follow at the end.
     */
    private List<FileData> mAllDatas = new ArrayList<>();

    private int imageCount = 0;
    private int videoCount = 0;
    private int audioCount = 0;
    private int fileCount = 0;

    @Inject
    public WorkSummaryPresenter() {
    }

    @Override
    public void addImages(List<ImageItem> intentFileLists) {
        List<FileData> fileDatas = new ArrayList<>();
        for (ImageItem item : intentFileLists) {
            FileData fileData = new FileData();
            fileData.identifier = item.identifier;
            fileData.fileType = FileData.FileType.File_Image;
            fileData.filePath = item.imagePath;
            fileData.title = item.title;
            fileData.isSelect = item.isSelected;
            fileDatas.add(fileData);
        }
        // All existing images are dropped, camera photos included, and the new list goes in front;
        // for example, 3 old images and 2 videos plus a 4-item result give 4 images at indices 0
        // to 3, followed by the videos.
        Iterator<FileData> iterator = mAllDatas.iterator();
        while (iterator.hasNext()) {
            FileData fileData = iterator.next();
            if (fileData.fileType == FileData.FileType.File_Image) {
                iterator.remove();
            }
        }
        mAllDatas.addAll(0, fileDatas);
        imageCount = fileDatas.size();
        mView.showData(mAllDatas);
    }

    @Override
    public void addCamera(Uri uri) {
        FileData fileData = new FileData();
        fileData.fileType = FileData.FileType.File_Image;
        fileData.filePath = uri.getPath();
        fileData.isSelect = true;
        fileData.title = new File(uri.getPath()).getName();
        addCamera(fileData);
    }

    @Override
    public void addVideo(Uri uri) {
        FileData fileData = new FileData();
        fileData.fileType = FileData.FileType.File_Video;
        fileData.filePath = uri.getPath();
        fileData.isSelect = true;
        fileData.title = new File(uri.getPath()).getName();
        addVideo(fileData);
    }

    @Override
    public void addAudio(Uri uri,long length) {
        FileData fileData = new FileData();
        fileData.fileType = FileData.FileType.File_Audio;
        fileData.filePath = uri.getPath();
        fileData.isSelect = true;
        fileData.title = new File(uri.getPath()).getName();
        fileData.duration = length;
        addAudio(fileData);
    }

    @Override
    public void addFile(List<FileData> intentFileLists) {
        // The file picker's list is treated as the full attachment list, so everything is replaced
        // and regrouped.
        setAllDatas(intentFileLists);
    }

    private void addCamera(FileData fileData) {
        // Inserting at imageCount appends to the end of the image group; for example, with 2
        // images and 1 video, the photo goes to index 2 and the video moves to index 3.
        mAllDatas.add(imageCount, fileData);
        imageCount++;
        mView.showData(mAllDatas);
    }

    private void addVideo(FileData fileetaData) {
        mAllDatas.add(imageCount + videoCount, fileetaData);
        videoCount++;
        mView.showData(mAllDatas);
    }

    private void addAudio(FileData fileData) {
        // For example, with 2 images, 1 video and no audio, a clip goes to index 3, ahead of any
        // files.
        mAllDatas.add(imageCount + videoCount + audioCount, fileData);
        audioCount++;
        mView.showData(mAllDatas);
    }

    private void addFile(FileData fileData) {
        mAllDatas.add(fileData);
        fileCount++;
        mView.showData(mAllDatas);
    }

    @Override
    public void deleteFile(FileData... fileDatas) {
        if (fileDatas != null) {
            // removeAll matches by FileData's equals. The counters are then lowered once per
            // argument by type, using the same classification as setAllDatas, so they keep
            // matching the groups.
            mAllDatas.removeAll(Arrays.asList(fileDatas));
            for (FileData fileData : fileDatas) {
                if (fileData.fileType == FileData.FileType.File_Image) {
                    imageCount--;
                } else if (fileData.fileType == FileData.FileType.File_Video) {
                    videoCount--;
                } else if (!TextUtils.isEmpty(fileData.title) && fileData.fileType == FileData.FileType.File_Audio) {
                    audioCount--;
                } else {
                    fileCount--;
                }
            }
            mView.showData(mAllDatas);
        }
    }

    public void setAllDatas(List<FileData> fileDatas) {
        // The counters are reset before re-adding so that each private adder computes its insert
        // position from zero.
        mAllDatas.clear();
        fileCount = 0;
        audioCount = 0;
        videoCount = 0;
        imageCount = 0;
        // Each adder also calls showData, so the view is refreshed once per item and again at the
        // end.
        for (FileData fileData : fileDatas) {
            if (fileData.fileType == FileData.FileType.File_Image) {
                addCamera(fileData);
            } else if (fileData.fileType == FileData.FileType.File_Video) {
                addVideo(fileData);
            } else if (!TextUtils.isEmpty(fileData.title) && fileData.fileType == FileData.FileType.File_Audio) {
                addAudio(fileData);
            } else {
                addFile(fileData);
            }
        }
        mView.showData(mAllDatas);
    }


    public List<FileData> getAllDatas() {
        return mAllDatas;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public int getFileCount() {
        return fileCount;
    }
}
