/*
 * Presenter for the comment screen. Its no-argument constructor is marked @Inject so Dagger can
 * build it with no dependencies.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment;

import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

public class FileCommentPresenter extends RxPresenter<FileCommentContract.View>
implements FileCommentContract.Presenter{

    @Inject
    public FileCommentPresenter(){
    }
}
