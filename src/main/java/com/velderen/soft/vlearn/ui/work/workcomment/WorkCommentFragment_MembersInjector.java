/*
 * Supplies the fragment's presenter from a provider and hands the field assignment to the MVP
 * fragment base injector.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkCommentFragment_MembersInjector implements MembersInjector<WorkCommentFragment> {
  private final Provider<WorkCommentPresenter> mPresenterProvider;

  public WorkCommentFragment_MembersInjector(Provider<WorkCommentPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkCommentFragment> create(
      Provider<WorkCommentPresenter> mPresenterProvider) {
    return new WorkCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkCommentFragment instance) {
    // A null target fails immediately with an explicit message instead of causing a later
    // dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter instance obtained here.
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
