/*
 * Declares the Retrofit service contract the app uses to reach its backend. Each method pairs an
 * HTTP verb and a relative path with the type its JSON reply is turned into, and every reply is
 * wrapped as Call<ResultEntity<T>>. Retrofit generates the implementation from this interface and
 * resolves each path against the base URL of the Retrofit instance that creates it. Arguments
 * travel in one of three ways: @Path values fill the {name} placeholders, @Body objects are
 * serialized by the configured converter, and one @Multipart method sends a file part. Calling a
 * method sends nothing by itself; the returned Call must be executed or enqueued, and a Call runs
 * only once, so a retry needs clone().
 */
package com.galtebex.luzhou.base;

import com.galtebex.luzhou.circle.bean.CircleCommentListResult;
import com.galtebex.luzhou.circle.bean.CircleCommentResult;
import com.galtebex.luzhou.circle.bean.CirclePublishEntity;
import com.galtebex.luzhou.circle.bean.CircleResult;
import com.galtebex.luzhou.circle.bean.LikeResult;
import com.galtebex.luzhou.entity.BannerEntity;
import com.galtebex.luzhou.entity.DicResult;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.Feedback;
import com.galtebex.luzhou.entity.ListEntity;
import com.galtebex.luzhou.entity.LoginEntity;
import com.galtebex.luzhou.entity.QAResult;
import com.galtebex.luzhou.entity.ResultEntity;
import com.galtebex.luzhou.entity.activities.ActJoinInfo;
import com.galtebex.luzhou.entity.activities.ActSituationImageResult;
import com.galtebex.luzhou.entity.activities.ActivityDetailResult;
import com.galtebex.luzhou.entity.activities.ActivityFlowResult;
import com.galtebex.luzhou.entity.activities.ActivityPhotoResult;
import com.galtebex.luzhou.entity.activities.ActivityResult;
import com.galtebex.luzhou.entity.activities.ActivityUserResult;
import com.galtebex.luzhou.entity.activities.AttendanceResult;
import com.galtebex.luzhou.entity.activities.PhotoResult;
import com.galtebex.luzhou.entity.annoucement.AnnouncementResult;
import com.galtebex.luzhou.entity.annoucement.UnreadCount;
import com.galtebex.luzhou.entity.branch.BacklogResult;
import com.galtebex.luzhou.entity.branch.BranchResult;
import com.galtebex.luzhou.entity.branch.BranchWorkTypeResult;
import com.galtebex.luzhou.entity.branch.HealthResult;
import com.galtebex.luzhou.entity.branch.MonthReportResult;
import com.galtebex.luzhou.entity.branch.OrgRelationshipResult;
import com.galtebex.luzhou.entity.comment.CommentDataEntity;
import com.galtebex.luzhou.entity.comment.CommentEntity;
import com.galtebex.luzhou.entity.comment.CommentResult;
import com.galtebex.luzhou.entity.commerce.CommerceResult;
import com.galtebex.luzhou.entity.course.CategoryResultList;
import com.galtebex.luzhou.entity.course.FarmerSchoolDetailResult;
import com.galtebex.luzhou.entity.course.FarmerSchoolResult;
import com.galtebex.luzhou.entity.course.FarmerSchoolTypeResult;
import com.galtebex.luzhou.entity.course.TeacherDetail;
import com.galtebex.luzhou.entity.course.TeacherResultList;
import com.galtebex.luzhou.entity.course.TeacherTypeResultList;
import com.galtebex.luzhou.entity.course.VideoCourseResult;
import com.galtebex.luzhou.entity.course.exam.ExamPaperDetailResult;
import com.galtebex.luzhou.entity.course.exam.ExamResult;
import com.galtebex.luzhou.entity.course.exam.PaperResult;
import com.galtebex.luzhou.entity.credit.CreditResult;
import com.galtebex.luzhou.entity.credit.CreditTotal;
import com.galtebex.luzhou.entity.credit.ScoreRankResult;
import com.galtebex.luzhou.entity.democratic.AppraiseOtherDetailResult;
import com.galtebex.luzhou.entity.democratic.AppraiseOthersResult;
import com.galtebex.luzhou.entity.democratic.AppraiseSelfResult;
import com.galtebex.luzhou.entity.democratic.DemocraticResult;
import com.galtebex.luzhou.entity.farmer.FarmerRecordDetail;
import com.galtebex.luzhou.entity.farmer.FarmerRecordResult;
import com.galtebex.luzhou.entity.farmer.PermissionFarmer;
import com.galtebex.luzhou.entity.farmer.SchoolType;
import com.galtebex.luzhou.entity.farmer.TrainingRecord;
import com.galtebex.luzhou.entity.file.FileResult;
import com.galtebex.luzhou.entity.greeting.EGreeting;
import com.galtebex.luzhou.entity.greeting.EGreetingList;
import com.galtebex.luzhou.entity.helprecord.HelpRecordResult;
import com.galtebex.luzhou.entity.mail.MailDetail;
import com.galtebex.luzhou.entity.mail.MailResult;
import com.galtebex.luzhou.entity.map.CountResult;
import com.galtebex.luzhou.entity.map.MapResult;
import com.galtebex.luzhou.entity.map.MapSearchResult;
import com.galtebex.luzhou.entity.materialtransfer.MaterialFileResult;
import com.galtebex.luzhou.entity.meeting.MeetingAttendanceResult;
import com.galtebex.luzhou.entity.meeting.MeetingDetailResult;
import com.galtebex.luzhou.entity.meeting.MeetingFileResult;
import com.galtebex.luzhou.entity.meeting.MeetingFlowResult;
import com.galtebex.luzhou.entity.meeting.MeetingJoinInfo;
import com.galtebex.luzhou.entity.meeting.MeetingJoinUserResult;
import com.galtebex.luzhou.entity.meeting.MeetingResult;
import com.galtebex.luzhou.entity.message.MessageCount;
import com.galtebex.luzhou.entity.message.MessageResult;
import com.galtebex.luzhou.entity.news.ArticleDetailEntity;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.partyfee.ParamPay;
import com.galtebex.luzhou.entity.partyfee.ParamSetPartyFee;
import com.galtebex.luzhou.entity.partyfee.PartyFeeDetailResult;
import com.galtebex.luzhou.entity.partyfee.PartyFeeRecordList;
import com.galtebex.luzhou.entity.partyfee.PartyMemberResult;
import com.galtebex.luzhou.entity.partyfee.SignResult;
import com.galtebex.luzhou.entity.partyfee.SupplementaryResult;
import com.galtebex.luzhou.entity.partyfee.TotalFee;
import com.galtebex.luzhou.entity.questionaire.QuestionnaireDetailResult;
import com.galtebex.luzhou.entity.questionaire.QuestionnaireResult;
import com.galtebex.luzhou.entity.rank.RankListResult;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.entity.sign.SignResultList;
import com.galtebex.luzhou.entity.statics.RecentTenMonthResult;
import com.galtebex.luzhou.entity.statics.StudyTotalTime;
import com.galtebex.luzhou.entity.task.BranchTaskDetailResult;
import com.galtebex.luzhou.entity.task.BranchTaskDictionary;
import com.galtebex.luzhou.entity.task.BranchTaskResult;
import com.galtebex.luzhou.entity.task.TaskRecordsResult;
import com.galtebex.luzhou.entity.user.IntegrationRank;
import com.galtebex.luzhou.entity.user.Liveness;
import com.galtebex.luzhou.entity.user.UserResult;
import com.galtebex.luzhou.entity.version.VersionResult;
import com.galtebex.luzhou.entity.vote.VoteItemResult;
import com.galtebex.luzhou.entity.vote.VoteResult;
import com.galtebex.luzhou.entity.whistle.WhistleListResult;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * The application form is sent as a flat string-to-string map serialized as the JSON body, so
     * numeric fields reach the server as text. The caller chooses every key.
     */
    @POST("app/partyDevelop/member/develop/save")
    Call<ResultEntity<EmptyEntity>> joinParty(@Body HashMap<String, String> map);

    /**
     * The id is written into the path as decimal text: an id of 42 yields
     * app/party/meeting/SignIn/42. No body is sent, and because the payload type is EmptyEntity,
     * success can only be read from the ResultEntity wrapper.
     */
    @POST("app/party/meeting/SignIn/{meetingId}")
    Call<ResultEntity<EmptyEntity>> meetingSignIn(@Path("meetingId") long meetingId);

    /**
     * Same shape as meetingSignIn but under the train prefix. A training id belongs here and a
     * meeting id belongs in meetingSignIn, because the two paths reach different endpoints.
     */
    @POST("app/party/train/SignIn/{meetingId}")
    Call<ResultEntity<EmptyEntity>> trainingSignIn(@Path("meetingId") long meetingId);

    /**
     * The caller supplies the id of the last message it has read as a path segment. The count
     * comes back inside MessageCount rather than as a bare number.
     */
    @POST("app/party/jpush/unreadMessageCount/{lastReadId}")
    Call<ResultEntity<MessageCount>> getUnreadMsgCount(@Path("lastReadId") long lastReadId);

    /**
     * Both ids are required, and they fill the path in the order task then department, matching
     * the parameter order. Swapping the arguments silently queries a different pair.
     */
    @POST("app/party/task/allUpdateRecord/{taskId}/{deptId}")
    Call<ResultEntity<TaskRecordsResult>> allUpdateRecord(@Path("taskId") long taskId, @Path("deptId") long deptId);


    /**
     * The body is a raw HashMap, so Retrofit accepts keys and values of any type the converter can
     * serialize. Only the caller decides which progress fields are included.
     */
    @POST("app/party/task/updateProgress")
    Call<ResultEntity<EmptyEntity>> updateProgress(@Body HashMap map);

    /**
     * Uses the same untyped map body as updateProgress; the two calls differ only in their path.
     */
    @POST("app/party/task/submitTask")
    Call<ResultEntity<EmptyEntity>> submitTask(@Body HashMap map);

    /**
     * The whole TrainingRecord object is serialized as the body. Despite the parameter name, it is
     * an entity rather than a map.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/save")
    Call<ResultEntity<EmptyEntity>> saveFarmer(@Body TrainingRecord map);

    /**
     * Takes no arguments, so which school the answer concerns is not decided by any parameter of
     * this method.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/getDemonstrativeSchoolName")
    Call<ResultEntity<SchoolType>> getDemonstrativeSchoolName();

    /**
     * The record id fills the last path segment. The reply type FarmerRecordDetail differs from
     * the FarmerRecordResult returned by the list call.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/getTrainingRecordDetail/{id}")
    Call<ResultEntity<FarmerRecordDetail>> getTrainingRecordDetail(@Path("id") long id);

    /**
     * Activity counterpart of getMeetingRecordImageList and getTrainingRecordImageList. All three
     * return ActSituationImageResult, so one parsing routine can serve their replies.
     */
    @POST("app/party/activity/getRecordImageList/{actId}")
    Call<ResultEntity<ActSituationImageResult>> getRecordImageList(@Path("actId") long actId);

    /**
     * The Feedback entity is posted as the JSON body; the reply carries no payload beyond the
     * ResultEntity status.
     */
    @POST("app/party/saveFeedBack")
    Call<ResultEntity<EmptyEntity>> saveFeedBack(@Body Feedback feedback);

    /**
     * A paged listing. The PageRequest body carries the paging and filter fields, and the same
     * request type is reused by every list endpoint here, so its contents alone decide which page
     * comes back.
     */
    @POST("app/party/jpush/getMessageList")
    Call<ResultEntity<MessageResult>> getMessageList(@Body PageRequest pageRequest);

    /**
     * Paged like getMessageList; only the path and the reply type differ.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/getTrainingRecordList")
    Call<ResultEntity<FarmerRecordResult>> getTrainingRecordList(@Body PageRequest req);

    /**
     * This method and hasSavePermission both return PermissionFarmer and take no arguments. A
     * caller therefore has to remember which endpoint produced a given instance.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/isFarmerEveningSchool")
    Call<ResultEntity<PermissionFarmer>> isFarmerEveningSchool();

    @POST("app/party/farmer/eveningSchool/trainingRecord/hasSavePermission")
    Call<ResultEntity<PermissionFarmer>> hasSavePermission();

    /**
     * getPartyIntegrate and getPartyRank share the IntegrationRank reply type even though they hit
     * different paths.
     */
    @POST("app/party/member/getPartyIntegrate")
    Call<ResultEntity<IntegrationRank>> getPartyIntegrate();

    /**
     * Returns the same IntegrationRank type as getPartyIntegrate, so the two replies are parsed
     * identically.
     */
    @POST("app/party/member/getPartyRank")
    Call<ResultEntity<IntegrationRank>> getPartyRank();

    /**
     * This fee call posts a string map, whereas savePayMember further down posts a typed
     * ParamSetPartyFee object, even though both sit under app/shanxi/pay.
     */
    @POST("app/shanxi/pay/payMember/save")
    Call<ResultEntity<EmptyEntity>> savePartyFee(@Body HashMap<String, String> param);

    /**
     * The change request is a string map, so any numeric ids inside it are sent as text.
     */
    @POST("app/party/member/changeFlow")
    Call<ResultEntity<EmptyEntity>> changeFlow(@Body HashMap<String, String> param);

    /**
     * The training endpoints reuse the meeting-named paths under app/party/train, so
     * saveTrainingImage posts to train/saveMeetingImage. Keep the Java name and the path segment
     * apart when editing.
     */
    @POST("app/party/train/saveMeetingImage")
    Call<ResultEntity<ActivityPhotoResult>> saveTrainingImage(@Body HashMap<String, String> param);

    /**
     * Posts to train/saveRecordImage. The reply is an ActivityPhotoResult, the same type the
     * activity and meeting upload calls return.
     */
    @POST("app/party/train/saveRecordImage")
    Call<ResultEntity<ActivityPhotoResult>> saveTrainingRecordImage(@Body HashMap<String, String> param);

    /**
     * Posts to train/saveMeetingSingImage, with the segment spelled exactly as the server path
     * expects.
     */
    @POST("app/party/train/saveMeetingSingImage")
    Call<ResultEntity<ActivityPhotoResult>> saveTrainingSingImage(@Body HashMap<String, String> param);

    /**
     * Sends the same MeetingJoinInfo type as saveMeetingUserDetail; only the train prefix differs.
     */
    @POST("app/party/train/saveMeetingUserDetail")
    Call<ResultEntity<EmptyEntity>> saveTrainingUserDetail(@Body MeetingJoinInfo info);


    /**
     * Shares the PhotoResult reply type with the meeting and activity image lists.
     */
    @POST("app/party/train/getMeetingImageList/{meetingId}")
    Call<ResultEntity<PhotoResult>> getTrainingImageList(@Path("meetingId") long meetingId);

    /**
     * Training counterpart of getMeetingSingImageList, on the train prefix.
     */
    @POST("app/party/train/getMeetingSingImageList/{meetingId}")
    Call<ResultEntity<PhotoResult>> getTrainingSingImageList(@Path("meetingId") long meetingId);

    /**
     * Meeting counterpart of getTrainingSingImageList; the id goes into the path, not the body.
     */
    @POST("app/party/meeting/getMeetingSingImageList/{meetingId}")
    Call<ResultEntity<PhotoResult>> getMeetingSingImageList(@Path("meetingId") long meetingId);

    /**
     * Returns PhotoResult, like the activity list getActImageList.
     */
    @POST("app/party/meeting/getMeetingImageList/{meetingId}")
    Call<ResultEntity<PhotoResult>> getMeetingImageList(@Path("meetingId") long meetingId);

    /**
     * Returns MeetingFlowResult, the same type as getMeetingFlowPartyJoinList, whereas the
     * activity flow list getFlowList returns ActivityFlowResult.
     */
    @POST("app/party/train/getMeetingFlowPartyJoinList/{meetingId}")
    Call<ResultEntity<MeetingFlowResult>> getTrainingFlowPartyJoinList(@Path("meetingId") long meetingId);

    /**
     * Returns ActSituationImageResult, unlike the PhotoResult of the plain image lists.
     */
    @POST("app/party/train/getRecordImageList/{meetingId}")
    Call<ResultEntity<ActSituationImageResult>> getTrainingRecordImageList(@Path("meetingId") long meetingId);

    /**
     * The three strings fill the path segments in the order token, password, newPassword. Retrofit
     * URL-encodes each value because encoded is left at its default of false.
     */
    @POST("app/party/changPassword/{token}/{password}/{newPassword}")
    Call<ResultEntity<EmptyEntity>> changePassword(@Path("token") String token, @Path("password") String password, @Path("newPassword") String newPassword);

    /**
     * A paged vote list; its items come back inside VoteResult.
     */
    @POST("app/party/vote/list")
    Call<ResultEntity<VoteResult>> getVoteList(@Body PageRequest pageRequest);

    /**
     * The vote is sent as a raw HashMap body, so the value types are whatever the caller puts in.
     */
    @POST("app/party/vote/voting")
    Call<ResultEntity<EmptyEntity>> vote(@Body HashMap map);

    /**
     * partyId comes first in the path and voteId second, matching the parameter order.
     */
    @POST("app/party/vote/voteRecord/{partyId}/{voteId}")
    Call<ResultEntity<VoteItemResult>> getVoteDetail(@Path("partyId") long partyId, @Path("voteId") long voteId);

    /**
     * A paged questionnaire list built from the shared PageRequest body.
     */
    @POST("app/party/question/getQuestionPaperList")
    Call<ResultEntity<QuestionnaireResult>> getQuestionPaperList(@Body PageRequest pageRequest);

    /**
     * A detail lookup by questionnaire id placed in the path.
     */
    @POST("app/party/question/getQuestionPaperDetail/{quId}")
    Call<ResultEntity<QuestionnaireDetailResult>> getQuestionPaperDetail(@Path("quId") long quId);

    /**
     * examResult is a String placed directly into the path. However the caller encodes the
     * answers, the result must work as one URL segment, and Retrofit percent-encodes any reserved
     * characters in it.
     */
    @POST("app/party/question/voteQuestionPaper/{quId}/{examResult}")
    Call<ResultEntity<EmptyEntity>> voteQuestionPaper(@Path("quId") long quId, @Path("examResult") String examResult);

    /**
     * Activity image list; it shares the PhotoResult reply with the meeting and training lists.
     */
    @POST("app/party/activity/getActImageList/{actId}")
    Call<ResultEntity<PhotoResult>> getActImageList(@Path("actId") long actId);

    /**
     * Activity counterpart of getMeetingSingImageList.
     */
    @POST("app/party/activity/getSingImageList/{actId}")
    Call<ResultEntity<PhotoResult>> getSingImageList(@Path("actId") long actId);

    /**
     * The Java name omits "Act", but the path is the activity flow join list, and the reply is
     * ActivityFlowResult rather than MeetingFlowResult.
     */
    @POST("app/party/activity/getActFlowPartyJoinList/{actId}")
    Call<ResultEntity<ActivityFlowResult>> getFlowList(@Path("actId") long actId);

    /**
     * Meeting list; it shares the MeetingResult reply type with getTrainingList.
     */
    @POST("app/party/meeting/getMeetingList")
    Call<ResultEntity<MeetingResult>> getMeetingList(@Body PageRequest pageRequest);


    /**
     * Training list on the train prefix, parsed into the same MeetingResult type as meetings.
     */
    @POST("app/party/train/getMeetingList")
    Call<ResultEntity<MeetingResult>> getTrainingList(@Body PageRequest pageRequest);

    /**
     * The int status is sent as its decimal text. Nothing on this side checks which values are
     * valid.
     */
    @POST("app/party/meeting/changeMeetingStatus/{meetingId}/{status}")
    Call<ResultEntity<EmptyEntity>> changeMeetingStatus(@Path("meetingId") long meetingId, @Path("status") int status);

    /**
     * Training variant of changeMeetingStatus, with the same path shape.
     */
    @POST("app/party/train/changeMeetingStatus/{meetingId}/{status}")
    Call<ResultEntity<EmptyEntity>> changeTrainingStatus(@Path("meetingId") long meetingId, @Path("status") int status);


    /**
     * Returns MeetingDetailResult, the same type as getTrainingDetail.
     */
    @POST("app/party/meeting/getMeetingDetail/{meetingId}")
    Call<ResultEntity<MeetingDetailResult>> getMeetingDetail(@Path("meetingId") long meetingId);

    /**
     * Parsed into the same MeetingDetailResult as a meeting detail.
     */
    @POST("app/party/train/getMeetingDetail/{meetingId}")
    Call<ResultEntity<MeetingDetailResult>> getTrainingDetail(@Path("meetingId") long meetingId);

    /**
     * The position fields are whatever keys the caller places in this raw map; nothing in the
     * signature constrains them.
     */
    @POST("app/sys/dept/getDeptListByGeoPosition")
    Call<ResultEntity<MapResult>> getDeptListByGeoPosition(@Body HashMap param);

    /**
     * The name search reuses PageRequest, so the search text travels inside the same paged request
     * object as any list call.
     */
    @POST("app/sys/dept/getDeptListByName")
    Call<ResultEntity<MapSearchResult>> getDeptListByName(@Body PageRequest pageRequest);

    /**
     * Returns counts for one department, whose id is placed in the path.
     */
    @POST("app/party/building/map/getCount/{deptId}")
    Call<ResultEntity<CountResult>> getCount(@Path("deptId") long deptId);

    /**
     * No arguments; the reply is a Liveness object.
     */
    @POST("app/party/member/getPartyLiveness")
    Call<ResultEntity<Liveness>> getPartyLiveness();

    /**
     * 个人的积分排行榜
     *
     * @return 积分
     */
    @POST("app/party/member/getRankList")
    Call<ResultEntity<RankListResult>> getRankList();

    /**
     * 分享成功添加积分
     */
    @POST("app/party/member/addPartyLiveness/share")
    Call<ResultEntity<EmptyEntity>> addPartyLiveness();


    /**
     * @param versionCode {code}
     * @return 最新版本
     */
    @POST("app/version/getLatestVersion/{platFrom}/{versionCode}")
    Call<ResultEntity<VersionResult>> getLatestVersion(@Path("platFrom") int platFrom, @Path("versionCode") int versionCode);


    /**
     * @return 轮播图
     */
    @POST("app/carousel/list")
    Call<ResultEntity<ListEntity<BannerEntity>>> getBanner();

    /**
     * 根据字典Code获取字典列表
     *
     * @param code
     * @return
     */
    @GET("app/dictionary/getListByCode/{code}")
    Call<ResultEntity<DicResult>> getListByCode(@Path("code") String code);

    /***
     * 登录
     *
     * @param userName
     * @param psw
     * @return
     */
    @Headers({"Accept: application/json;charset=UTF-8"})
    @POST("app/login/{username}/{password}")
    Call<ResultEntity<LoginEntity>> login(@Path("username") String userName, @Path("password") String psw);

    /**
     * 校验管理员账号
     *
     * @param createCodeTime      createCodeTime
     * @param adminAccount        adminAccount
     * @param partyMemberUserName partyMemberUserName
     * @return
     */
    @POST("app/party/checkAdminAccount/{createCodeTime}/{adminAccount}/{partyMemberUserName}")
    Call<ResultEntity<EmptyEntity>> verify(@Path("createCodeTime") String createCodeTime, @Path("adminAccount") String adminAccount,
                                           @Path("partyMemberUserName") String partyMemberUserName);

    /**
     * 获取党员信息
     *
     * @param id id
     * @return
     */
    @POST("app/party/getPartyMember/{id}")
    Call<ResultEntity<UserResult>> getPartyMember(@Path("id") long id);

    /**
     * 获取商户列表
     *
     * @param pageRequest 分页请求参数
     * @return 商户数据集合
     */
    @POST("app/remote/dept/list")
    Call<ResultEntity<CommerceResult>> getCommercesList(@Body PageRequest pageRequest);


    /**
     * 查询新闻列表
     */
    @POST("app/cms/article/list")
    Call<ResultEntity<NewsDataEntity>> getNews(@Body PageRequest request);

    /**
     * 查询新闻详情
     */
    @POST("app/cms/article/detail/{id}")
    Call<ResultEntity<ArticleDetailEntity>> getNewsDetail(@Path("id") long id);

    /**
     * 查询收藏
     */
    @POST("app/party/cms/getArticleListCollect")
    Call<ResultEntity<NewsDataEntity>> getCollection(@Body PageRequest request);

    /**
     * 新闻收藏
     */
    @POST("app/party/cms/addArticleCollect/{articleId}/{partyId}")
    Call<ResultEntity<EmptyEntity>> collect(@Path("articleId") long articleId, @Path("partyId") long partyId);

    /**
     * 取消收藏
     */
    @POST("app/party/cms/cancelArticleCollect/{articleId}/{partyId}")
    Call<ResultEntity<EmptyEntity>> cancelCollect(@Path("articleId") long articleId, @Path("partyId") long partyId);

    /**
     * 添加新闻评论
     *
     * @param commentEntity 评论内容
     * @return 是否成功
     */
    @POST("app/party/cms/addArticleComment")
    Call<ResultEntity<CommentResult>> addComment(@Body CommentEntity commentEntity);

    /**
     * 查询新闻评论列表
     */
    @POST("app/party/cms/getArticleComment/list")
    Call<ResultEntity<CommentDataEntity>> getComments(@Body PageRequest request);


    /**
     * 删除评论
     */
    @POST("app/party/cms/cancelArticleComment/{commentId}")
    Call<ResultEntity<EmptyEntity>> deleteComment(@Path("commentId") long commentId);

    /**
     * 新闻浏览增加点击率
     */
    @POST("app/cms/addArticleHits/{articleId}")
    Call<ResultEntity<EmptyEntity>> newsHit(@Path("articleId") long articleId);

    /**
     * 点赞
     */
    @POST("app/party/cms/addArticleFavor/{articleId}/{partyId}")
    Call<ResultEntity<EmptyEntity>> praise(@Path("articleId") long articleId, @Path("partyId") long partyId);

    /**
     * 上传文件
     */
    @Multipart
    @POST("app/upload")
    Call<ResultEntity<FileResult>> uploadFile(@Part MultipartBody.Part bodyPart);

    /**
     * 签到
     *
     * @return
     */
    @POST("app/party/member/sign")
    Call<ResultEntity<EmptyEntity>> sign();

    /**
     * 签到记录
     */
    @POST("app/party/member/getSignRecords/{year}/{month}")
    Call<ResultEntity<SignResultList>> getSignRecords(@Path("year") int year, @Path("month") int month);


    /**
     * The EGreeting entity is posted whole as the body.
     */
    @POST("app/party/greeting/cards/addCard")
    Call<ResultEntity<EmptyEntity>> addCard(@Body EGreeting greeting);

    /**
     * Takes no paging parameter, so the whole card list arrives in one EGreetingList reply.
     */
    @POST("app/party/greeting/cards/list")
    Call<ResultEntity<EGreetingList>> getGreetingList();


    /**
     * Moment comments are paged through PageRequest like the moment list itself.
     */
    @POST("app/party/moment/getBranchMomentCommentList")
    Call<ResultEntity<CircleCommentListResult>> getBranchMomentCommentList(@Body PageRequest request);

    /**
     * A paged moment list parsed into CircleResult.
     */
    @POST("app/party/moment/getBranchMomentList")
    Call<ResultEntity<CircleResult>> getBranchMomentList(@Body PageRequest request);


    /**
     * The CirclePublishEntity is serialized as the body; the reply carries no payload.
     */
    @POST("app/party/moment/save")
    Call<ResultEntity<EmptyEntity>> publishCircle(@Body CirclePublishEntity entity);

    /**
     * Unlike most write calls here, which return EmptyEntity, the like call returns a LikeResult,
     * so the caller can refresh its state from the reply.
     */
    @POST("app/party/moment/like")
    Call<ResultEntity<LikeResult>> circleLike(@Body HashMap<String,String> param);

    /**
     * Moment comments are deleted here; news comments use deleteComment on the cms path, so the
     * two ids must not be mixed.
     */
    @POST("app/party/moment/deleteComment/{commentId}")
    Call<ResultEntity<EmptyEntity>> deleteCircleComment(@Path("commentId") long commentId);


    /**
     * Returns a CircleCommentResult, giving the caller the created comment data rather than only a
     * status.
     */
    @POST("app/party/moment/comment")
    Call<ResultEntity<CircleCommentResult>> circleComment(@Body HashMap<String,String> param);

    /**
     * The moment id fills the path, and no body is sent.
     */
    @POST("app/party/moment/deleteMoment/{momentId}")
    Call<ResultEntity<EmptyEntity>> deleteMoment(@Path("momentId") long momentId);

    /**
     * The body is a raw HashMap, unlike the typed string maps used by most other write calls.
     */
    @POST("app/party/changeAvatar")
    Call<ResultEntity<EmptyEntity>> changeAvatar(@Body HashMap param);

    /**
     * The follow request is a string map body.
     */
    @POST("app/party/moment/follow")
    Call<ResultEntity<EmptyEntity>> follow(@Body HashMap<String,String> param);

    /**
     * year is written into the path as its decimal digits.
     */
    @POST("app/party/healthRecord/getHealthRecordDetail/{year}")
    Call<ResultEntity<HealthResult>> getHealthRecordDetail(@Path("year") int year);

    /**
     * Announcements are paged through the shared PageRequest body.
     */
    @POST("app/party/announcement/getAnnouncementList")
    Call<ResultEntity<AnnouncementResult>> getAnnouncementList(@Body PageRequest request);

    /**
     * Counts unread announcements for the party member whose id is in the path.
     */
    @POST("app/party/announcement/unreadCount/{partyId}")
    Call<ResultEntity<UnreadCount>> getUnreadCount(@Path("partyId") long partyId);

    /**
     * announcementId comes first and partyId second in the path.
     */
    @POST("app/party/announcement/read/{announcementId}/{partyId}")
    Call<ResultEntity<EmptyEntity>> markAsRead(@Path("announcementId") long announcementId, @Path("partyId") long partyId);

    //活动
    @POST("app/party/activity/getActivityList")
    Call<ResultEntity<ActivityResult>> getActivityList(@Body PageRequest request);

    /**
     * The new activity is described entirely by a string map.
     */
    @POST("app/party/activity/addActivity")
    Call<ResultEntity<EmptyEntity>> addActivity(@Body HashMap<String, String> param);

    /**
     * Joins by activity id in the path, with no body.
     */
    @POST("app/party/activity/joinActivity/{actId}")
    Call<ResultEntity<EmptyEntity>> joinActivity(@Path("actId") long actId);


    //访问量
    @POST("app/cms/addStatistic")
    Call<ResultEntity<EmptyEntity>> addStatistic(@Body HashMap<String, String> param);

    /**
     * Although this is an exam list, its reply type is CreditResult.
     */
    @POST("app/party/exam/getPartyExamList")
    Call<ResultEntity<CreditResult>> getPartyExamList(@Body PageRequest request);

    /**
     * No paging; all papers come back in one PaperResult.
     */
    @POST("app/party/exam/getPaperList")
    Call<ResultEntity<PaperResult>> getPaperList();

    /**
     * The paper id fills the path, and the reply is the full paper detail.
     */
    @POST("app/party/exam/getPaperDetail/{id}")
    Call<ResultEntity<ExamPaperDetailResult>> getPaperDetail(@Path("id") long id);


    /**
     * Takes no arguments and returns a PartyMemberResult.
     */
    @POST("app/shanxi/pay/getMember")
    Call<ResultEntity<PartyMemberResult>> getMember();

    /**
     * The Java parameter scode is bound to the {examResult} placeholder; Retrofit matches on the
     * annotation name, not the variable name. The values fill the path in the order partyId,
     * paperId, examResult.
     */
    @POST("app/party/exam/paperExamResult/{partyId}/{paperId}/{examResult}")
    Call<ResultEntity<ExamResult>> paperExamResult(@Path("partyId") long partyId, @Path("paperId") long paperId, @Path("examResult") String scode);


    /**
     * No arguments; the whole transfer list comes back in one OrgRelationshipResult.
     */
    @POST("app/party/member/transfer/getTransferList")
    Call<ResultEntity<OrgRelationshipResult>> getTransferList();

    /**
     * The query is a string map, and the reply is a SupplementaryResult.
     */
    @POST("app/shanxi/pay/getExtraMember")
    Call<ResultEntity<SupplementaryResult>> getExtraMember(@Body HashMap<String, String> param);

    /**
     * Posts a typed ParamPay object, the same type used by savePay.
     */
    @POST("app/shanxi/pay/savePayExtra")
    Call<ResultEntity<EmptyEntity>> savePayExtra(@Body ParamPay param);

    /**
     * Sends a typed ParamSetPartyFee, unlike the string map used by savePartyFee.
     */
    @POST("app/shanxi/pay/savePayMember")
    Call<ResultEntity<EmptyEntity>> savePayMember(@Body ParamSetPartyFee param);

    /**
     * Shares ParamPay with savePayExtra and differs only in its path.
     */
    @POST("app/shanxi/pay/savePay")
    Call<ResultEntity<EmptyEntity>> savePay(@Body ParamPay param);

    /**
     * Returns a TotalFee, whereas the two record lists below return PartyFeeRecordList.
     */
    @POST("app/shanxi/pay/getDeptPayAll")
    Call<ResultEntity<TotalFee>> getDeptPayAll(@Body HashMap<String, String> param);

    /**
     * Returns the same PartyFeeRecordList type as getDeptPayExtra.
     */
    @POST("app/shanxi/pay/getDeptPay")
    Call<ResultEntity<PartyFeeRecordList>> getDeptPay(@Body HashMap<String, String> param);

    /**
     * Parsed into the same PartyFeeRecordList as getDeptPay.
     */
    @POST("app/shanxi/pay/getDeptPayExtra")
    Call<ResultEntity<PartyFeeRecordList>> getDeptPayExtra(@Body HashMap<String, String> param);

    /**
     * The payment id fills the path, and the reply is a PartyFeeDetailResult.
     */
    @POST("app/shanxi/pay/getPayDetail/{payId}")
    Call<ResultEntity<PartyFeeDetailResult>> getPayDetail(@Path("payId") long payId);


    //民主评议
    @POST("app/shanxi/review/getReviewList")
    Call<ResultEntity<DemocraticResult>> getReviewList(@Body PageRequest request);

    /**
     * The review is posted as a string map.
     */
    @POST("app/shanxi/review/addReview")
    Call<ResultEntity<EmptyEntity>> addReview(@Body HashMap<String, String> param);

    /**
     * The self-review lookup passes its parameters in a string map body, not in the path.
     */
    @POST("app/shanxi/review/getReviewSelf")
    Call<ResultEntity<AppraiseSelfResult>> getReviewSelf(@Body HashMap<String, String> param);

    /**
     * Saves a self-review from a string map body.
     */
    @POST("app/shanxi/review/addReviewSelf")
    Call<ResultEntity<EmptyEntity>> addReviewSelf(@Body HashMap<String, String> param);

    /**
     * Returns the list of others to evaluate, as an AppraiseOthersResult.
     */
    @POST("app/shanxi/review/getReviewEvaluateList")
    Call<ResultEntity<AppraiseOthersResult>> getReviewEvaluateList(@Body HashMap<String, String> param);

    /**
     * Returns one evaluation detail, as an AppraiseOtherDetailResult.
     */
    @POST("app/shanxi/review/getReviewEvaluate")
    Call<ResultEntity<AppraiseOtherDetailResult>> getReviewEvaluate(@Body HashMap<String, String> param);

    /**
     * Saves an evaluation of another member from a string map body.
     */
    @POST("app/shanxi/review/addReviewEvaluate")
    Call<ResultEntity<EmptyEntity>> addReviewEvaluate(@Body HashMap<String, String> param);


    //基层党建
    @POST("app/sys/sysBrief/briefInfo/{deptId}")
    Call<ResultEntity<BranchResult>> getBriefInfo(@Path("deptId") long deptId);

    /**
     * No arguments; the category list comes back as a BranchWorkTypeResult.
     */
    @POST("app/party/cms/getWorkDisplayCate")
    Call<ResultEntity<BranchWorkTypeResult>> getWorkDisplayCate();

    /**
     * This list and the next two share the NewsDataEntity reply and the PageRequest body,
     * differing only in path.
     */
    @POST("app/party/building/map/workDisplayList")
    Call<ResultEntity<NewsDataEntity>> getWorkDisplayMap(@Body PageRequest request);


    /**
     * Same request and reply types as getWorkDisplayMap, under the cms path.
     */
    @POST("app/party/cms/workDisplay/article/list")
    Call<ResultEntity<NewsDataEntity>> getWorkDisplay(@Body PageRequest request);

    /**
     * Same request and reply types as getWorkDisplay, under the openParty path.
     */
    @POST("app/party/cms/openParty/article/list")
    Call<ResultEntity<NewsDataEntity>> getOpenParty(@Body PageRequest request);

    //参与支部党建活动 ,
    @POST("app/party/activity/getAttendanceDetail/{actId}")
    Call<ResultEntity<AttendanceResult>> getAttendanceDetail(@Path("actId") long actId);

    //获取活动参与用户 ,
    @POST("app/party/activity/getActJoinList/{actId}")
    Call<ResultEntity<ActivityUserResult>> getActJoinList(@Path("actId") long actId);


    //待办
    @POST("app/todoList/list")
    Call<ResultEntity<BacklogResult>> getBacklog();


    //党员积分
    @POST("app/party/member/getPartyCredit")
    Call<ResultEntity<CreditTotal>> getPartyCredit();

    //获取活动积分排名
    @POST("app/party/exam/getExamRankParty")
    Call<ResultEntity<ScoreRankResult>> getExamRankParty();

    //支部月度报告
    @POST("app/party/dept/report/getDeptMonthDeptReport/{date}")
    Call<ResultEntity<MonthReportResult>> getDeptMonthDeptReport(@Path("date") String date);


    //----基层组织 任务管理----//

    //查询过滤条件
    @POST("app/party/task/getFilterCondition")
    Call<ResultEntity<BranchTaskDictionary>> getFilterCondition();

    //任务列表
    @POST("app/party/task/getTaskList")
    Call<ResultEntity<BranchTaskResult>> getTaskList(@Body PageRequest pageRequest);

    //任务详情
    @POST("app/party/task/detail/{taskId}/{deptId}")
    Call<ResultEntity<BranchTaskDetailResult>> getTaskDetail(@Path("taskId") long taskId, @Path("deptId") long deptId);

    /**
     * 廉洁问答
     *
     * @return
     */
    @POST("app/cms/getFaq")
    Call<ResultEntity<QAResult>> getFaq();

    /**
     * A paged list built from the shared PageRequest body.
     */
    @POST("app/whistle/getwhistleList")
    Call<ResultEntity<WhistleListResult>> getWhistleList(@Body PageRequest pageRequest);
    /**
     * The record is posted as a string map body.
     */
    @POST("app/whistle/saveWhistle")
    Call<ResultEntity<EmptyEntity>> saveWhistle(@Body HashMap<String, String> map);
    /**
     * This call and leavePartyWhistUser send string maps to paired endpoints.
     */
    @POST("app/whistle/savePartyWhistUser")
    Call<ResultEntity<EmptyEntity>> savePartyWhistUser(@Body HashMap<String, String> map);
    /**
     * The counterpart of savePartyWhistUser, using the same body shape.
     */
    @POST("app/whistle/leavePartyWhistUser")
    Call<ResultEntity<EmptyEntity>> leavePartyWhistUser(@Body HashMap<String, String> map);
    /**
     * 会议出勤详情
     *
     * @return
     */
    @POST("app/party/meeting/getMeetingAttendanceDetail/{meetingId}")
    Call<ResultEntity<MeetingAttendanceResult>> getMeetingAttendanceDetail(@Path("meetingId") long meetingId);
    /**
     * 会议参加人员
     * @param meetingId
     * @return
     */
    @POST("app/party/meeting/getMeetingJoinList/{meetingId}")
    Call<ResultEntity<MeetingJoinUserResult>> getMeetingJoinList(@Path("meetingId") long meetingId);
    /**
     * 保存党员会议参与人
     * @param Meeting
     * @return
     */
    @POST("app/party/meeting/saveMeetingUserDetail")
    Call<ResultEntity<EmptyEntity>> saveMeetingUserDetail(@Body MeetingJoinInfo Meeting);
    /**
     * 请假
     * @param actId
     * @param leaveType
     * @return
     */
    @POST("app/party/activity/leaveActivity/{actId}/{leaveType}")
    Call<ResultEntity<EmptyEntity>> leaveActivity(@Path("actId") long actId, @Path("leaveType") long leaveType);
    /**
     * 编辑会议
     *
     * @param param
     * @return
     */
    @POST("app/party/meeting/saveMeeting")
    Call<ResultEntity<EmptyEntity>> saveMeeting(@Body HashMap<String, String> param);
    /**
     * 上传会议资料
     * @param param
     * @return
     */
    @POST("app/party/meeting/saveMeetingImage")
    Call<ResultEntity<ActivityPhotoResult>> saveMeetingImage(@Body HashMap<String, String> param);
    /**
     * 会议资料
     * @param meetingId
     * @return
     */
    @POST("app/party/meeting/getMeetingFileList/{meetingId}")
    Call<ResultEntity<MeetingFileResult>> getMeetingFileList(@Path("meetingId") long meetingId);
    /**
     *  上传签到照片
     * @param param
     * @return
     */
    @POST("app/party/meeting/saveMeetingSingImage")
    Call<ResultEntity<ActivityPhotoResult>> saveMeetingSingImage(@Body HashMap<String, String> param);
    /**
     *  上传会议照片
     * @param param
     * @return
     */
    @POST("app/party/meeting/saveRecordImage")
    Call<ResultEntity<ActivityPhotoResult>> saveMeetingRecordImage(@Body HashMap<String, String> param);
    /**
     * 会议照片列表
     * @param meetingId
     * @return
     */
    @POST("app/party/meeting/getRecordImageList/{meetingId}")
    Call<ResultEntity<ActSituationImageResult>> getMeetingRecordImageList(@Path("meetingId") long meetingId);
    /**
     * 查看党员会议流程
     * @param meetingId
     * @return
     */
    @POST("app/party/meeting/getMeetingFlowPartyJoinList/{meetingId}")
    Call<ResultEntity<MeetingFlowResult>> getMeetingFlowPartyJoinList(@Path("meetingId") long meetingId);
    /**
     * 修改照片名
     * @param param
     * @return
     */
    @POST("app/party/meeting/changeMeetingImageName")
    Call<ResultEntity<EmptyEntity>> changeMeetingImageName(@Body HashMap<String, String> param);
    /**
     * 删除照片
     *
     * @param actDocId
     * @return
     */
    @POST("app/party/meeting/delMeetingImage/{fileId}")
    Call<ResultEntity<EmptyEntity>> delMeetingImage(@Path("fileId") long actDocId);
    /**
     * 请假
     * @param Param
     * @return
     */
    @POST("app/party/meeting/leaveMeeting/{meetingId}/{leaveType}")
    Call<ResultEntity<EmptyEntity>> leaveMeeting(@Path("meetingId") long Param, @Path("leaveType") long leaveType);
    /**
     * 培训请假
     * @param meetingId
     * @param leaveType
     * @return
     */
    @POST("app/party/train/leaveMeeting/{meetingId}/{leaveType}")
    Call<ResultEntity<EmptyEntity>> leaveTraining(@Path("meetingId") long meetingId, @Path("leaveType") long leaveType);
    /**
     * 培训出勤详情
     * @param meetingId
     * @return
     */
    @POST("app/party/train/getMeetingAttendanceDetail/{meetingId}")
    Call<ResultEntity<MeetingAttendanceResult>> getTrainingAttendanceDetail(@Path("meetingId") long meetingId);
    /**
     * 培训参加人员
     * @param meetingId
     * @return
     */
    @POST("app/party/train/getMeetingJoinList/{meetingId}")
    Call<ResultEntity<MeetingJoinUserResult>> getTrainingJoinList(@Path("meetingId") long meetingId);
    /**
     * 修改照片名
     *
     * @param param
     * @return
     */
    @POST("app/party/train/changeMeetingImageName")
    Call<ResultEntity<EmptyEntity>> changeTrainingImageName(@Body HashMap<String, String> param);
    /**
     * 删除照片
     *
     * @param actDocId
     * @return
     */
    @POST("app/party/train/delMeetingImage/{fileId}")
    Call<ResultEntity<EmptyEntity>> delTrainingImage(@Path("fileId") long actDocId);
    /**
     * 会议资料
     * @param param
     * @return
     */
    @POST("app/party/train/getMeetingFileList/{meetingId}")
    Call<ResultEntity<MeetingFileResult>> getTrainingFileList(@Path("meetingId") long param);
    /**
     * 编辑会议
     *
     * @param param
     * @return
     */
    @POST("app/party/train/saveMeeting")
    Call<ResultEntity<EmptyEntity>> saveTraining(@Body HashMap<String, String> param);





    /**
     * Suggestions are paged through PageRequest.
     */
    @POST("app/party/suggestion/box/getSuggestionList")
    Call<ResultEntity<MailResult>> getSuggestionList(@Body PageRequest pageRequest);

    /**
     * The new suggestion is posted as a string map body.
     */
    @POST("app/party/suggestion/box/add")
    Call<ResultEntity<EmptyEntity>> addMail(@Body HashMap<String, String> params);

    /**
     * The reply is posted as a string map body.
     */
    @POST("app/party/suggestion/box/reply")
    Call<ResultEntity<EmptyEntity>> replyMail(@Body HashMap<String, String> params);

    /**
     * The Java parameter id is bound to the {replyId} placeholder.
     */
    @POST("app/party/suggestion/box/deleteReply/{replyId}")
    Call<ResultEntity<EmptyEntity>> deleteReply(@Path("replyId") long id);

    /**
     * A detail lookup by suggestion id placed in the path.
     */
    @POST("app/party/suggestion/box/detail/{id}")
    Call<ResultEntity<MailDetail>> getMailDetail(@Path("id") long id);

    /**
     * 党建指导员列表
     * @param request
     * @return
     */
    @POST("app/professional/getInformationList")
    Call<ResultEntity<TeacherResultList>> getInformationList(@Body PageRequest request);

    /**
     * 指导员分类
     * @return
     */
    @POST("app/professional/getCategoryList")
    Call<ResultEntity<TeacherTypeResultList>> getCategoryList();

    /**
     * 指导员详情
     * @param id
     * @return
     */
    @POST("app/professional/getInformationDetail/{id}")
    Call<ResultEntity<TeacherDetail>> getInformationDetail(@Path("id") long id);


    /**
     * The code string fills the path segment and is URL-encoded by Retrofit.
     */
    @POST("app/cms/getChildCategoryByCode/{code}")
    Call<ResultEntity<CategoryResultList>> getChildCategoryByCode(@Path("code") String code);


    /**
     * 添加积分
     *
     * @param count  积分数量
     * @param type   类型
     * @param voteId 投票id
     * @return
     */
    @POST("app/party/member/addPartyIntegrate/{count}/{type}/{voteId}")
    Call<ResultEntity<EmptyEntity>> addPartyIntegrate(@Path("count") int count, @Path("type") String type, @Path("voteId") int voteId);

    /**
     * Takes no arguments; the reply is a SignResult from the icbc path.
     */
    @POST("app/icbc/getIcbcSignTest")
    Call<ResultEntity<SignResult>> getSign();

    /**
     * Both duration queries send string maps, but they return different types: StudyTotalTime here
     * and RecentTenMonthResult next.
     */
    @POST("app/cms/getDurationTimeForAll")
    Call<ResultEntity<StudyTotalTime>> getDurationTimeForAll(@Body HashMap<String,String> param);

    /**
     * Shares its request shape with getDurationTimeForAll.
     */
    @POST("app/cms/getDurationTimeForYear")
    Call<ResultEntity<RecentTenMonthResult>> getDurationTimeForYear(@Body HashMap<String, String> param);


    /**
     * 视频课程分类
     * @param request
     * @return
     */
    @POST("app/party/school/getVideoCateByCodes")
    Call<ResultEntity<VideoCourseResult>> getVideoCateByCodes(@Body PageRequest request);

    /**
     * 保存活动党员参与
     * @param Act
     * @return
     */
    @POST("app/party/activity/saveActUserDetail")
    Call<ResultEntity<EmptyEntity>> saveAcUserDetail(@Body ActJoinInfo Act);

    /**
     * 改变签到状态，发起签到
     * @param meetingId
     * @return
     */
    @POST("app/party/activity/changeActStatus/{actId}/{status}")
    Call<ResultEntity<EmptyEntity>> changeActivityStatus(@Path("actId") long meetingId, @Path("status") int status);

    /**
     * 活动id得到活动详情
     * @param actId
     * @return
     */
    @POST("app/party/activity/getActivityDetail/{actId}")
    Call<ResultEntity<ActivityDetailResult>> getActivityDetail(@Path("actId") long actId);


    //活动

    /**
     * 上传活动资料
     * @param param
     * @return
     */
    @POST("app/party/activity/saveActImage")
    Call<ResultEntity<ActivityPhotoResult>> saveActImage(@Body HashMap<String, String> param);

    /**
     * 修改照片名
     * @param param
     * @return
     */
    @POST("app/party/activity/changeImageName")
    Call<ResultEntity<EmptyEntity>> changeImageName(@Body HashMap<String, String> param);


    /**
     * 上传签到照片
     * @param param
     * @return
     */
    @POST("app/party/activity/saveSingImage")
    Call<ResultEntity<ActivityPhotoResult>> saveSingImage(@Body HashMap<String, String> param);


    /**
     * 上传活动记录照片
     * @param param
     * @return
     */
    @POST("app/party/activity/saveRecordImage")
    Call<ResultEntity<ActivityPhotoResult>> saveRecordImage(@Body HashMap<String, String> param);

    /**
     * 删除活动照片
     * @param param
     * @return
     */
    @POST("app/party/activity/delActImage/{actDocId}")
    Call<ResultEntity<EmptyEntity>> delActImage(@Path("actDocId") long param);


    /**
     * Branch news reuses the NewsDataEntity reply shared by the other article lists.
     */
    @POST("app/cms/article/partyDisplayList")
    Call<ResultEntity<NewsDataEntity>> getBranchNews(@Body PageRequest request);


    //农民夜校

    /**
     * 夜校
     * @param param
     * @return
     */
    @POST("app/party/farmer/school/getFarmerSchoolList")
    Call<ResultEntity<FarmerSchoolResult>> getFarmerSchoolList(@Body PageRequest param);
    /**
     * 农民夜校
     *  @return
     */
    @POST("app/party/farmer/school/getFarmerSchoolCodeList")
    Call<ResultEntity<FarmerSchoolTypeResult>> getFarmerSchoolCodeList();
    /**
     * 农民夜校
     *  @return
     */
    @POST("app/party/farmer/school/getFarmerSchoolDetail/{schoolId}")
    Call<ResultEntity<FarmerSchoolDetailResult>> getFarmerSchoolDetail(@Path("schoolId") long schoolId);

//资料传递列表
    @POST("app/party/fileTransfer/getFileList")
    Call<ResultEntity<MaterialFileResult>> getFileList(@Body PageRequest params);


    /**
     * The help record is posted as a string map body.
     */
    @POST("app/party/HelpRecord/saveHelpRecord")
    Call<ResultEntity<EmptyEntity>> saveHelpRecord(@Body HashMap<String, String> param);

    /**
     * Help records are paged through the shared PageRequest body.
     */
    @POST("app/party/HelpRecord/getHelpRecordList")
    Call<ResultEntity<HelpRecordResult>> getHelpRecordList(@Body PageRequest request);
}
