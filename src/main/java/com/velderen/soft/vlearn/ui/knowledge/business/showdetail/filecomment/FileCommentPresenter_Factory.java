/*
 * Builds FileCommentPresenter instances for Dagger. get constructs a new presenter, runs the
 * stored members injector on it, and returns the result.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FileCommentPresenter_Factory implements Factory<FileCommentPresenter> {
  private final MembersInjector<FileCommentPresenter> fileCommentPresenterMembersInjector;  

  public FileCommentPresenter_Factory(  
      MembersInjector<FileCommentPresenter> fileCommentPresenterMembersInjector) {
    // This check applies only when assertions are enabled.
    assert fileCommentPresenterMembersInjector != null;
    this.fileCommentPresenterMembersInjector = fileCommentPresenterMembersInjector;
  }

  @Override
  public FileCommentPresenter get() {  
    // Every call returns a fresh instance, because nothing is cached in this factory.
    return MembersInjectors.injectMembers(fileCommentPresenterMembersInjector, new FileCommentPresenter());
  }

  public static Factory<FileCommentPresenter> create(  
      MembersInjector<FileCommentPresenter> fileCommentPresenterMembersInjector) {
    return new FileCommentPresenter_Factory(fileCommentPresenterMembersInjector);
  }
}
