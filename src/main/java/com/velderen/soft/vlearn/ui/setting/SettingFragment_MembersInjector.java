/*
 * Fills SettingFragment's four @Inject fields from the providers given at construction.
 * injectMembers sets all four fields at once, while each static injectM… method sets a single
 * field from whatever provider is passed to it. Each call to get() happens again on every
 * injection, so whether instances are shared depends on the providers themselves.
 */
package com.velderen.soft.vlearn.ui.setting;

import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<LoginApi> mLoginApiProvider;

  private final Provider<UploadApi> mUploadApiProvider;

  private final Provider<DeptEntityDao> mDeptDaoProvider;

  private final Provider<EmployeeEntityDao> mEmpDaoProvider;

  public SettingFragment_MembersInjector(
      Provider<LoginApi> mLoginApiProvider,
      Provider<UploadApi> mUploadApiProvider,
      Provider<DeptEntityDao> mDeptDaoProvider,
      Provider<EmployeeEntityDao> mEmpDaoProvider) {
    // The assert checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert mLoginApiProvider != null;
    this.mLoginApiProvider = mLoginApiProvider;
    assert mUploadApiProvider != null;
    this.mUploadApiProvider = mUploadApiProvider;
    assert mDeptDaoProvider != null;
    this.mDeptDaoProvider = mDeptDaoProvider;
    assert mEmpDaoProvider != null;
    this.mEmpDaoProvider = mEmpDaoProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<LoginApi> mLoginApiProvider,
      Provider<UploadApi> mUploadApiProvider,
      Provider<DeptEntityDao> mDeptDaoProvider,
      Provider<EmployeeEntityDao> mEmpDaoProvider) {
    return new SettingFragment_MembersInjector(
        mLoginApiProvider, mUploadApiProvider, mDeptDaoProvider, mEmpDaoProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null target fails fast with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLoginApi = mLoginApiProvider.get();
    instance.mUploadApi = mUploadApiProvider.get();
    instance.mDeptDao = mDeptDaoProvider.get();
    instance.mEmpDao = mEmpDaoProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on the instance.
   */
  public static void injectMLoginApi(
      SettingFragment instance, Provider<LoginApi> mLoginApiProvider) {
    instance.mLoginApi = mLoginApiProvider.get();
  }

  public static void injectMUploadApi(
      SettingFragment instance, Provider<UploadApi> mUploadApiProvider) {
    instance.mUploadApi = mUploadApiProvider.get();
  }

  public static void injectMDeptDao(
      SettingFragment instance, Provider<DeptEntityDao> mDeptDaoProvider) {
    instance.mDeptDao = mDeptDaoProvider.get();
  }

  public static void injectMEmpDao(
      SettingFragment instance, Provider<EmployeeEntityDao> mEmpDaoProvider) {
    instance.mEmpDao = mEmpDaoProvider.get();
  }
}
