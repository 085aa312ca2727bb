/*
 * Builds MainPagePresenter instances for Dagger. It holds one Provider for each constructor
 * argument plus a MembersInjector. Each get() call takes a value from every provider, constructs a
 * new presenter with them, and runs member injection on it before returning it.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.notic.NoticeApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPagePresenter_Factory implements Factory<MainPagePresenter> {
  /**
   * Applied after construction to fill any injected members of the presenter that the constructor
   * does not set.
   */
  private final MembersInjector<MainPagePresenter> mainPagePresenterMembersInjector;
  private final Provider<KnowledgeApi> knowledgeApiProvider;
  private final Provider<EmployeeApi> employeeApiProvider;
  private final Provider<NoticeApi> noticeApiProvider;
  private final Provider<UploadApi> uploadApiProvider;
  private final Provider<LoginApi> loginApiProvider;

  public MainPagePresenter_Factory(
      MembersInjector<MainPagePresenter> mainPagePresenterMembersInjector,
      Provider<KnowledgeApi> knowledgeApiProvider,
      Provider<EmployeeApi> employeeApiProvider,
      Provider<NoticeApi> noticeApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<LoginApi> loginApiProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null provider shows up later as an exception inside get().
    assert mainPagePresenterMembersInjector != null;
    this.mainPagePresenterMembersInjector = mainPagePresenterMembersInjector;
    assert knowledgeApiProvider != null;
    this.knowledgeApiProvider = knowledgeApiProvider;
    assert employeeApiProvider != null;
    this.employeeApiProvider = employeeApiProvider;
    assert noticeApiProvider != null;
    this.noticeApiProvider = noticeApiProvider;
    assert uploadApiProvider != null;
    this.uploadApiProvider = uploadApiProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public MainPagePresenter get() {
    // A fresh presenter is built on every call, so reuse of one instance would have to come from
    // whatever wraps this factory. The providers are queried in the constructor's parameter order.
    return MembersInjectors.injectMembers(
        mainPagePresenterMembersInjector,
        new MainPagePresenter(
            knowledgeApiProvider.get(),
            employeeApiProvider.get(),
            noticeApiProvider.get(),
            uploadApiProvider.get(),
            loginApiProvider.get()));
  }

  /**
   * Static shortcut, equivalent to calling the constructor with the same arguments.
   */
  public static Factory<MainPagePresenter> create(
      MembersInjector<MainPagePresenter> mainPagePresenterMembersInjector,
      Provider<KnowledgeApi> knowledgeApiProvider,
      Provider<EmployeeApi> employeeApiProvider,
      Provider<NoticeApi> noticeApiProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<LoginApi> loginApiProvider) {
    return new MainPagePresenter_Factory(
        mainPagePresenterMembersInjector,
        knowledgeApiProvider,
        employeeApiProvider,
        noticeApiProvider,
        uploadApiProvider,
        loginApiProvider);
  }
}
