/*
 * Implements AppComponent by keeping one Provider per exposed binding, and each getter just
 * returns that provider's get(). The Builder collects the four modules, and initialize then links
 * the providers in dependency order. The application feeds Retrofit and the DaoSession; Retrofit
 * feeds every service API; the login API feeds the re-login operator that is injected into the
 * application; the DaoSession feeds the four DAOs; and the login manager feeds the current user.
 * The application, Retrofit, login manager and DaoSession providers are wrapped in DoubleCheck, so
 * each of them yields one cached instance per component.
 */
package com.velderen.soft.vlearn.di.component;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.face.FaceApi;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.api.notic.NoticeApi;
import com.velderen.soft.vlearn.api.path.PathApi;
import com.velderen.soft.vlearn.api.rank.RankApi;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.base.BaseApplication_MembersInjector;
import com.velderen.soft.vlearn.common.base.http.ReLoginOperator;
import com.velderen.soft.vlearn.common.base.http.ReLoginOperator_Factory;
import com.velderen.soft.vlearn.di.module.AppModule;
import com.velderen.soft.vlearn.di.module.AppModule_ProvideApplicationFactory;
import com.velderen.soft.vlearn.di.module.DBModule;
import com.velderen.soft.vlearn.di.module.DBModule_GetDaoSessionFactory;
import com.velderen.soft.vlearn.di.module.DBModule_ProvideDeptDaoFactory;
import com.velderen.soft.vlearn.di.module.DBModule_ProvideEmployeeDaoFactory;
import com.velderen.soft.vlearn.di.module.DBModule_ProvideGroupItemDaoFactory;
import com.velderen.soft.vlearn.di.module.DBModule_ProvideGroupMemberDaoFactory;
import com.velderen.soft.vlearn.di.module.HttpModule;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideEmployeeApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideEvaluationFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideFaceApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideKnowledgeFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideLoginApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideMessageApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideNoticeApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvidePathApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideRankApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideRetrofitFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideTrainApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideUploadApiFactory;
import com.velderen.soft.vlearn.di.module.HttpModule_ProvideWorkApiFactory;
import com.velderen.soft.vlearn.di.module.UserModule;
import com.velderen.soft.vlearn.di.module.UserModule_ProvideLoginInfoFactory;
import com.velderen.soft.vlearn.di.module.UserModule_ProvideLoginUserFactory;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItemDao;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the root that Retrofit and the DaoSession are built from, so every network and
   * database object depends on the AppModule given to the Builder.
   */
  private Provider<BaseApplication> provideApplicationProvider;

  /**
   * All twelve service API providers in this class, login included, are created from this one
   * cached Retrofit.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LoginApi> provideLoginApiProvider;

  /**
   * No getter exposes this provider; it is used only through the application members injector.
   */
  private Provider<ReLoginOperator> reLoginOperatorProvider;

  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  /**
   * Supplies the UserLoginManager, cached once through DoubleCheck, and it is the only input of
   * the current-user provider below.
   */
  private Provider<UserLoginManager> provideLoginInfoProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each getCurrentLoginUser call goes back to its
   * factory with the shared manager; whether the user object is reused depends on UserModule.
   */
  private Provider<UserLoginInfo> provideLoginUserProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * None of the four DAO providers is wrapped in DoubleCheck, so whether DAO instances are reused
   * depends on DBModule, but all of them draw from the single cached session.
   */
  private Provider<EmployeeEntityDao> provideEmployeeDaoProvider;

  private Provider<DeptEntityDao> provideDeptDaoProvider;

  private Provider<GroupItemDao> provideGroupItemDaoProvider;

  private Provider<GroupMemberDao> provideGroupMemberDaoProvider;

  private Provider<EmployeeApi> provideEmployeeApiProvider;

  private Provider<EvaluationApi> provideEvaluationProvider;

  private Provider<KnowledgeApi> provideKnowledgeProvider;

  private Provider<WorkApi> provideWorkApiProvider;

  private Provider<TrainApi> provideTrainApiProvider;

  private Provider<UploadApi> provideUploadApiProvider;

  private Provider<NoticeApi> provideNoticeApiProvider;

  private Provider<RankApi> provideRankApiProvider;

  private Provider<MessageApi> provideMessageApiProvider;

  private Provider<PathApi> providePathApiProvider;

  private Provider<FaceApi> provideFaceApiProvider;

  /**
   * The constructor is private, so only Builder.build can create the component, and only after it
   * has checked the modules and filled in defaults. The assert runs only when assertions are
   * enabled; without them, a null builder fails in initialize with a NullPointerException.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each provider is built from fields assigned earlier in this
   * method. Moving, for example, the login API step above the Retrofit step would hand a
   * still-null field to the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value that get returns and returns it from then on, with locking
    // so that concurrent first calls still share one instance.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitFactory.create(
                builder.httpModule, provideApplicationProvider));

    this.provideLoginApiProvider =
        HttpModule_ProvideLoginApiFactory.create(builder.httpModule, provideRetrofitProvider);

    // ReLoginOperator has no module method; its own factory is used directly, and the login API
    // provider is its only input.
    this.reLoginOperatorProvider = ReLoginOperator_Factory.create(provideLoginApiProvider);

    // getApplication does not use this injector; it takes effect only when inject is called, after
    // which the application's members are supplied from the re-login operator provider.
    this.baseApplicationMembersInjector =
        BaseApplication_MembersInjector.create(reLoginOperatorProvider);

    this.provideLoginInfoProvider =
        DoubleCheck.provider(UserModule_ProvideLoginInfoFactory.create(builder.userModule));

    // The current user is derived from the cached login manager, so this step must follow the one
    // above it.
    this.provideLoginUserProvider =
        UserModule_ProvideLoginUserFactory.create(builder.userModule, provideLoginInfoProvider);

    // The session needs the application, so it comes after the application provider, and the DAO
    // steps that follow need this session.
    this.getDaoSessionProvider =
        DoubleCheck.provider(
            DBModule_GetDaoSessionFactory.create(builder.dBModule, provideApplicationProvider));

    this.provideEmployeeDaoProvider =
        DBModule_ProvideEmployeeDaoFactory.create(builder.dBModule, getDaoSessionProvider);

    this.provideDeptDaoProvider =
        DBModule_ProvideDeptDaoFactory.create(builder.dBModule, getDaoSessionProvider);

    this.provideGroupItemDaoProvider =
        DBModule_ProvideGroupItemDaoFactory.create(builder.dBModule, getDaoSessionProvider);

    this.provideGroupMemberDaoProvider =
        DBModule_ProvideGroupMemberDaoFactory.create(builder.dBModule, getDaoSessionProvider);

    // From here on, every API provider takes the same httpModule and the cached Retrofit. A new
    // service follows this pattern and also needs a matching getter in AppComponent.
    this.provideEmployeeApiProvider =
        HttpModule_ProvideEmployeeApiFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideEvaluationProvider =
        HttpModule_ProvideEvaluationFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideKnowledgeProvider =
        HttpModule_ProvideKnowledgeFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideWorkApiProvider =
        HttpModule_ProvideWorkApiFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideTrainApiProvider =
        HttpModule_ProvideTrainApiFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideUploadApiProvider =
        HttpModule_ProvideUploadApiFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideNoticeApiProvider =
        HttpModule_ProvideNoticeApiFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideRankApiProvider =
        HttpModule_ProvideRankApiFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideMessageApiProvider =
        HttpModule_ProvideMessageApiFactory.create(builder.httpModule, provideRetrofitProvider);

    this.providePathApiProvider =
        HttpModule_ProvidePathApiFactory.create(builder.httpModule, provideRetrofitProvider);

    this.provideFaceApiProvider =
        HttpModule_ProvideFaceApiFactory.create(builder.httpModule, provideRetrofitProvider);
  }

  @Override
  public BaseApplication getApplication() {
    // Returns the same cached application on every call for this component.
    return provideApplicationProvider.get();
  }

  @Override
  public void inject(BaseApplication application) {
    // The object passed in is injected as given; it is not routed through
    // provideApplicationProvider, so it need not be the instance that getApplication returns.
    baseApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public UserLoginManager getLoginManager() {
    // Returns the same UserLoginManager on every call, through DoubleCheck.
    return provideLoginInfoProvider.get();
  }

  @Override
  public UserLoginInfo getCurrentLoginUser() {
    return provideLoginUserProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {
    // Returns the same DaoSession on every call; the DAO getters below rely on it.
    return getDaoSessionProvider.get();
  }

  @Override
  public EmployeeEntityDao getEmpDao() {
    return provideEmployeeDaoProvider.get();
  }

  @Override
  public DeptEntityDao getDeptDao() {
    return provideDeptDaoProvider.get();
  }

  @Override
  public GroupItemDao getGroupItemDao() {
    return provideGroupItemDaoProvider.get();
  }

  @Override
  public GroupMemberDao getGroupMemberDao() {
    return provideGroupMemberDaoProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    // Returns the cached Retrofit that also backs every API getter in this class.
    return provideRetrofitProvider.get();
  }

  @Override
  public EmployeeApi getEmployeeApi() {
    return provideEmployeeApiProvider.get();
  }

  @Override
  public LoginApi getLoginApi() {
    // The login API is not cached here, so each call asks its factory again, using the shared
    // Retrofit.
    return provideLoginApiProvider.get();
  }

  @Override
  public EvaluationApi getEvaluationApi() {
    return provideEvaluationProvider.get();
  }

  @Override
  public KnowledgeApi getKnowledgeApi() {
    return provideKnowledgeProvider.get();
  }

  @Override
  public WorkApi getWorkApi() {
    return provideWorkApiProvider.get();
  }

  @Override
  public TrainApi getTrainApi() {
    return provideTrainApiProvider.get();
  }

  @Override
  public UploadApi getUploadApi() {
    return provideUploadApiProvider.get();
  }

  @Override
  public NoticeApi getNoticeApi() {
    return provideNoticeApiProvider.get();
  }

  @Override
  public RankApi getRankApi() {
    return provideRankApiProvider.get();
  }

  @Override
  public MessageApi getMessageApi() {
    return provideMessageApiProvider.get();
  }

  @Override
  public PathApi getPathApi() {
    return providePathApiProvider.get();
  }

  @Override
  public FaceApi getFaceApi() {
    return provideFaceApiProvider.get();
  }

  /**
   * Each setter rejects null through Preconditions.checkNotNull, which throws
   * NullPointerException, and returns the builder for chaining. Calling a setter twice keeps the
   * last module given.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private UserModule userModule;

    private DBModule dBModule;

    private Builder() {}

    /**
     * AppModule is required because nothing here constructs it, so leaving it out throws an
     * IllegalStateException that names the class. The other three modules fall back to no-argument
     * instances: builder().appModule(m).build() uses new HttpModule(), new UserModule() and new
     * DBModule().
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (dBModule == null) {
        this.dBModule = new DBModule();
      }
      // Each build call makes a new component with its own DoubleCheck caches, so two builds
      // produce two Retrofits and two DaoSessions.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder dBModule(DBModule dBModule) {
      this.dBModule = Preconditions.checkNotNull(dBModule);
      return this;
    }
  }
}
