/*
 * Fills the two @Inject fields of a DeleteMemberFragment, the GroupMemberDao and the MessageApi,
 * from providers held since construction. Each injectMembers call asks each provider again, so
 * whether instances are shared depends on the providers.
 */
package com.velderen.soft.vlearn.ui.message.group.delete;

import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteMemberFragment_MembersInjector implements MembersInjector<DeleteMemberFragment> {
  private final Provider<GroupMemberDao> mGroupMemberDaoProvider;

  private final Provider<MessageApi> mMessageApiProvider;

  public DeleteMemberFragment_MembersInjector(
      Provider<GroupMemberDao> mGroupMemberDaoProvider,
      Provider<MessageApi> mMessageApiProvider) {
    // These null checks are Java assertions and run only when assertions are enabled.
    assert mGroupMemberDaoProvider != null;
    this.mGroupMemberDaoProvider = mGroupMemberDaoProvider;
    assert mMessageApiProvider != null;
    this.mMessageApiProvider = mMessageApiProvider;
  }

  public static MembersInjector<DeleteMemberFragment> create(
      Provider<GroupMemberDao> mGroupMemberDaoProvider,
      Provider<MessageApi> mMessageApiProvider) {
    return new DeleteMemberFragment_MembersInjector(mGroupMemberDaoProvider, mMessageApiProvider);
  }

  @Override
  public void injectMembers(DeleteMemberFragment instance) {
    // A null target fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGroupMemberDao = mGroupMemberDaoProvider.get();
    instance.mMessageApi = mMessageApiProvider.get();
  }
}
