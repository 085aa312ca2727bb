/*
 * Fills a FileCommentFragment's presenter field from a provider, delegating the assignment itself
 * to MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileCommentFragment_MembersInjector implements MembersInjector<FileCommentFragment> {
  private final Provider<FileCommentPresenter> mPresenterProvider;

  public FileCommentFragment_MembersInjector(Provider<FileCommentPresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FileCommentFragment> create(Provider<FileCommentPresenter> mPresenterProvider) {  
      return new FileCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FileCommentFragment instance) {  
    // A null fragment fails here with NullPointerException rather than inside the delegate.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
