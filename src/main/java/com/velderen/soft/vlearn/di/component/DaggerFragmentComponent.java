/*
 * Builds the fragment-level object graph that fills the injectable members of each screen fragment
 * from two inputs: a FragmentModule that supplies the Activity, and an AppComponent that supplies
 * the network API objects, the login manager, the current login user and the database DAOs.
 * Builder demands both inputs. The constructor then runs initialize and initialize2, which wire
 * one Provider per app-level dependency, one presenter factory per presenter and one
 * MembersInjector per fragment type, in an order where every field is assigned before it is read.
 * Each inject overload hands its fragment to the matching stored injector, so all wiring happens
 * once at build time and injection later only draws from the stored providers. App-level values
 * are fetched from AppComponent again on each get(); the only value this component caches itself
 * is the Activity.
 */
package com.velderen.soft.vlearn.di.component;

import android.app.Activity;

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
import com.velderen.soft.vlearn.di.module.FragmentModule;
import com.velderen.soft.vlearn.di.module.FragmentModule_ProvideActivityFactory;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItemDao;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.announcement.AnnouncementListFragment;
import com.velderen.soft.vlearn.ui.announcement.AnnouncementListFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.announcement.AnnouncementListPresenter;
import com.velderen.soft.vlearn.ui.announcement.AnnouncementListPresenter_Factory;
import com.velderen.soft.vlearn.ui.charts.bytime.ChartsOfTimeFragment;
import com.velderen.soft.vlearn.ui.charts.bytime.ChartsOfTimeFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.charts.bytime.ChartsOfTimePresenter;
import com.velderen.soft.vlearn.ui.charts.bytime.ChartsOfTimePresenter_Factory;
import com.velderen.soft.vlearn.ui.employee.dynamic.EmpDynamicFragment;
import com.velderen.soft.vlearn.ui.employee.dynamic.EmpDynamicFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.employee.dynamic.EmpDynamicPresenter;
import com.velderen.soft.vlearn.ui.employee.dynamic.EmpDynamicPresenter_Factory;
import com.velderen.soft.vlearn.ui.employee.manage.EmpManageFragment;
import com.velderen.soft.vlearn.ui.employee.manage.EmpManageFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.employee.manage.EmpManagePresenter;
import com.velderen.soft.vlearn.ui.employee.manage.EmpManagePresenter_Factory;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmpPresenter;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmpPresenter_Factory;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeFragment;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.employee.newleave.NewOrLeaveFragment;
import com.velderen.soft.vlearn.ui.employee.newleave.NewOrLeaveFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.employee.newleave.NewOrLeavePresenter;
import com.velderen.soft.vlearn.ui.employee.newleave.NewOrLeavePresenter_Factory;
import com.velderen.soft.vlearn.ui.evaluation.exam.ExamListFragment;
import com.velderen.soft.vlearn.ui.evaluation.exam.ExamListFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.evaluation.exam.ExamListPresenter;
import com.velderen.soft.vlearn.ui.evaluation.exam.ExamListPresenter_Factory;
import com.velderen.soft.vlearn.ui.evaluation.manage.ExamManageListFragment;
import com.velderen.soft.vlearn.ui.evaluation.manage.ExamManageListFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.evaluation.manage.ExamManageListPresenter;
import com.velderen.soft.vlearn.ui.evaluation.manage.ExamManageListPresenter_Factory;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamRecordFragment;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamRecordFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamRecordPresenter;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamRecordPresenter_Factory;
import com.velderen.soft.vlearn.ui.evaluation.statistics.NotPassedFragment;
import com.velderen.soft.vlearn.ui.evaluation.statistics.NotPassedFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.evaluation.statistics.PassedFragment;
import com.velderen.soft.vlearn.ui.evaluation.statistics.PassedFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.evaluation.statistics.StatisticsFragment;
import com.velderen.soft.vlearn.ui.evaluation.statistics.StatisticsFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.face.upload.RecordFaceFragment;
import com.velderen.soft.vlearn.ui.face.upload.RecordFaceFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.face.upload.RecordFacePresenter;
import com.velderen.soft.vlearn.ui.face.upload.RecordFacePresenter_Factory;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceFragment;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFacePresenter;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFacePresenter_Factory;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterFragment;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterPresenter;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterPresenter_Factory;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectFragment;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectPresenter;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectPresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeFragment;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgePresenter;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgePresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeSearchResultFragment;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeSearchResultFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeFrameworkFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeFrameworkFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.dragrams.KnowledgeDiagramsFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.dragrams.KnowledgeDiagramsFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.dragrams.KnowledgeDiagramsPresenter;
import com.velderen.soft.vlearn.ui.knowledge.business.dragrams.KnowledgeDiagramsPresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise.KnowledgeExecrisePresenter;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise.KnowledgeExecrisePresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise.KnowledgeExerciseFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise.KnowledgeExerciseFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestPresenter;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestPresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailFragment2;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailFragment2_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailPresenter;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment.FileCommentFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment.FileCommentFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment.FileCommentPresenter;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment.FileCommentPresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.QuestionCollectFragment;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.QuestionCollectFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.QuestionCollectPresenter;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.QuestionCollectPresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowFragment;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowPresenter;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowPresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.search_by_label.SearchByLabelFragment;
import com.velderen.soft.vlearn.ui.knowledge.search_by_label.SearchByLabelFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateFragment;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluatePresenter;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluatePresenter_Factory;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillDetailFragment;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillDetailPresenter;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.login.LoginFragment;
import com.velderen.soft.vlearn.ui.login.LoginFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.login.LoginPresenter;
import com.velderen.soft.vlearn.ui.login.LoginPresenter_Factory;
import com.velderen.soft.vlearn.ui.mainpage.MainPageFragment;
import com.velderen.soft.vlearn.ui.mainpage.MainPageFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.mainpage.MainPagePresenter;
import com.velderen.soft.vlearn.ui.mainpage.MainPagePresenter_Factory;
import com.velderen.soft.vlearn.ui.message.contacts.ContactsFragment;
import com.velderen.soft.vlearn.ui.message.contacts.ContactsFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.message.contacts.ContactsPresenter;
import com.velderen.soft.vlearn.ui.message.contacts.ContactsPresenter_Factory;
import com.velderen.soft.vlearn.ui.message.group.GroupFragment;
import com.velderen.soft.vlearn.ui.message.group.GroupFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupFragment;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupPresenter;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupPresenter_Factory;
import com.velderen.soft.vlearn.ui.message.group.delete.DeleteMemberFragment;
import com.velderen.soft.vlearn.ui.message.group.delete.DeleteMemberFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailFragment;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailPresenter;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.message.group.detail.showall.AllMemberFragment;
import com.velderen.soft.vlearn.ui.message.group.detail.showall.AllMemberFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.message.group.member.MemberDetailFragment;
import com.velderen.soft.vlearn.ui.message.group.member.MemberDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.message.group.setting.ChangeGroupNameFragment;
import com.velderen.soft.vlearn.ui.message.group.setting.ChangeGroupNameFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.message.personal.setting.PersonalSettingFragment;
import com.velderen.soft.vlearn.ui.message.personal.setting.PersonalSettingFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNoteFragment;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNoteFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNotePresenter;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNotePresenter_Factory;
import com.velderen.soft.vlearn.ui.mine.share.MyShareFragment;
import com.velderen.soft.vlearn.ui.mine.share.MyShareFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.search.SearchFragment;
import com.velderen.soft.vlearn.ui.search.SearchFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.search.SearchPresenter;
import com.velderen.soft.vlearn.ui.search.SearchPresenter_Factory;
import com.velderen.soft.vlearn.ui.setting.SettingFragment;
import com.velderen.soft.vlearn.ui.setting.SettingFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.setting.modifypass.ModifyPassFragment;
import com.velderen.soft.vlearn.ui.setting.modifypass.ModifyPassFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.setting.modifypass.ModifyPassPresenter;
import com.velderen.soft.vlearn.ui.setting.modifypass.ModifyPassPresenter_Factory;
import com.velderen.soft.vlearn.ui.splash.SplashFragment;
import com.velderen.soft.vlearn.ui.stupath.studypath.StudyPathFragment;
import com.velderen.soft.vlearn.ui.stupath.studypath.StudyPathFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.stupath.studypath.StudyPathPresenter;
import com.velderen.soft.vlearn.ui.stupath.studypath.StudyPathPresenter_Factory;
import com.velderen.soft.vlearn.ui.test.evaluate.EvaluateFragment;
import com.velderen.soft.vlearn.ui.test.evaluate.EvaluateFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.test.evaluate.EvaluatePresenter;
import com.velderen.soft.vlearn.ui.test.evaluate.EvaluatePresenter_Factory;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailFragment;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailPresenter;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.test.result.fragment.EvaluateAnalysisFragment;
import com.velderen.soft.vlearn.ui.test.result.fragment.EvaluateAnalysisFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.test.result.fragment.EvaluateResultFragment;
import com.velderen.soft.vlearn.ui.test.result.fragment.EvaluateResultFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.test.result.presenter.EvaluateResultPresenter;
import com.velderen.soft.vlearn.ui.test.result.presenter.EvaluateResultPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.AddCatalogFragment;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.AddCatalogFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.AddcatalogPresenter;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.AddcatalogPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.AddFileFragment;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.AddFileFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.AddFilePresenter;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.AddFilePresenter_Factory;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog.SelectCatalogFragment;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog.SelectCatalogFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog.SelectCatalogPresenter;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog.SelectCatalogPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModuleFragment;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModuleFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModulePresenter;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModulePresenter_Factory;
import com.velderen.soft.vlearn.ui.train.arrange.ArrangeTrainListFragment;
import com.velderen.soft.vlearn.ui.train.arrange.ArrangeTrainListFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.arrange.ArrangeTrainPresenter;
import com.velderen.soft.vlearn.ui.train.arrange.ArrangeTrainPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect.ArrangeTrainSelectFragment;
import com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect.ArrangeTrainSelectFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect.ArrangeTrainSelectPresenter;
import com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect.ArrangeTrainSelectPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.employeedetail.TrainEmployeeDetailFragment;
import com.velderen.soft.vlearn.ui.train.employeedetail.TrainEmployeeDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.employeedetail.TrainEmployeeDetailPresenter;
import com.velderen.soft.vlearn.ui.train.employeedetail.TrainEmployeeDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.push.offline.TrainPushOfflineFragment;
import com.velderen.soft.vlearn.ui.train.push.offline.TrainPushOfflineFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.push.offline.TrainPushOfflinePresenter;
import com.velderen.soft.vlearn.ui.train.push.offline.TrainPushOfflinePresenter_Factory;
import com.velderen.soft.vlearn.ui.train.push.online.TrainPushFragment;
import com.velderen.soft.vlearn.ui.train.push.online.TrainPushFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.push.online.TrainPushPresenter;
import com.velderen.soft.vlearn.ui.train.push.online.TrainPushPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailFragment;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailPresenter;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.PushTrainDetailFragment;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.PushTrainDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.PushTrainDetailPresenter;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.PushTrainDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailFragment;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailPresenter;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.offline.StationTrainOfflineFragment;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.offline.StationTrainOfflineFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.offline.StationTrainOfflinePresenter;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.offline.StationTrainOfflinePresenter_Factory;
import com.velderen.soft.vlearn.ui.train.tain.PostTrainListFragment;
import com.velderen.soft.vlearn.ui.train.tain.PostTrainListFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.tain.PostTrainPresenter;
import com.velderen.soft.vlearn.ui.train.tain.PostTrainPresenter_Factory;
import com.velderen.soft.vlearn.ui.train.traindetail.TrainDetailFragment;
import com.velderen.soft.vlearn.ui.train.traindetail.TrainDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.train.traindetail.TrainDetailPresenter;
import com.velderen.soft.vlearn.ui.train.traindetail.TrainDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.voice.registerVoice.RegisterVoiceFragment;
import com.velderen.soft.vlearn.ui.voice.registerVoice.RegisterVoiceFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.voice.registerVoice.RegisterVoicePresenter;
import com.velderen.soft.vlearn.ui.voice.registerVoice.RegisterVoicePresenter_Factory;
import com.velderen.soft.vlearn.ui.voice.verifyVoice.VerifyVoiceFragment;
import com.velderen.soft.vlearn.ui.voice.verifyVoice.VerifyVoiceFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.voice.verifyVoice.VerifyVoicePresenter;
import com.velderen.soft.vlearn.ui.voice.verifyVoice.VerifyVoicePresenter_Factory;
import com.velderen.soft.vlearn.ui.work.arrange.ArrangeWorkListFragment;
import com.velderen.soft.vlearn.ui.work.arrange.ArrangeWorkListFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.work.arrange.ArrangeWorkPresenter;
import com.velderen.soft.vlearn.ui.work.arrange.ArrangeWorkPresenter_Factory;
import com.velderen.soft.vlearn.ui.work.mywork.MyWorkListFragment;
import com.velderen.soft.vlearn.ui.work.mywork.MyWorkListFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.work.mywork.MyWorkPresenter;
import com.velderen.soft.vlearn.ui.work.mywork.MyWorkPresenter_Factory;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkDetaiPresenter;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkDetaiPresenter_Factory;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkDetailFragment;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishFragment;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishPresenter;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishPresenter_Factory;
import com.velderen.soft.vlearn.ui.work.publish.addsummary.WorkSummaryFragment;
import com.velderen.soft.vlearn.ui.work.publish.addsummary.WorkSummaryFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.work.publish.addsummary.WorkSummaryPresenter;
import com.velderen.soft.vlearn.ui.work.publish.addsummary.WorkSummaryPresenter_Factory;
import com.velderen.soft.vlearn.ui.work.publish.publishdetail.WorkPublishDetailFragment;
import com.velderen.soft.vlearn.ui.work.publish.publishdetail.WorkPublishDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.work.publish.publishdetail.WorkPublishDetailPresenter;
import com.velderen.soft.vlearn.ui.work.publish.publishdetail.WorkPublishDetailPresenter_Factory;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentFragment;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentPresenter;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentPresenter_Factory;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailFragment;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailFragment_MembersInjector;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailPresenter;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent by keeping every provider and injector in a field that is written
 * once during construction and only read afterwards by the inject methods and getActivity. The
 * constructor is private, so the sole way to obtain an instance is Builder.build(), which
 * guarantees both inputs are present before any field is wired.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck at construction, so the first get() asks FragmentModule for the
   * Activity and every later get() returns that same object for the life of this component. In the
   * code here it is read only by getActivity, never passed into a presenter factory or injector.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Fields named get...Provider are adapters that call the same-named AppComponent method on every
   * get(). One adapter instance is shared by every factory that needs it; getKnowledgeApiProvider,
   * for example, is handed to more than a dozen presenter factories and fragment injectors, so
   * replacing it here changes all of them at once.
   */
  private Provider<KnowledgeApi> getKnowledgeApiProvider;
  private Provider<EmployeeApi> getEmployeeApiProvider;
  private Provider<NoticeApi> getNoticeApiProvider;
  private Provider<UploadApi> getUploadApiProvider;
  private Provider<LoginApi> getLoginApiProvider;
  /**
   * Presenter providers are paired with the MembersInjector declared right after them. The
   * injector is given the provider rather than a built presenter, which means the set of
   * dependencies a fragment's presenter receives is fixed entirely by the factory call in
   * initialize or initialize2.
   */
  private Provider<MainPagePresenter> mainPagePresenterProvider;
  /**
   * Each MembersInjector field serves exactly one inject overload; a fragment type listed here but
   * never assigned in initialize or initialize2 would leave its inject method calling
   * injectMembers on null.
   */
  private MembersInjector<MainPageFragment> mainPageFragmentMembersInjector;
  /**
   * The face API provider is the sole dependency of both voice presenters and both face
   * presenters, so all four screens share this one adapter.
   */
  private Provider<FaceApi> getFaceApiProvider;
  private Provider<VerifyVoicePresenter> verifyVoicePresenterProvider;
  private MembersInjector<VerifyVoiceFragment> verifyVoiceFragmentMembersInjector;
  private Provider<RegisterVoicePresenter> registerVoicePresenterProvider;
  private MembersInjector<RegisterVoiceFragment> registerVoiceFragmentMembersInjector;
  private Provider<VerifyFacePresenter> verifyFacePresenterProvider;
  /**
   * Declared among the face fields because VerifyFaceFragment's injector is its first consumer;
   * LoginPresenter's factory also takes it later in initialize.
   */
  private Provider<UserLoginManager> getLoginManagerProvider;
  private MembersInjector<VerifyFaceFragment> verifyFaceFragmentMembersInjector;
  private Provider<RecordFacePresenter> recordFacePresenterProvider;
  private MembersInjector<RecordFaceFragment> recordFaceFragmentMembersInjector;
  private Provider<WorkApi> getWorkApiProvider;
  private Provider<MyWorkPresenter> myWorkPresenterProvider;
  private MembersInjector<MyWorkListFragment> myWorkListFragmentMembersInjector;
  private Provider<ArrangeWorkPresenter> arrangeWorkPresenterProvider;
  private MembersInjector<ArrangeWorkListFragment> arrangeWorkListFragmentMembersInjector;
  private Provider<TrainApi> getTrainApiProvider;
  private Provider<ArrangeTrainPresenter> arrangeTrainPresenterProvider;
  private MembersInjector<ArrangeTrainListFragment> arrangeTrainListFragmentMembersInjector;
  private Provider<PostTrainPresenter> postTrainPresenterProvider;
  private MembersInjector<PostTrainListFragment> postTrainListFragmentMembersInjector;
  /**
   * Supplies the current login user, read by the EmpDynamicPresenter and EmpSelectPresenter
   * factories; because the adapter calls AppComponent on each get(), a presenter built later sees
   * whatever user AppComponent returns at that moment rather than a value frozen at build time.
   */
  private Provider<UserLoginInfo> getCurrentLoginUserProvider;
  private Provider<EmpDynamicPresenter> empDynamicPresenterProvider;
  private MembersInjector<EmpDynamicFragment> empDynamicFragmentMembersInjector;
  private Provider<EmpManagePresenter> empManagePresenterProvider;
  private MembersInjector<EmpManageFragment> empManageFragmentMembersInjector;
  private Provider<AddModulePresenter> addModulePresenterProvider;
  private MembersInjector<AddModuleFragment> addModuleFragmentMembersInjector;
  private Provider<CreateEmpPresenter> createEmpPresenterProvider;
  private MembersInjector<CreateEmployeeFragment> createEmployeeFragmentMembersInjector;
  private Provider<NewOrLeavePresenter> newOrLeavePresenterProvider;
  private MembersInjector<NewOrLeaveFragment> newOrLeaveFragmentMembersInjector;
  private Provider<WorkDetailPresenter> workDetailPresenterProvider;
  private MembersInjector<WorkDetailFragment> workDetailFragmentMembersInjector;
  /**
   * No presenter provider pairs with this injector: KnowledgeBusinessFragment is wired straight to
   * the knowledge API provider, the same pattern used for the statistics, passed, not-passed,
   * framework and search-by-label fragments.
   */
  private MembersInjector<KnowledgeBusinessFragment> knowledgeBusinessFragmentMembersInjector;
  private Provider<SkillEvaluatePresenter> skillEvaluatePresenterProvider;
  private MembersInjector<SkillEvaluateFragment> skillEvaluateFragmentMembersInjector;
  private Provider<EvaluationApi> getEvaluationApiProvider;
  private Provider<EvaluatePresenter> evaluatePresenterProvider;
  private MembersInjector<EvaluateFragment> evaluateFragmentMembersInjector;
  private Provider<TrainEmployeeDetailPresenter> trainEmployeeDetailPresenterProvider;
  private MembersInjector<TrainEmployeeDetailFragment> trainEmployeeDetailFragmentMembersInjector;
  private Provider<TrainPushPresenter> trainPushPresenterProvider;
  private MembersInjector<TrainPushFragment> trainPushFragmentMembersInjector;
  private Provider<PushTrainDetailPresenter> pushTrainDetailPresenterProvider;
  private MembersInjector<PushTrainDetailFragment> pushTrainDetailFragmentMembersInjector;
  private Provider<StationTrainDetailPresenter> stationTrainDetailPresenterProvider;
  private MembersInjector<StationTrainDetailFragment> stationTrainDetailFragmentMembersInjector;
  private Provider<TrainDetailPresenter> trainDetailPresenterProvider;
  private MembersInjector<TrainDetailFragment> trainDetailFragmentMembersInjector;
  private Provider<ExamManageListPresenter> examManageListPresenterProvider;
  private MembersInjector<ExamManageListFragment> examManageListFragmentMembersInjector;
  private Provider<ExamRecordPresenter> examRecordPresenterProvider;
  private MembersInjector<ExamRecordFragment> examRecordFragmentMembersInjector;
  private Provider<ExamListPresenter> examListPresenterProvider;
  private MembersInjector<ExamListFragment> examListFragmentMembersInjector;
  private Provider<ExerciseDetailPresenter> exerciseDetailPresenterProvider;
  private MembersInjector<ExerciseDetailFragment> exerciseDetailFragmentMembersInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  /**
   * Message API provider, shared by LoginPresenter, ContactsPresenter, CreateGroupPresenter,
   * GroupDetailPresenter and the delete-member and change-group-name injectors.
   */
  private Provider<MessageApi> getMessageApiProvider;
  /**
   * DaoSession provider, shared by the login, employee-select, contacts, create-group and
   * group-detail presenters and passed directly to the group, all-member and personal-setting
   * injectors.
   */
  private Provider<DaoSession> getDaoSessionProvider;
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;
  private MembersInjector<StatisticsFragment> statisticsFragmentMembersInjector;
  private Provider<KnowledgeNewestPresenter> knowledgeNewestPresenterProvider;
  private MembersInjector<KnowledgeNewestFragment> knowledgeNewestFragmentMembersInjector;
  private MembersInjector<KnowledgeFrameworkFragment> knowledgeFrameworkFragmentMembersInjector;
  private Provider<KnowledgeExecrisePresenter> knowledgeExecrisePresenterProvider;
  private MembersInjector<KnowledgeExerciseFragment> knowledgeExerciseFragmentMembersInjector;
  private Provider<KnowledgePresenter> knowledgePresenterProvider;
  private MembersInjector<KnowledgeFragment> knowledgeFragmentMembersInjector;
  private MembersInjector<PassedFragment> passedFragmentMembersInjector;
  private Provider<WorkCommentPresenter> workCommentPresenterProvider;
  private MembersInjector<WorkCommentFragment> workCommentFragmentMembersInjector;
  private MembersInjector<NotPassedFragment> notPassedFragmentMembersInjector;
  private Provider<MyWorkDetaiPresenter> myWorkDetaiPresenterProvider;
  private MembersInjector<MyWorkDetailFragment> myWorkDetailFragmentMembersInjector;
  private Provider<StationTrainOfflinePresenter> stationTrainOfflinePresenterProvider;
  private MembersInjector<StationTrainOfflineFragment> stationTrainOfflineFragmentMembersInjector;
  private Provider<TrainPushOfflinePresenter> trainPushOfflinePresenterProvider;
  private MembersInjector<TrainPushOfflineFragment> trainPushOfflineFragmentMembersInjector;
  private Provider<WorkPublishDetailPresenter> workPublishDetailPresenterProvider;
  private MembersInjector<WorkPublishDetailFragment> workPublishDetailFragmentMembersInjector;
  private Provider<PushTrainOfflineDetailPresenter> pushTrainOfflineDetailPresenterProvider;
  private MembersInjector<PushTrainOfflineDetailFragment>
      pushTrainOfflineDetailFragmentMembersInjector;
  private Provider<SkillDetailPresenter> skillDetailPresenterProvider;
  private MembersInjector<SkillDetailFragment> skillDetailFragmentMembersInjector;
  private Provider<KnowledgeDiagramsPresenter> knowledgeDiagramsPresenterProvider;
  private MembersInjector<KnowledgeDiagramsFragment> knowledgeDiagramsFragmentMembersInjector;
  private Provider<MyFollowPresenter> myFollowPresenterProvider;
  private MembersInjector<MyFollowFragment> myFollowFragmentMembersInjector;
  private Provider<AddcatalogPresenter> addcatalogPresenterProvider;
  private MembersInjector<AddCatalogFragment> addCatalogFragmentMembersInjector;
  private Provider<AddFilePresenter> addFilePresenterProvider;
  private MembersInjector<AddFileFragment> addFileFragmentMembersInjector;
  private Provider<WorkPublishPresenter> workPublishPresenterProvider;
  /**
   * Employee DAO provider, first assigned in initialize2 just before the work-publish injector
   * that needs it; employee-select, setting, contacts and create-group also consume it.
   */
  private Provider<EmployeeEntityDao> getEmpDaoProvider;
  private MembersInjector<WorkPublishFragment> workPublishFragmentMembersInjector;
  private Provider<AreaDeptFilterPresenter> areaDeptFilterPresenterProvider;
  private MembersInjector<AreaDeptFilterFragment> areaDeptFilterFragmentMembersInjector;
  /**
   * Department DAO provider, assigned in initialize2 before the employee-select presenter factory,
   * its first reader; setting, contacts and create-group also take it.
   */
  private Provider<DeptEntityDao> getDeptDaoProvider;
  private Provider<EmpSelectPresenter> empSelectPresenterProvider;
  private MembersInjector<EmpSelectFragment> empSelectFragmentMembersInjector;
  private Provider<QuestionCollectPresenter> questionCollectPresenterProvider;
  private MembersInjector<QuestionCollectFragment> questionCollectFragmentMembersInjector;
  private Provider<ErrorNotePresenter> errorNotePresenterProvider;
  private MembersInjector<ErrorNoteFragment> errorNoteFragmentMembersInjector;
  private Provider<FileCommentPresenter> fileCommentPresenterProvider;
  private MembersInjector<FileCommentFragment> fileCommentFragmentMembersInjector;
  private Provider<AnnouncementListPresenter> announcementListPresenterProvider;
  private MembersInjector<AnnouncementListFragment> announcementListFragmentMembersInjector;
  private Provider<ArrangeTrainSelectPresenter> arrangeTrainSelectPresenterProvider;
  private MembersInjector<ArrangeTrainSelectFragment> arrangeTrainSelectFragmentMembersInjector;
  private Provider<KnowledgeDetailPresenter> knowledgeDetailPresenterProvider;
  private MembersInjector<KnowledgeDetailFragment> knowledgeDetailFragmentMembersInjector;
  private Provider<ModifyPassPresenter> modifyPassPresenterProvider;
  private MembersInjector<ModifyPassFragment> modifyPassFragmentMembersInjector;
  private Provider<SelectCatalogPresenter> selectCatalogPresenterProvider;
  private MembersInjector<SelectCatalogFragment> selectCatalogFragmentMembersInjector;
  private Provider<RankApi> getRankApiProvider;
  private Provider<ChartsOfTimePresenter> chartsOfTimePresenterProvider;
  private MembersInjector<ChartsOfTimeFragment> chartsOfTimeFragmentMembersInjector;
  /**
   * SettingFragment has no presenter; its injector receives four providers directly: login API,
   * upload API, department DAO and employee DAO.
   */
  private MembersInjector<SettingFragment> settingFragmentMembersInjector;
  private MembersInjector<MyShareFragment> myShareFragmentMembersInjector;
  private Provider<SearchPresenter> searchPresenterProvider;
  private MembersInjector<SearchFragment> searchFragmentMembersInjector;
  private MembersInjector<SearchByLabelFragment> searchByLabelFragmentMembersInjector;
  private Provider<ContactsPresenter> contactsPresenterProvider;
  private MembersInjector<ContactsFragment> contactsFragmentMembersInjector;
  private MembersInjector<GroupFragment> groupFragmentMembersInjector;
  private Provider<CreateGroupPresenter> createGroupPresenterProvider;
  private MembersInjector<CreateGroupFragment> createGroupFragmentMembersInjector;
  private Provider<GroupDetailPresenter> groupDetailPresenterProvider;
  private MembersInjector<GroupDetailFragment> groupDetailFragmentMembersInjector;
  private MembersInjector<MemberDetailFragment> memberDetailFragmentMembersInjector;
  /**
   * Group-member DAO provider, read only by DeleteMemberFragment's injector.
   */
  private Provider<GroupMemberDao> getGroupMemberDaoProvider;
  private MembersInjector<DeleteMemberFragment> deleteMemberFragmentMembersInjector;
  private Provider<PathApi> getPathApiProvider;
  private Provider<StudyPathPresenter> studyPathPresenterProvider;
  private MembersInjector<StudyPathFragment> studyPathFragmentMembersInjector;
  /**
   * Group-item DAO provider, read only by ChangeGroupNameFragment's injector.
   */
  private Provider<GroupItemDao> getGroupItemDaoProvider;
  private MembersInjector<ChangeGroupNameFragment> changeGroupNameFragmentMembersInjector;
  private MembersInjector<AllMemberFragment> allMemberFragmentMembersInjector;
  private MembersInjector<PersonalSettingFragment> personalSettingFragmentMembersInjector;
  private Provider<WorkSummaryPresenter> workSummaryPresenterProvider;
  private MembersInjector<WorkSummaryFragment> workSummaryFragmentMembersInjector;
  /**
   * Built from knowledgePresenterProvider, the same provider KnowledgeFragment's injector uses, so
   * the search-result fragment draws from the same presenter factory as the knowledge screen.
   */
  private MembersInjector<KnowledgeSearchResultFragment> knowledgeSearchResultFragmentMembersInjector;
  /**
   * Shares knowledgeDetailPresenterProvider with KnowledgeDetailFragment's injector.
   */
  private MembersInjector<KnowledgeDetailFragment2> knowledgeDetailFragment2MembersInjector;
  /**
   * One presenter provider feeds two injectors, the result and analysis fragments; this component
   * adds no caching around it, so whether they receive one presenter or two depends on that
   * factory alone.
   */
  private Provider<EvaluateResultPresenter> evaluateResultPresenterProvider;
  private MembersInjector<EvaluateResultFragment> evaluateResultFragmentMembersInjector;
  private MembersInjector<EvaluateAnalysisFragment> evaluateAnalysisFragmentMembersInjector;

  /**
   * Calls initialize before initialize2 because the second reads fields the first writes, such as
   * addFilePresenterProvider, getDaoSessionProvider, getCurrentLoginUserProvider and
   * knowledgePresenterProvider. Swapping the calls would pass null for those fields into the
   * factories in initialize2. The assert fires only when the JVM runs with assertions enabled, and
   * build() never passes null anyway.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns a fresh Builder with both inputs unset; the caller must supply fragmentModule and
   * appComponent before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields strictly in dependency order: every app-level adapter is created before the
   * first factory that reads it, e.g. getLoginManagerProvider is created just ahead of
   * verifyFaceFragmentMembersInjector. Moving a factory call above a provider it reads would hand
   * it null. No line in this method calls get() directly, so during construction no AppComponent
   * getter and no presenter constructor is invoked from here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.fragmentModule is known non-null here because build() checked it. The DoubleCheck
    // wrapper is what gives getActivity its one-instance-per-component behaviour.
    this.provideActivityProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Each adapter keeps the appComponent reference from the builder; the AppComponent getter
    // itself is not called until some presenter or injector asks for the value.
    this.getKnowledgeApiProvider =
        new AppComponentGetKnowledgeApi(builder.appComponent);

    this.getEmployeeApiProvider =
        new AppComponentGetEmployeeApi(builder.appComponent);

    this.getNoticeApiProvider =
        new AppComponentGetNoticeApi(builder.appComponent);

    this.getUploadApiProvider =
        new AppComponentGetUploadApi(builder.appComponent);

    this.getLoginApiProvider =
        new AppComponentGetLoginApi(builder.appComponent);

    // MainPagePresenter takes five API providers in this exact order, matching the factory's
    // parameter list: knowledge, employee, notice, upload and login. The leading noOp injector
    // means no member injection is performed on the presenter beyond what the factory passes in.
    this.mainPagePresenterProvider =
        MainPagePresenter_Factory.create(
            MembersInjectors.<MainPagePresenter>noOp(),
            getKnowledgeApiProvider,
            getEmployeeApiProvider,
            getNoticeApiProvider,
            getUploadApiProvider,
            getLoginApiProvider);

    // The main-page fragment receives only its presenter provider; the five APIs reach it solely
    // through the presenter.
    this.mainPageFragmentMembersInjector =
        MainPageFragment_MembersInjector.create(mainPagePresenterProvider);

    // Created before the four face and voice presenter factories below, which all read it.
    this.getFaceApiProvider =
        new AppComponentGetFaceApi(builder.appComponent);

    // The voice-verification presenter depends only on the face API provider; no voice-specific
    // API is wired anywhere in this component.
    this.verifyVoicePresenterProvider =
        VerifyVoicePresenter_Factory.create(
            MembersInjectors.<VerifyVoicePresenter>noOp(), getFaceApiProvider);

    this.verifyVoiceFragmentMembersInjector =
        VerifyVoiceFragment_MembersInjector.create(verifyVoicePresenterProvider);

    // Same single dependency as the verify-voice presenter: the shared face API adapter.
    this.registerVoicePresenterProvider =
        RegisterVoicePresenter_Factory.create(
            MembersInjectors.<RegisterVoicePresenter>noOp(), getFaceApiProvider);

    this.registerVoiceFragmentMembersInjector =
        RegisterVoiceFragment_MembersInjector.create(registerVoicePresenterProvider);

    // Face verification presenter; its fragment additionally needs the login manager, which is why
    // getLoginManagerProvider is created next, before the injector.
    this.verifyFacePresenterProvider =
        VerifyFacePresenter_Factory.create(
            MembersInjectors.<VerifyFacePresenter>noOp(), getFaceApiProvider);

    this.getLoginManagerProvider =
        new AppComponentGetLoginManager(builder.appComponent);

    // The only face or voice injector with two providers: presenter first, then login manager, in
    // the order the injector's create method declares.
    this.verifyFaceFragmentMembersInjector =
        VerifyFaceFragment_MembersInjector.create(
            verifyFacePresenterProvider, getLoginManagerProvider);

    // Face recording presenter, again depending only on the face API.
    this.recordFacePresenterProvider =
        RecordFacePresenter_Factory.create(
            MembersInjectors.<RecordFacePresenter>noOp(), getFaceApiProvider);

    this.recordFaceFragmentMembersInjector =
        RecordFaceFragment_MembersInjector.create(recordFacePresenterProvider);

    // Work API adapter, shared by the my-work, arrange-work, work-detail, work-comment,
    // my-work-detail, work-publish-detail, work-publish and arrange-train-select presenters.
    this.getWorkApiProvider =
        new AppComponentGetWorkApi(builder.appComponent);

    // The my-work presenter takes only the work API; its list fragment gets nothing else.
    this.myWorkPresenterProvider =
        MyWorkPresenter_Factory.create(MembersInjectors.<MyWorkPresenter>noOp(), getWorkApiProvider);

    this.myWorkListFragmentMembersInjector =
        MyWorkListFragment_MembersInjector.create(myWorkPresenterProvider);

    // Arrange-work presenter, same single dependency as my-work.
    this.arrangeWorkPresenterProvider =
        ArrangeWorkPresenter_Factory.create(
            MembersInjectors.<ArrangeWorkPresenter>noOp(), getWorkApiProvider);

    this.arrangeWorkListFragmentMembersInjector =
        ArrangeWorkListFragment_MembersInjector.create(arrangeWorkPresenterProvider);

    // Train API adapter, created before the first training presenter factory and shared by all
    // later training, catalog and file presenters.
    this.getTrainApiProvider =
        new AppComponentGetTrainApi(builder.appComponent);

    // The arrange-train presenter depends only on the train API.
    this.arrangeTrainPresenterProvider =
        ArrangeTrainPresenter_Factory.create(
            MembersInjectors.<ArrangeTrainPresenter>noOp(), getTrainApiProvider);

    this.arrangeTrainListFragmentMembersInjector =
        ArrangeTrainListFragment_MembersInjector.create(arrangeTrainPresenterProvider);

    // The post-train presenter is likewise built from the train API alone.
    this.postTrainPresenterProvider =
        PostTrainPresenter_Factory.create(
            MembersInjectors.<PostTrainPresenter>noOp(), getTrainApiProvider);

    this.postTrainListFragmentMembersInjector =
        PostTrainListFragment_MembersInjector.create(postTrainPresenterProvider);

    // Created here, just before EmpDynamicPresenter's factory, because that is its first reader;
    // EmpSelectPresenter in initialize2 reuses it.
    this.getCurrentLoginUserProvider =
        new AppComponentGetCurrentLoginUser(builder.appComponent);

    // Employee-dynamics presenter takes the employee API and the current login user, in that
    // order.
    this.empDynamicPresenterProvider =
        EmpDynamicPresenter_Factory.create(
            MembersInjectors.<EmpDynamicPresenter>noOp(),
            getEmployeeApiProvider,
            getCurrentLoginUserProvider);

    this.empDynamicFragmentMembersInjector =
        EmpDynamicFragment_MembersInjector.create(empDynamicPresenterProvider);

    // The employee-management presenter needs only the employee API.
    this.empManagePresenterProvider =
        EmpManagePresenter_Factory.create(
            MembersInjectors.<EmpManagePresenter>noOp(), getEmployeeApiProvider);

    this.empManageFragmentMembersInjector =
        EmpManageFragment_MembersInjector.create(empManagePresenterProvider);

    // The add-module presenter combines train and upload APIs; both adapters already exist from
    // earlier assignments.
    this.addModulePresenterProvider =
        AddModulePresenter_Factory.create(
            MembersInjectors.<AddModulePresenter>noOp(), getTrainApiProvider, getUploadApiProvider);

    this.addModuleFragmentMembersInjector =
        AddModuleFragment_MembersInjector.create(addModulePresenterProvider);

    // Create-employee presenter takes employee, upload and login APIs; all three are reused from
    // the block at the top of this method.
    this.createEmpPresenterProvider =
        CreateEmpPresenter_Factory.create(
            MembersInjectors.<CreateEmpPresenter>noOp(),
            getEmployeeApiProvider,
            getUploadApiProvider,
            getLoginApiProvider);

    this.createEmployeeFragmentMembersInjector =
        CreateEmployeeFragment_MembersInjector.create(createEmpPresenterProvider);

    // The new-or-leave presenter uses just the employee API.
    this.newOrLeavePresenterProvider =
        NewOrLeavePresenter_Factory.create(
            MembersInjectors.<NewOrLeavePresenter>noOp(), getEmployeeApiProvider);

    this.newOrLeaveFragmentMembersInjector =
        NewOrLeaveFragment_MembersInjector.create(newOrLeavePresenterProvider);

    // Work-detail presenter, built on the work API.
    this.workDetailPresenterProvider =
        WorkDetailPresenter_Factory.create(
            MembersInjectors.<WorkDetailPresenter>noOp(), getWorkApiProvider);

    this.workDetailFragmentMembersInjector =
        WorkDetailFragment_MembersInjector.create(workDetailPresenterProvider);

    // Injects the fragment directly with the knowledge API provider, bypassing any presenter.
    this.knowledgeBusinessFragmentMembersInjector =
        KnowledgeBusinessFragment_MembersInjector.create(getKnowledgeApiProvider);

    // The skill-evaluation presenter reads the knowledge API.
    this.skillEvaluatePresenterProvider =
        SkillEvaluatePresenter_Factory.create(
            MembersInjectors.<SkillEvaluatePresenter>noOp(), getKnowledgeApiProvider);

    this.skillEvaluateFragmentMembersInjector =
        SkillEvaluateFragment_MembersInjector.create(skillEvaluatePresenterProvider);

    // Evaluation API adapter, needed first by EvaluatePresenter and later by exam, statistics,
    // passed, not-passed, arrange-train-select and evaluate-result wiring.
    this.getEvaluationApiProvider =
        new AppComponentGetEvaluationApi(builder.appComponent);

    // The evaluate presenter depends on the evaluation API alone.
    this.evaluatePresenterProvider =
        EvaluatePresenter_Factory.create(
            MembersInjectors.<EvaluatePresenter>noOp(), getEvaluationApiProvider);

    this.evaluateFragmentMembersInjector =
        EvaluateFragment_MembersInjector.create(evaluatePresenterProvider);

    // Train-employee-detail presenter, train API only.
    this.trainEmployeeDetailPresenterProvider =
        TrainEmployeeDetailPresenter_Factory.create(
            MembersInjectors.<TrainEmployeeDetailPresenter>noOp(), getTrainApiProvider);

    this.trainEmployeeDetailFragmentMembersInjector =
        TrainEmployeeDetailFragment_MembersInjector.create(trainEmployeeDetailPresenterProvider);

    // The train-push presenter takes train and upload APIs, like add-module.
    this.trainPushPresenterProvider =
        TrainPushPresenter_Factory.create(
            MembersInjectors.<TrainPushPresenter>noOp(), getTrainApiProvider, getUploadApiProvider);

    this.trainPushFragmentMembersInjector =
        TrainPushFragment_MembersInjector.create(trainPushPresenterProvider);

    // Push-train-detail presenter, train API only.
    this.pushTrainDetailPresenterProvider =
        PushTrainDetailPresenter_Factory.create(
            MembersInjectors.<PushTrainDetailPresenter>noOp(), getTrainApiProvider);

    this.pushTrainDetailFragmentMembersInjector =
        PushTrainDetailFragment_MembersInjector.create(pushTrainDetailPresenterProvider);

    // Station-train-detail presenter, train API only.
    this.stationTrainDetailPresenterProvider =
        StationTrainDetailPresenter_Factory.create(
            MembersInjectors.<StationTrainDetailPresenter>noOp(), getTrainApiProvider);

    this.stationTrainDetailFragmentMembersInjector =
        StationTrainDetailFragment_MembersInjector.create(stationTrainDetailPresenterProvider);

    // TrainDetailPresenter's factory receives no providers at all, only the noOp injector, so its
    // presenter carries no app-level dependency from this component.
    this.trainDetailPresenterProvider =
        TrainDetailPresenter_Factory.create(MembersInjectors.<TrainDetailPresenter>noOp());

    this.trainDetailFragmentMembersInjector =
        TrainDetailFragment_MembersInjector.create(trainDetailPresenterProvider);

    // The exam-management list presenter reads the evaluation API.
    this.examManageListPresenterProvider =
        ExamManageListPresenter_Factory.create(
            MembersInjectors.<ExamManageListPresenter>noOp(), getEvaluationApiProvider);

    this.examManageListFragmentMembersInjector =
        ExamManageListFragment_MembersInjector.create(examManageListPresenterProvider);

    // The exam-record presenter uses the evaluation API.
    this.examRecordPresenterProvider =
        ExamRecordPresenter_Factory.create(
            MembersInjectors.<ExamRecordPresenter>noOp(), getEvaluationApiProvider);

    this.examRecordFragmentMembersInjector =
        ExamRecordFragment_MembersInjector.create(examRecordPresenterProvider);

    // Exam-list presenter, evaluation API only.
    this.examListPresenterProvider =
        ExamListPresenter_Factory.create(
            MembersInjectors.<ExamListPresenter>noOp(), getEvaluationApiProvider);

    this.examListFragmentMembersInjector =
        ExamListFragment_MembersInjector.create(examListPresenterProvider);

    // The exercise-detail presenter uses the knowledge API, not the evaluation API.
    this.exerciseDetailPresenterProvider =
        ExerciseDetailPresenter_Factory.create(
            MembersInjectors.<ExerciseDetailPresenter>noOp(), getKnowledgeApiProvider);

    this.exerciseDetailFragmentMembersInjector =
        ExerciseDetailFragment_MembersInjector.create(exerciseDetailPresenterProvider);

    // Message API and DaoSession adapters are created here, ahead of LoginPresenter, the first
    // factory that needs them.
    this.getMessageApiProvider =
        new AppComponentGetMessageApi(builder.appComponent);

    this.getDaoSessionProvider =
        new AppComponentGetDaoSession(builder.appComponent);

    // The login presenter has the widest mix of inputs in this method: login API, login manager,
    // message API and DaoSession, in that order.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            getLoginApiProvider,
            getLoginManagerProvider,
            getMessageApiProvider,
            getDaoSessionProvider);

    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(loginPresenterProvider);

    // Statistics fragment takes the evaluation API provider directly, with no presenter.
    this.statisticsFragmentMembersInjector =
        StatisticsFragment_MembersInjector.create(getEvaluationApiProvider);

    // Newest-knowledge presenter, knowledge API only.
    this.knowledgeNewestPresenterProvider =
        KnowledgeNewestPresenter_Factory.create(
            MembersInjectors.<KnowledgeNewestPresenter>noOp(), getKnowledgeApiProvider);

    this.knowledgeNewestFragmentMembersInjector =
        KnowledgeNewestFragment_MembersInjector.create(knowledgeNewestPresenterProvider);

    // The framework fragment, like the business fragment, is injected with the knowledge API
    // provider itself.
    this.knowledgeFrameworkFragmentMembersInjector =
        KnowledgeFrameworkFragment_MembersInjector.create(getKnowledgeApiProvider);

    // Exercise presenter for the knowledge section, knowledge API only.
    this.knowledgeExecrisePresenterProvider =
        KnowledgeExecrisePresenter_Factory.create(
            MembersInjectors.<KnowledgeExecrisePresenter>noOp(), getKnowledgeApiProvider);

    this.knowledgeExerciseFragmentMembersInjector =
        KnowledgeExerciseFragment_MembersInjector.create(knowledgeExecrisePresenterProvider);

    // This provider is also reused in initialize2 for KnowledgeSearchResultFragment, so it must be
    // assigned before initialize2 runs.
    this.knowledgePresenterProvider =
        KnowledgePresenter_Factory.create(
            MembersInjectors.<KnowledgePresenter>noOp(), getKnowledgeApiProvider);

    this.knowledgeFragmentMembersInjector =
        KnowledgeFragment_MembersInjector.create(knowledgePresenterProvider);

    // Passed and not-passed fragments are both injected straight from the evaluation API provider.
    this.passedFragmentMembersInjector =
        PassedFragment_MembersInjector.create(getEvaluationApiProvider);

    // The work-comment presenter pairs the work API with the upload API.
    this.workCommentPresenterProvider =
        WorkCommentPresenter_Factory.create(
            MembersInjectors.<WorkCommentPresenter>noOp(), getWorkApiProvider, getUploadApiProvider);

    this.workCommentFragmentMembersInjector =
        WorkCommentFragment_MembersInjector.create(workCommentPresenterProvider);

    this.notPassedFragmentMembersInjector =
        NotPassedFragment_MembersInjector.create(getEvaluationApiProvider);

    // The my-work-detail presenter reads the work API.
    this.myWorkDetaiPresenterProvider =
        MyWorkDetaiPresenter_Factory.create(
            MembersInjectors.<MyWorkDetaiPresenter>noOp(), getWorkApiProvider);

    this.myWorkDetailFragmentMembersInjector =
        MyWorkDetailFragment_MembersInjector.create(myWorkDetaiPresenterProvider);

    // Offline station-train presenter, train API only.
    this.stationTrainOfflinePresenterProvider =
        StationTrainOfflinePresenter_Factory.create(
            MembersInjectors.<StationTrainOfflinePresenter>noOp(), getTrainApiProvider);

    this.stationTrainOfflineFragmentMembersInjector =
        StationTrainOfflineFragment_MembersInjector.create(stationTrainOfflinePresenterProvider);

    // Offline train-push presenter; unlike the online one it receives no upload API.
    this.trainPushOfflinePresenterProvider =
        TrainPushOfflinePresenter_Factory.create(
            MembersInjectors.<TrainPushOfflinePresenter>noOp(), getTrainApiProvider);

    this.trainPushOfflineFragmentMembersInjector =
        TrainPushOfflineFragment_MembersInjector.create(trainPushOfflinePresenterProvider);

    // Work-publish-detail presenter, work API only.
    this.workPublishDetailPresenterProvider =
        WorkPublishDetailPresenter_Factory.create(
            MembersInjectors.<WorkPublishDetailPresenter>noOp(), getWorkApiProvider);

    this.workPublishDetailFragmentMembersInjector =
        WorkPublishDetailFragment_MembersInjector.create(workPublishDetailPresenterProvider);

    // Offline push-train-detail presenter, train API only.
    this.pushTrainOfflineDetailPresenterProvider =
        PushTrainOfflineDetailPresenter_Factory.create(
            MembersInjectors.<PushTrainOfflineDetailPresenter>noOp(), getTrainApiProvider);

    this.pushTrainOfflineDetailFragmentMembersInjector =
        PushTrainOfflineDetailFragment_MembersInjector.create(pushTrainOfflineDetailPresenterProvider);

    // The skill-detail presenter reads the knowledge API.
    this.skillDetailPresenterProvider =
        SkillDetailPresenter_Factory.create(
            MembersInjectors.<SkillDetailPresenter>noOp(), getKnowledgeApiProvider);

    this.skillDetailFragmentMembersInjector =
        SkillDetailFragment_MembersInjector.create(skillDetailPresenterProvider);

    // Knowledge-diagrams presenter, knowledge API only.
    this.knowledgeDiagramsPresenterProvider =
        KnowledgeDiagramsPresenter_Factory.create(
            MembersInjectors.<KnowledgeDiagramsPresenter>noOp(), getKnowledgeApiProvider);

    this.knowledgeDiagramsFragmentMembersInjector =
        KnowledgeDiagramsFragment_MembersInjector.create(knowledgeDiagramsPresenterProvider);

    // My-follow presenter, knowledge API only.
    this.myFollowPresenterProvider =
        MyFollowPresenter_Factory.create(
            MembersInjectors.<MyFollowPresenter>noOp(), getKnowledgeApiProvider);

    this.myFollowFragmentMembersInjector =
        MyFollowFragment_MembersInjector.create(myFollowPresenterProvider);

    // The add-catalog presenter is built on the train API.
    this.addcatalogPresenterProvider =
        AddcatalogPresenter_Factory.create(
            MembersInjectors.<AddcatalogPresenter>noOp(), getTrainApiProvider);

    this.addCatalogFragmentMembersInjector =
        AddCatalogFragment_MembersInjector.create(addcatalogPresenterProvider);

    // Last assignment in this method; its injector is created at the start of initialize2, so this
    // field must be set before initialize2 runs.
    this.addFilePresenterProvider =
        AddFilePresenter_Factory.create(
            MembersInjectors.<AddFilePresenter>noOp(), getTrainApiProvider);
  }

  /**
   * Continues wiring with the same ordering rule, now also relying on fields from initialize:
   * addFilePresenterProvider, the API adapters, getDaoSessionProvider,
   * getCurrentLoginUserProvider, knowledgePresenterProvider and knowledgeDetailPresenterProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // Depends on addFilePresenterProvider from the end of initialize.
    this.addFileFragmentMembersInjector =
        AddFileFragment_MembersInjector.create(addFilePresenterProvider);

    // The work-publish presenter takes work and upload APIs.
    this.workPublishPresenterProvider =
        WorkPublishPresenter_Factory.create(
            MembersInjectors.<WorkPublishPresenter>noOp(), getWorkApiProvider, getUploadApiProvider);

    // Employee DAO adapter, created before the work-publish injector, its first reader.
    this.getEmpDaoProvider =
        new AppComponentGetEmpDao(builder.appComponent);

    // The work-publish fragment receives both its presenter and the employee DAO provider
    // directly.
    this.workPublishFragmentMembersInjector =
        WorkPublishFragment_MembersInjector.create(workPublishPresenterProvider, getEmpDaoProvider);

    // Area-and-department filter presenter, built on the employee API.
    this.areaDeptFilterPresenterProvider =
        AreaDeptFilterPresenter_Factory.create(
            MembersInjectors.<AreaDeptFilterPresenter>noOp(), getEmployeeApiProvider);

    this.areaDeptFilterFragmentMembersInjector =
        AreaDeptFilterFragment_MembersInjector.create(areaDeptFilterPresenterProvider);

    // Department DAO adapter, required by the employee-select presenter that follows.
    this.getDeptDaoProvider =
        new AppComponentGetDeptDao(builder.appComponent);

    // Five providers in this order: employee API, DaoSession, department DAO, employee DAO and
    // current login user; the last three come from both methods, so this line relies on initialize
    // having run first.
    this.empSelectPresenterProvider =
        EmpSelectPresenter_Factory.create(
            MembersInjectors.<EmpSelectPresenter>noOp(),
            getEmployeeApiProvider,
            getDaoSessionProvider,
            getDeptDaoProvider,
            getEmpDaoProvider,
            getCurrentLoginUserProvider);

    this.empSelectFragmentMembersInjector =
        EmpSelectFragment_MembersInjector.create(empSelectPresenterProvider);

    // The question-collect presenter reads the knowledge API.
    this.questionCollectPresenterProvider =
        QuestionCollectPresenter_Factory.create(
            MembersInjectors.<QuestionCollectPresenter>noOp(), getKnowledgeApiProvider);

    this.questionCollectFragmentMembersInjector =
        QuestionCollectFragment_MembersInjector.create(questionCollectPresenterProvider);

    // The error-note presenter reads the knowledge API.
    this.errorNotePresenterProvider =
        ErrorNotePresenter_Factory.create(
            MembersInjectors.<ErrorNotePresenter>noOp(), getKnowledgeApiProvider);

    this.errorNoteFragmentMembersInjector =
        ErrorNoteFragment_MembersInjector.create(errorNotePresenterProvider);

    // FileCommentPresenter, like TrainDetailPresenter, is created with no providers.
    this.fileCommentPresenterProvider =
        FileCommentPresenter_Factory.create(MembersInjectors.<FileCommentPresenter>noOp());

    this.fileCommentFragmentMembersInjector =
        FileCommentFragment_MembersInjector.create(fileCommentPresenterProvider);

    // Announcement-list presenter, built on the notice API adapter from the top of initialize.
    this.announcementListPresenterProvider =
        AnnouncementListPresenter_Factory.create(
            MembersInjectors.<AnnouncementListPresenter>noOp(), getNoticeApiProvider);

    this.announcementListFragmentMembersInjector =
        AnnouncementListFragment_MembersInjector.create(announcementListPresenterProvider);

    // Arrange-train-select presenter draws on three APIs: evaluation, work and train, in that
    // order.
    this.arrangeTrainSelectPresenterProvider =
        ArrangeTrainSelectPresenter_Factory.create(
            MembersInjectors.<ArrangeTrainSelectPresenter>noOp(),
            getEvaluationApiProvider,
            getWorkApiProvider,
            getTrainApiProvider);

    this.arrangeTrainSelectFragmentMembersInjector =
        ArrangeTrainSelectFragment_MembersInjector.create(arrangeTrainSelectPresenterProvider);

    // Shared with KnowledgeDetailFragment2's injector at the end of this method.
    this.knowledgeDetailPresenterProvider =
        KnowledgeDetailPresenter_Factory.create(
            MembersInjectors.<KnowledgeDetailPresenter>noOp(), getKnowledgeApiProvider);

    this.knowledgeDetailFragmentMembersInjector =
        KnowledgeDetailFragment_MembersInjector.create(knowledgeDetailPresenterProvider);

    // The modify-password presenter reads the login API.
    this.modifyPassPresenterProvider =
        ModifyPassPresenter_Factory.create(
            MembersInjectors.<ModifyPassPresenter>noOp(), getLoginApiProvider);

    this.modifyPassFragmentMembersInjector =
        ModifyPassFragment_MembersInjector.create(modifyPassPresenterProvider);

    // The select-catalog presenter is built on the train API.
    this.selectCatalogPresenterProvider =
        SelectCatalogPresenter_Factory.create(
            MembersInjectors.<SelectCatalogPresenter>noOp(), getTrainApiProvider);

    this.selectCatalogFragmentMembersInjector =
        SelectCatalogFragment_MembersInjector.create(selectCatalogPresenterProvider);

    // Rank API adapter, read only by ChartsOfTimePresenter.
    this.getRankApiProvider =
        new AppComponentGetRankApi(builder.appComponent);

    this.chartsOfTimePresenterProvider =
        ChartsOfTimePresenter_Factory.create(
            MembersInjectors.<ChartsOfTimePresenter>noOp(), getRankApiProvider);

    this.chartsOfTimeFragmentMembersInjector =
        ChartsOfTimeFragment_MembersInjector.create(chartsOfTimePresenterProvider);

    // Order must match the injector's create method: login API, upload API, department DAO,
    // employee DAO.
    this.settingFragmentMembersInjector =
        SettingFragment_MembersInjector.create(
            getLoginApiProvider, getUploadApiProvider, getDeptDaoProvider, getEmpDaoProvider);

    // The my-share fragment is injected directly with the login API provider.
    this.myShareFragmentMembersInjector =
        MyShareFragment_MembersInjector.create(getLoginApiProvider);

    // The search presenter reads the knowledge API.
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenter>noOp(), getKnowledgeApiProvider);

    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(searchPresenterProvider);

    // Search-by-label fragment gets the knowledge API provider directly.
    this.searchByLabelFragmentMembersInjector =
        SearchByLabelFragment_MembersInjector.create(getKnowledgeApiProvider);

    // Contacts presenter: message API, DaoSession, department DAO and employee DAO.
    this.contactsPresenterProvider =
        ContactsPresenter_Factory.create(
            MembersInjectors.<ContactsPresenter>noOp(),
            getMessageApiProvider,
            getDaoSessionProvider,
            getDeptDaoProvider,
            getEmpDaoProvider);

    this.contactsFragmentMembersInjector =
        ContactsFragment_MembersInjector.create(contactsPresenterProvider);

    // GroupFragment receives only the DaoSession provider.
    this.groupFragmentMembersInjector =
        GroupFragment_MembersInjector.create(getDaoSessionProvider);

    // Create-group presenter takes the same four providers in the same order as the contacts
    // presenter.
    this.createGroupPresenterProvider =
        CreateGroupPresenter_Factory.create(
            MembersInjectors.<CreateGroupPresenter>noOp(),
            getMessageApiProvider,
            getDaoSessionProvider,
            getDeptDaoProvider,
            getEmpDaoProvider);

    this.createGroupFragmentMembersInjector =
        CreateGroupFragment_MembersInjector.create(createGroupPresenterProvider);

    // Group-detail presenter: message API and DaoSession.
    this.groupDetailPresenterProvider =
        GroupDetailPresenter_Factory.create(
            MembersInjectors.<GroupDetailPresenter>noOp(),
            getMessageApiProvider,
            getDaoSessionProvider);

    this.groupDetailFragmentMembersInjector =
        GroupDetailFragment_MembersInjector.create(groupDetailPresenterProvider);

    // Member-detail fragment is injected with the employee API provider directly.
    this.memberDetailFragmentMembersInjector =
        MemberDetailFragment_MembersInjector.create(getEmployeeApiProvider);

    // Group-member DAO adapter, created just before its sole reader below.
    this.getGroupMemberDaoProvider =
        new AppComponentGetGroupMemberDao(builder.appComponent);

    // Order: group-member DAO first, then message API.
    this.deleteMemberFragmentMembersInjector =
        DeleteMemberFragment_MembersInjector.create(
            getGroupMemberDaoProvider, getMessageApiProvider);

    // Path API adapter, read only by the study-path presenter.
    this.getPathApiProvider =
        new AppComponentGetPathApi(builder.appComponent);

    this.studyPathPresenterProvider =
        StudyPathPresenter_Factory.create(
            MembersInjectors.<StudyPathPresenter>noOp(), getPathApiProvider);

    this.studyPathFragmentMembersInjector =
        StudyPathFragment_MembersInjector.create(studyPathPresenterProvider);

    // Group-item DAO adapter, created just before its sole reader.
    this.getGroupItemDaoProvider =
        new AppComponentGetGroupItemDao(builder.appComponent);

    // Order here is message API first, then group-item DAO, the reverse of the delete-member
    // injector's pattern.
    this.changeGroupNameFragmentMembersInjector =
        ChangeGroupNameFragment_MembersInjector.create(
            getMessageApiProvider, getGroupItemDaoProvider);

    // All-member and personal-setting fragments each receive only the DaoSession provider.
    this.allMemberFragmentMembersInjector =
        AllMemberFragment_MembersInjector.create(getDaoSessionProvider);

    this.personalSettingFragmentMembersInjector =
        PersonalSettingFragment_MembersInjector.create(getDaoSessionProvider);

    // Work-summary presenter factory, like two others in this component, takes no providers.
    this.workSummaryPresenterProvider =
        WorkSummaryPresenter_Factory.create(MembersInjectors.<WorkSummaryPresenter>noOp());

    this.workSummaryFragmentMembersInjector =
        WorkSummaryFragment_MembersInjector.create(workSummaryPresenterProvider);

    // Reuses the knowledge presenter provider set in initialize.
    this.knowledgeSearchResultFragmentMembersInjector =
        KnowledgeSearchResultFragment_MembersInjector.create(knowledgePresenterProvider);

    this.knowledgeDetailFragment2MembersInjector =
        KnowledgeDetailFragment2_MembersInjector.create(knowledgeDetailPresenterProvider);

    // The evaluate-result presenter needs evaluation and knowledge APIs; both result and analysis
    // injectors below use this one provider.
    this.evaluateResultPresenterProvider =
        EvaluateResultPresenter_Factory.create(
            MembersInjectors.<EvaluateResultPresenter>noOp(),
            getEvaluationApiProvider,
            getKnowledgeApiProvider);

    this.evaluateResultFragmentMembersInjector =
        EvaluateResultFragment_MembersInjector.create(evaluateResultPresenterProvider);

    this.evaluateAnalysisFragmentMembersInjector =
        EvaluateAnalysisFragment_MembersInjector.create(evaluateResultPresenterProvider);
  }

  /**
   * Returns the Activity cached by DoubleCheck; the first call triggers FragmentModule, later
   * calls return that same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Overloads are chosen at compile time by the argument's static type, so a fragment held in a
   * variable of a different declared type reaches the overload for that type, not its runtime
   * class.
   */
  @Override
  public void inject(MainPageFragment mainFragment) {
    mainPageFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(VerifyVoiceFragment mainFragment) {
    verifyVoiceFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(RegisterVoiceFragment registerVoiceFragment) {
    registerVoiceFragmentMembersInjector.injectMembers(registerVoiceFragment);
  }

  /**
   * Supplies the presenter and the login manager to the fragment in one call.
   */
  @Override
  public void inject(VerifyFaceFragment mainFragment) {
    verifyFaceFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(RecordFaceFragment mainFragment) {
    recordFaceFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject(MyWorkListFragment myWorkFragment) {
    myWorkListFragmentMembersInjector.injectMembers(myWorkFragment);
  }

  @Override
  public void inject(ArrangeWorkListFragment arrangeWorkListFragment) {
    arrangeWorkListFragmentMembersInjector.injectMembers(arrangeWorkListFragment);
  }

  @Override
  public void inject(ArrangeTrainListFragment arrangeTrainListFragment) {
    arrangeTrainListFragmentMembersInjector.injectMembers(arrangeTrainListFragment);
  }

  @Override
  public void inject(PostTrainListFragment postTrainListFragment) {
    postTrainListFragmentMembersInjector.injectMembers(postTrainListFragment);
  }

  @Override
  public void inject(EmpDynamicFragment dynamicFragment) {
    empDynamicFragmentMembersInjector.injectMembers(dynamicFragment);
  }

  @Override
  public void inject(EmpManageFragment empManageFragment) {
    empManageFragmentMembersInjector.injectMembers(empManageFragment);
  }

  @Override
  public void inject(AddModuleFragment addModuleFragment) {
    addModuleFragmentMembersInjector.injectMembers(addModuleFragment);
  }

  @Override
  public void inject(CreateEmployeeFragment createEmployeeFragment) {
    createEmployeeFragmentMembersInjector.injectMembers(createEmployeeFragment);
  }

  @Override
  public void inject(NewOrLeaveFragment newOrLeaveFragment) {
    newOrLeaveFragmentMembersInjector.injectMembers(newOrLeaveFragment);
  }

  @Override
  public void inject(WorkDetailFragment workDetailFragment) {
    workDetailFragmentMembersInjector.injectMembers(workDetailFragment);
  }

  @Override
  public void inject(KnowledgeBusinessFragment knowledgeBusinessFragment) {
    knowledgeBusinessFragmentMembersInjector.injectMembers(knowledgeBusinessFragment);
  }

  @Override
  public void inject(SkillEvaluateFragment skillEvaluateFragment) {
    skillEvaluateFragmentMembersInjector.injectMembers(skillEvaluateFragment);
  }

  @Override
  public void inject(EvaluateFragment evaluateFragment) {
    evaluateFragmentMembersInjector.injectMembers(evaluateFragment);
  }

  @Override
  public void inject(TrainEmployeeDetailFragment trainEmployeeDetailFragment) {
    trainEmployeeDetailFragmentMembersInjector.injectMembers(trainEmployeeDetailFragment);
  }

  @Override
  public void inject(TrainPushFragment trainPushFragment) {
    trainPushFragmentMembersInjector.injectMembers(trainPushFragment);
  }

  @Override
  public void inject(PushTrainDetailFragment pushTrainDetailFragment) {
    pushTrainDetailFragmentMembersInjector.injectMembers(pushTrainDetailFragment);
  }

  @Override
  public void inject(StationTrainDetailFragment stationTrainDetailFragment) {
    stationTrainDetailFragmentMembersInjector.injectMembers(stationTrainDetailFragment);
  }

  /**
   * Its presenter carries no API dependency because the factory was built with none.
   */
  @Override
  public void inject(TrainDetailFragment trainDetailFragment) {
    trainDetailFragmentMembersInjector.injectMembers(trainDetailFragment);
  }

  @Override
  public void inject(ExamManageListFragment examManageListFragment) {
    examManageListFragmentMembersInjector.injectMembers(examManageListFragment);
  }

  @Override
  public void inject(ExamRecordFragment examRecordFragment) {
    examRecordFragmentMembersInjector.injectMembers(examRecordFragment);
  }

  @Override
  public void inject(ExamListFragment examListFragment) {
    examListFragmentMembersInjector.injectMembers(examListFragment);
  }

  @Override
  public void inject(ExerciseDetailFragment exerciseDetailFragment) {
    exerciseDetailFragmentMembersInjector.injectMembers(exerciseDetailFragment);
  }

  /**
   * No injector field exists for SplashFragment; a no-op injector is obtained on each call, so
   * injecting a splash fragment sets nothing.
   */
  @Override
  public void inject(SplashFragment splashFragment) {
    MembersInjectors.<SplashFragment>noOp().injectMembers(splashFragment);
  }

  /**
   * The login fragment gets only a presenter; the login manager, message API and DaoSession reach
   * it through that presenter.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  /**
   * Statistics, passed and not-passed fragments get the evaluation API directly, not through a
   * presenter.
   */
  @Override
  public void inject(StatisticsFragment statisticsFragment) {
    statisticsFragmentMembersInjector.injectMembers(statisticsFragment);
  }

  @Override
  public void inject(KnowledgeNewestFragment knowledgeNewestFragment) {
    knowledgeNewestFragmentMembersInjector.injectMembers(knowledgeNewestFragment);
  }

  @Override
  public void inject(KnowledgeFrameworkFragment knowledgeFrameworkFragment) {
    knowledgeFrameworkFragmentMembersInjector.injectMembers(knowledgeFrameworkFragment);
  }

  @Override
  public void inject(KnowledgeExerciseFragment knowledgeExerciseFragment) {
    knowledgeExerciseFragmentMembersInjector.injectMembers(knowledgeExerciseFragment);
  }

  @Override
  public void inject(KnowledgeFragment knowledgeFragment) {
    knowledgeFragmentMembersInjector.injectMembers(knowledgeFragment);
  }

  @Override
  public void inject(PassedFragment passedFragment) {
    passedFragmentMembersInjector.injectMembers(passedFragment);
  }

  @Override
  public void inject(WorkCommentFragment workCommentFragment) {
    workCommentFragmentMembersInjector.injectMembers(workCommentFragment);
  }

  @Override
  public void inject(NotPassedFragment notPassedFragment) {
    notPassedFragmentMembersInjector.injectMembers(notPassedFragment);
  }

  @Override
  public void inject(MyWorkDetailFragment myWorkDetailFragment) {
    myWorkDetailFragmentMembersInjector.injectMembers(myWorkDetailFragment);
  }

  @Override
  public void inject(StationTrainOfflineFragment stationTrainOfflineFragment) {
    stationTrainOfflineFragmentMembersInjector.injectMembers(stationTrainOfflineFragment);
  }

  @Override
  public void inject(TrainPushOfflineFragment trainPushOfflineFragment) {
    trainPushOfflineFragmentMembersInjector.injectMembers(trainPushOfflineFragment);
  }

  @Override
  public void inject(WorkPublishDetailFragment workPublishDetailFragment) {
    workPublishDetailFragmentMembersInjector.injectMembers(workPublishDetailFragment);
  }

  @Override
  public void inject(PushTrainOfflineDetailFragment pushTrainOffineFragment) {
    pushTrainOfflineDetailFragmentMembersInjector.injectMembers(pushTrainOffineFragment);
  }

  @Override
  public void inject(SkillDetailFragment skillDetailFragment) {
    skillDetailFragmentMembersInjector.injectMembers(skillDetailFragment);
  }

  @Override
  public void inject(KnowledgeDiagramsFragment knowledgeDiagramsFragment) {
    knowledgeDiagramsFragmentMembersInjector.injectMembers(knowledgeDiagramsFragment);
  }

  @Override
  public void inject(MyFollowFragment myFollowFragment) {
    myFollowFragmentMembersInjector.injectMembers(myFollowFragment);
  }

  @Override
  public void inject(AddCatalogFragment addCatalogFragment) {
    addCatalogFragmentMembersInjector.injectMembers(addCatalogFragment);
  }

  @Override
  public void inject(AddFileFragment addFileFragment) {
    addFileFragmentMembersInjector.injectMembers(addFileFragment);
  }

  /**
   * Sets both the presenter and the employee DAO on the fragment.
   */
  @Override
  public void inject(WorkPublishFragment workPublishFragment) {
    workPublishFragmentMembersInjector.injectMembers(workPublishFragment);
  }

  @Override
  public void inject(AreaDeptFilterFragment areaDeptFilterFragment) {
    areaDeptFilterFragmentMembersInjector.injectMembers(areaDeptFilterFragment);
  }

  @Override
  public void inject(EmpSelectFragment empSelectFragment) {
    empSelectFragmentMembersInjector.injectMembers(empSelectFragment);
  }

  @Override
  public void inject(QuestionCollectFragment questionCollectFragment) {
    questionCollectFragmentMembersInjector.injectMembers(questionCollectFragment);
  }

  @Override
  public void inject(ErrorNoteFragment errorNoteFragment) {
    errorNoteFragmentMembersInjector.injectMembers(errorNoteFragment);
  }

  @Override
  public void inject(FileCommentFragment fileCommentFragment) {
    fileCommentFragmentMembersInjector.injectMembers(fileCommentFragment);
  }

  @Override
  public void inject(AnnouncementListFragment announcementListFragment) {
    announcementListFragmentMembersInjector.injectMembers(announcementListFragment);
  }

  @Override
  public void inject(ArrangeTrainSelectFragment arrangeTrainSelectFragment) {
    arrangeTrainSelectFragmentMembersInjector.injectMembers(arrangeTrainSelectFragment);
  }

  @Override
  public void inject(KnowledgeDetailFragment knowledgeDetailFragment) {
    knowledgeDetailFragmentMembersInjector.injectMembers(knowledgeDetailFragment);
  }

  @Override
  public void inject(ModifyPassFragment modifyPassFragment) {
    modifyPassFragmentMembersInjector.injectMembers(modifyPassFragment);
  }

  @Override
  public void inject(SelectCatalogFragment selectCatalogFragment) {
    selectCatalogFragmentMembersInjector.injectMembers(selectCatalogFragment);
  }

  @Override
  public void inject(ChartsOfTimeFragment chartsOfTimeFragment) {
    chartsOfTimeFragmentMembersInjector.injectMembers(chartsOfTimeFragment);
  }

  /**
   * Sets four API and DAO dependencies directly on the fragment.
   */
  @Override
  public void inject(SettingFragment settingFragment) {
    settingFragmentMembersInjector.injectMembers(settingFragment);
  }

  @Override
  public void inject(MyShareFragment myShareFragment) {
    myShareFragmentMembersInjector.injectMembers(myShareFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  @Override
  public void inject(SearchByLabelFragment searchByLabelFragment) {
    searchByLabelFragmentMembersInjector.injectMembers(searchByLabelFragment);
  }

  @Override
  public void inject(ContactsFragment contactsFragment) {
    contactsFragmentMembersInjector.injectMembers(contactsFragment);
  }

  @Override
  public void inject(GroupFragment groupFragment) {
    groupFragmentMembersInjector.injectMembers(groupFragment);
  }

  @Override
  public void inject(CreateGroupFragment createGroupFragment) {
    createGroupFragmentMembersInjector.injectMembers(createGroupFragment);
  }

  @Override
  public void inject(GroupDetailFragment groupDetailFragment) {
    groupDetailFragmentMembersInjector.injectMembers(groupDetailFragment);
  }

  @Override
  public void inject(MemberDetailFragment memberDetailFragment) {
    memberDetailFragmentMembersInjector.injectMembers(memberDetailFragment);
  }

  /**
   * Injects the group-member DAO and message API; no presenter is involved.
   */
  @Override
  public void inject(DeleteMemberFragment deleteMemberFragment) {
    deleteMemberFragmentMembersInjector.injectMembers(deleteMemberFragment);
  }

  @Override
  public void inject(StudyPathFragment studyPathFragment) {
    studyPathFragmentMembersInjector.injectMembers(studyPathFragment);
  }

  @Override
  public void inject(ChangeGroupNameFragment changeGroupNameFragment) {
    changeGroupNameFragmentMembersInjector.injectMembers(changeGroupNameFragment);
  }

  @Override
  public void inject(AllMemberFragment allMemberFragment) {
    allMemberFragmentMembersInjector.injectMembers(allMemberFragment);
  }

  @Override
  public void inject(PersonalSettingFragment personalSettingFragment) {
    personalSettingFragmentMembersInjector.injectMembers(personalSettingFragment);
  }

  @Override
  public void inject(WorkSummaryFragment orkSummaryFragment) {
    workSummaryFragmentMembersInjector.injectMembers(orkSummaryFragment);
  }

  /**
   * Draws its presenter from the same provider as KnowledgeFragment.
   */
  @Override
  public void inject(KnowledgeSearchResultFragment searchResultFragment) {
    knowledgeSearchResultFragmentMembersInjector.injectMembers(searchResultFragment);
  }

  /**
   * Draws its presenter from the same provider as KnowledgeDetailFragment.
   */
  @Override
  public void inject(KnowledgeDetailFragment2 searchResultFragment) {
    knowledgeDetailFragment2MembersInjector.injectMembers(searchResultFragment);
  }

  @Override
  public void inject(EvaluateResultFragment evaluateResultFragment) {
    evaluateResultFragmentMembersInjector.injectMembers(evaluateResultFragment);
  }

  /**
   * Shares the evaluate-result presenter provider with EvaluateResultFragment.
   */
  @Override
  public void inject(EvaluateAnalysisFragment evaluateAnalysisFragment) {
    evaluateAnalysisFragmentMembersInjector.injectMembers(evaluateAnalysisFragment);
  }

  /**
   * Collects the two required inputs. Setters reject null at once through checkNotNull's
   * NullPointerException, while an input never set is reported only when build() runs.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }
  
    /**
     * Checks fragmentModule before appComponent, so with neither set the exception names
     * FragmentModule. The message is the missing type's canonical name followed by " must be set".
     * The component is constructed only after both checks pass.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  
    /**
     * Setting twice keeps the last value; returning this allows chaining with appComponent(...).
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  
    /**
     * Same rules as fragmentModule: null fails immediately, and the last value set wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent getter to Provider. get() calls the getter every time with no caching,
   * and a null result is turned into a NullPointerException with the shown message instead of
   * flowing into a presenter. The other adapters below follow the same shape and differ only in
   * the getter they call.
   */
  private static class AppComponentGetKnowledgeApi implements Provider<KnowledgeApi> {
    private final AppComponent appComponent;

    AppComponentGetKnowledgeApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public KnowledgeApi get() {
      // A null from getKnowledgeApi surfaces here at injection time, not at build time, because
      // construction never calls get().
      return Preconditions.checkNotNull(
          appComponent.getKnowledgeApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the employee API, used by the main page, employee screens, the area filter,
   * employee select and member detail.
   */
  private static class AppComponentGetEmployeeApi implements Provider<EmployeeApi> {
    private final AppComponent appComponent;

    AppComponentGetEmployeeApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EmployeeApi get() {
      return Preconditions.checkNotNull(
          appComponent.getEmployeeApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Notice API adapter, read by the main page and announcement list presenters.
   */
  private static class AppComponentGetNoticeApi implements Provider<NoticeApi> {
    private final AppComponent appComponent;

    AppComponentGetNoticeApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NoticeApi get() {
      return Preconditions.checkNotNull(
          appComponent.getNoticeApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Upload API adapter, read by the main page, create-employee, add-module, train-push,
   * work-comment and work-publish presenters and by SettingFragment's injector.
   */
  private static class AppComponentGetUploadApi implements Provider<UploadApi> {
    private final AppComponent appComponent;

    AppComponentGetUploadApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UploadApi get() {
      return Preconditions.checkNotNull(
          appComponent.getUploadApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Login API adapter, used by the main page, create-employee, login and modify-password
   * presenters and the setting and my-share injectors.
   */
  private static class AppComponentGetLoginApi implements Provider<LoginApi> {
    private final AppComponent appComponent;

    AppComponentGetLoginApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginApi get() {
      return Preconditions.checkNotNull(
          appComponent.getLoginApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Face API adapter, the single dependency of the voice and face presenters.
   */
  private static class AppComponentGetFaceApi implements Provider<FaceApi> {
    private final AppComponent appComponent;

    AppComponentGetFaceApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FaceApi get() {
      return Preconditions.checkNotNull(
          appComponent.getFaceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Login manager adapter; the object is looked up on each get(), so the verify-face fragment and
   * login presenter see whatever AppComponent returns at injection time.
   */
  private static class AppComponentGetLoginManager implements Provider<UserLoginManager> {
    private final AppComponent appComponent;

    AppComponentGetLoginManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserLoginManager get() {
      return Preconditions.checkNotNull(
          appComponent.getLoginManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Work API adapter, shared by every work-related presenter and by arrange-train-select.
   */
  private static class AppComponentGetWorkApi implements Provider<WorkApi> {
    private final AppComponent appComponent;

    AppComponentGetWorkApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorkApi get() {
      return Preconditions.checkNotNull(
          appComponent.getWorkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Train API adapter, the main dependency of the training, catalog and file presenters.
   */
  private static class AppComponentGetTrainApi implements Provider<TrainApi> {
    private final AppComponent appComponent;

    AppComponentGetTrainApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrainApi get() {
      return Preconditions.checkNotNull(
          appComponent.getTrainApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Current login user adapter; because the lookup repeats on every get(), a null user at the
   * moment of injection fails with NullPointerException even if a user existed when the component
   * was built.
   */
  private static class AppComponentGetCurrentLoginUser implements Provider<UserLoginInfo> {
    private final AppComponent appComponent;

    AppComponentGetCurrentLoginUser(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserLoginInfo get() {
      return Preconditions.checkNotNull(
          appComponent.getCurrentLoginUser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Evaluation API adapter for exam, evaluation and statistics wiring.
   */
  private static class AppComponentGetEvaluationApi implements Provider<EvaluationApi> {
    private final AppComponent appComponent;

    AppComponentGetEvaluationApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EvaluationApi get() {
      return Preconditions.checkNotNull(
          appComponent.getEvaluationApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Message API adapter for the login, contacts and group screens.
   */
  private static class AppComponentGetMessageApi implements Provider<MessageApi> {
    private final AppComponent appComponent;

    AppComponentGetMessageApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessageApi get() {
      return Preconditions.checkNotNull(
          appComponent.getMessageApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * DaoSession adapter; every consumer goes through this one instance, but each get() asks
   * AppComponent again.
   */
  private static class AppComponentGetDaoSession implements Provider<DaoSession> {
    private final AppComponent appComponent;

    AppComponentGetDaoSession(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          appComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Employee DAO adapter, for work publish, employee select, setting, contacts and create group.
   */
  private static class AppComponentGetEmpDao implements Provider<EmployeeEntityDao> {
    private final AppComponent appComponent;

    AppComponentGetEmpDao(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EmployeeEntityDao get() {
      return Preconditions.checkNotNull(
          appComponent.getEmpDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Department DAO adapter, for employee select, setting, contacts and create group.
   */
  private static class AppComponentGetDeptDao implements Provider<DeptEntityDao> {
    private final AppComponent appComponent;

    AppComponentGetDeptDao(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeptEntityDao get() {
      return Preconditions.checkNotNull(
          appComponent.getDeptDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Rank API adapter, read only by the time-chart presenter.
   */
  private static class AppComponentGetRankApi implements Provider<RankApi> {
    private final AppComponent appComponent;

    AppComponentGetRankApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RankApi get() {
      return Preconditions.checkNotNull(
          appComponent.getRankApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Group-member DAO adapter, read only by the delete-member injector.
   */
  private static class AppComponentGetGroupMemberDao implements Provider<GroupMemberDao> {
    private final AppComponent appComponent;

    AppComponentGetGroupMemberDao(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GroupMemberDao get() {
      return Preconditions.checkNotNull(
          appComponent.getGroupMemberDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Path API adapter, read only by the study-path presenter.
   */
  private static class AppComponentGetPathApi implements Provider<PathApi> {
    private final AppComponent appComponent;

    AppComponentGetPathApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PathApi get() {
      return Preconditions.checkNotNull(
          appComponent.getPathApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Group-item DAO adapter, read only by the change-group-name injector.
   */
  private static class AppComponentGetGroupItemDao implements Provider<GroupItemDao> {
    private final AppComponent appComponent;

    AppComponentGetGroupItemDao(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GroupItemDao get() {
      return Preconditions.checkNotNull(
          appComponent.getGroupItemDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
