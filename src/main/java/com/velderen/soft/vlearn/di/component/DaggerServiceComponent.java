/*
 * Implements ServiceComponent by wiring Dagger providers. The Service from ServiceModule is
 * memoized once per component through DoubleCheck, while UploadApi and WorkApi are requested from
 * the AppComponent on each get. The Builder needs both a ServiceModule and an AppComponent before
 * build. inject fills a WorkPublishService through a members injector built from the two API
 * providers.
 */
package com.velderen.soft.vlearn.di.component;

import android.app.Service;

import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.component.server.WorkPublishService;
import com.velderen.soft.vlearn.component.server.WorkPublishService_MembersInjector;
import com.velderen.soft.vlearn.di.module.ServiceModule;
import com.velderen.soft.vlearn.di.module.ServiceModule_ProvideServiceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * DoubleCheck-wrapped, so the module factory runs at most once and every later getService
   * returns that same instance.
   */
  private Provider<Service> provideServiceProvider;

  private Provider<UploadApi> getUploadApiProvider;

  private Provider<WorkApi> getWorkApiProvider;

  private MembersInjector<WorkPublishService> workPublishServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    // Only checked when assertions are enabled. The constructor is private and reached through
    // Builder.build, which has already rejected missing parts.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Lazy: nothing is created until the first getService call.
    this.provideServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(builder.serviceModule));

    // No caching at this level; every get calls appComponent.getUploadApi(), and any
    // single-instance behavior depends on AppComponent.
    this.getUploadApiProvider =
        new AppComponentGetUploadApi(builder.appComponent);

    this.getWorkApiProvider =
        new AppComponentGetWorkApi(builder.appComponent);

    // The injector receives both API providers and is created once per component.
    this.workPublishServiceMembersInjector =
        WorkPublishService_MembersInjector.create(getUploadApiProvider, getWorkApiProvider);
  }

  @Override
  public Service getService() {
    return provideServiceProvider.get();
  }

  @Override
  public void inject(WorkPublishService workPublishService) {
    workPublishServiceMembersInjector.injectMembers(workPublishService);
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {}

    public ServiceComponent build() {
      // Both dependencies are required. A missing one fails here with the class name instead of
      // later during injection.
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // A null argument is rejected immediately with a NullPointerException.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentGetUploadApi implements Provider<UploadApi> {
    private final AppComponent appComponent;

    AppComponentGetUploadApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UploadApi get() {
      // A null from the AppComponent throws a NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(
          appComponent.getUploadApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGetWorkApi implements Provider<WorkApi> {
    private final AppComponent appComponent;

    AppComponentGetWorkApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorkApi get() {
      return Preconditions.checkNotNull(
          appComponent.getWorkApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
