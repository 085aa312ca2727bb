/*
 * Fills a ChangeGroupNameFragment's two @Inject fields from the providers given at construction.
 * injectMembers sets both fields, and the static methods set one field each. Each call asks the
 * provider again, so the provider, not this class, decides whether instances are shared.
 */
package com.velderen.soft.vlearn.ui.message.group.setting;

import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.model.message.GroupItemDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeGroupNameFragment_MembersInjector implements MembersInjector<ChangeGroupNameFragment> {
  private final Provider<MessageApi> mMessageApiProvider;
  private final Provider<GroupItemDao> mGroupItemDaoProvider;

  public ChangeGroupNameFragment_MembersInjector(
      Provider<MessageApi> mMessageApiProvider, Provider<GroupItemDao> mGroupItemDaoProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // only when injection calls get().
    assert mMessageApiProvider != null;
    this.mMessageApiProvider = mMessageApiProvider;
    assert mGroupItemDaoProvider != null;
    this.mGroupItemDaoProvider = mGroupItemDaoProvider;
  }

  public static MembersInjector<ChangeGroupNameFragment> create(
      Provider<MessageApi> mMessageApiProvider, Provider<GroupItemDao> mGroupItemDaoProvider) {
    return new ChangeGroupNameFragment_MembersInjector(mMessageApiProvider, mGroupItemDaoProvider);
  }

  @Override
  public void injectMembers(ChangeGroupNameFragment instance) {
    // A null target fails here with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMessageApi = mMessageApiProvider.get();
    instance.mGroupItemDao = mGroupItemDaoProvider.get();
  }

  public static void injectMMessageApi(
      ChangeGroupNameFragment instance, Provider<MessageApi> mMessageApiProvider) {
    instance.mMessageApi = mMessageApiProvider.get();
  }

  public static void injectMGroupItemDao(
      ChangeGroupNameFragment instance, Provider<GroupItemDao> mGroupItemDaoProvider) {
    instance.mGroupItemDao = mGroupItemDaoProvider.get();
  }
}
