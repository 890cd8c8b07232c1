// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

/**
 * The stand-in backend's route table: one line per ApiService endpoint (method and path as in
 * ApiService, relative to /jcxf/, {name} = path variable) → its handler. Each area adds its lines.
 */
final class Routes {

    private Routes() {
    }

    static void add(StubServer s) {
        // account
        s.post("app/login/{username}/{password}", AccountHandlers::login);
        s.post("app/party/changPassword/{token}/{password}/{newPassword}", AccountHandlers::changePassword);

        // files
        s.post("app/upload", FileHandlers::upload);
        s.get("upload/{name}", FileHandlers::download); // not in ApiService: serves the uploaded bytes back

        // user ("Mine" tab)
        s.post("app/party/getPartyMember/{id}", UserHandlers::partyMember);
        s.post("app/party/changeAvatar", UserHandlers::changeAvatar);
        s.post("app/party/member/changeFlow", UserHandlers::changeFlow);
        s.post("app/party/member/getPartyLiveness", UserHandlers::liveness);
        s.post("app/party/member/addPartyLiveness/share", UserHandlers::addShareLiveness);
        s.post("app/party/member/getPartyIntegrate", UserHandlers::integrate);
        s.post("app/party/member/getPartyRank", UserHandlers::rank);
        s.post("app/party/member/getRankList", UserHandlers::rankList);
        s.post("app/party/saveFeedBack", UserHandlers::saveFeedback);
        s.post("app/party/jpush/getMessageList", UserHandlers::messages);
        s.post("app/party/jpush/unreadMessageCount/{lastReadId}", UserHandlers::unreadCount);
        s.post("app/party/member/sign", UserHandlers::sign);
        s.post("app/party/member/getSignRecords/{year}/{month}", UserHandlers::signRecords);

        // articles
        s.post("app/cms/article/list", NewsHandlers::list);
        s.post("app/cms/article/detail/{id}", NewsHandlers::detail);
        s.post("app/cms/addArticleHits/{articleId}", NewsHandlers::hit);
        s.post("app/cms/getChildCategoryByCode/{code}", NewsHandlers::childCategories);
        s.post("app/party/cms/getArticleListCollect", NewsHandlers::collected);
        s.post("app/party/cms/addArticleCollect/{articleId}/{partyId}", NewsHandlers::collect);
        s.post("app/party/cms/cancelArticleCollect/{articleId}/{partyId}", NewsHandlers::cancelCollect);
        s.post("app/party/cms/addArticleFavor/{articleId}/{partyId}", NewsHandlers::praise);
        s.post("app/party/cms/getArticleComment/list", NewsHandlers::comments);
        s.post("app/party/cms/addArticleComment", NewsHandlers::addComment);
        s.post("app/party/cms/cancelArticleComment/{commentId}", NewsHandlers::deleteComment);

        // study statistics
        s.post("app/cms/addStatistic", StaticsHandlers::add);
        s.post("app/cms/getDurationTimeForAll", StaticsHandlers::total);
        s.post("app/cms/getDurationTimeForYear", StaticsHandlers::recentMonths);

        // home tab: banners, announcements, the QR scanner's calls
        s.post("app/carousel/list", HomeHandlers::banners);
        s.post("app/party/checkAdminAccount/{createCodeTime}/{adminAccount}/{partyMemberUserName}", HomeHandlers::checkAdminAccount);
        s.post("app/party/announcement/getAnnouncementList", AnnouncementHandlers::list);
        s.post("app/party/announcement/unreadCount/{partyId}", AnnouncementHandlers::unreadCount);
        s.post("app/party/announcement/read/{announcementId}/{partyId}", AnnouncementHandlers::markAsRead);

        // meetings (三会一课)
        s.post("app/party/meeting/getMeetingList", MeetingHandlers.MEETINGS::list);
        s.post("app/party/meeting/getMeetingDetail/{meetingId}", MeetingHandlers.MEETINGS::detail);
        s.post("app/party/meeting/saveMeeting", MeetingHandlers.MEETINGS::save);
        s.post("app/party/meeting/changeMeetingStatus/{meetingId}/{status}", MeetingHandlers.MEETINGS::changeStatus);
        s.post("app/party/meeting/leaveMeeting/{meetingId}/{leaveType}", MeetingHandlers.MEETINGS::leave);
        s.post("app/party/meeting/SignIn/{meetingId}", MeetingHandlers.MEETINGS::signIn);
        s.post("app/party/meeting/getMeetingJoinList/{meetingId}", MeetingHandlers.MEETINGS::joinList);
        s.post("app/party/meeting/getMeetingFlowPartyJoinList/{meetingId}", MeetingHandlers.MEETINGS::flowList);
        s.post("app/party/meeting/saveMeetingUserDetail", MeetingHandlers.MEETINGS::saveAttendance);
        s.post("app/party/meeting/getMeetingAttendanceDetail/{meetingId}", MeetingHandlers.MEETINGS::attendanceDetail);
        s.post("app/party/meeting/getMeetingFileList/{meetingId}", MeetingHandlers.MEETINGS::files);
        s.post("app/party/meeting/getMeetingImageList/{meetingId}", MeetingHandlers.MEETINGS::images);
        s.post("app/party/meeting/getMeetingSingImageList/{meetingId}", MeetingHandlers.MEETINGS::signImages);
        s.post("app/party/meeting/getRecordImageList/{meetingId}", MeetingHandlers.MEETINGS::recordImages);
        s.post("app/party/meeting/saveMeetingImage", MeetingHandlers.MEETINGS::saveImage);
        s.post("app/party/meeting/saveMeetingSingImage", MeetingHandlers.MEETINGS::saveSignImage);
        s.post("app/party/meeting/saveRecordImage", MeetingHandlers.MEETINGS::saveRecordImage);
        s.post("app/party/meeting/delMeetingImage/{fileId}", MeetingHandlers.MEETINGS::deleteImage);
        s.post("app/party/meeting/changeMeetingImageName", MeetingHandlers.MEETINGS::renameImage);

        // organisation activities (组织活动)
        s.post("app/party/activity/getActivityList", ActivityHandlers::list);
        s.post("app/party/activity/getActivityDetail/{actId}", ActivityHandlers::detail);
        s.post("app/party/activity/addActivity", ActivityHandlers::add);
        s.post("app/party/activity/joinActivity/{actId}", ActivityHandlers::join);
        s.post("app/party/activity/leaveActivity/{actId}/{leaveType}", ActivityHandlers::leave);
        s.post("app/party/activity/getActJoinList/{actId}", ActivityHandlers::joinList);
        s.post("app/party/activity/getActFlowPartyJoinList/{actId}", ActivityHandlers::flowList);
        s.post("app/party/activity/changeActStatus/{actId}/{status}", ActivityHandlers::changeStatus);
        s.post("app/party/activity/saveActUserDetail", ActivityHandlers::saveAttendance);
        s.post("app/party/activity/getAttendanceDetail/{actId}", ActivityHandlers::attendanceDetail);
        s.post("app/party/activity/getActImageList/{actId}", ActivityHandlers::images);
        s.post("app/party/activity/getSingImageList/{actId}", ActivityHandlers::signImages);
        s.post("app/party/activity/getRecordImageList/{actId}", ActivityHandlers::recordImages);
        s.post("app/party/activity/saveActImage", ActivityHandlers::saveImage);
        s.post("app/party/activity/saveSingImage", ActivityHandlers::saveSignImage);
        s.post("app/party/activity/saveRecordImage", ActivityHandlers::saveRecordImage);
        s.post("app/party/activity/delActImage/{actDocId}", ActivityHandlers::deleteImage);
        s.post("app/party/activity/changeImageName", ActivityHandlers::renameImage);

        // tasks (责任清单)
        s.post("app/party/task/getFilterCondition", TaskHandlers::filterCondition);
        s.post("app/party/task/getTaskList", TaskHandlers::list);
        s.post("app/party/task/detail/{taskId}/{deptId}", TaskHandlers::detail);
        s.post("app/party/task/updateProgress", TaskHandlers::updateProgress);
        s.post("app/party/task/submitTask", TaskHandlers::submit);
        s.post("app/party/task/allUpdateRecord/{taskId}/{deptId}", TaskHandlers::records);

        // party map
        s.post("app/sys/dept/getDeptListByGeoPosition", MapHandlers::nearby);
        s.post("app/sys/dept/getDeptListByName", MapHandlers::byName);
        s.post("app/party/building/map/getCount/{deptId}", MapHandlers::count);
        s.post("app/party/building/map/workDisplayList", MapHandlers::workDisplay);

        // branch construction (支部建设), to-do list, branch work display
        s.post("app/sys/sysBrief/briefInfo/{deptId}", BranchHandlers::briefInfo);
        s.post("app/party/cms/openParty/article/list", BranchHandlers::openParty);
        s.post("app/party/cms/workDisplay/article/list", BranchHandlers::workDisplay);
        s.post("app/party/cms/getWorkDisplayCate", BranchHandlers::workDisplayCategories);
        s.post("app/cms/article/partyDisplayList", BranchHandlers::branchNews);
        s.post("app/party/member/transfer/getTransferList", BranchHandlers::transfers);
        s.post("app/party/healthRecord/getHealthRecordDetail/{year}", BranchHandlers::healthRecord);
        s.post("app/party/dept/report/getDeptMonthDeptReport/{date}", BranchHandlers::monthReport);
        s.post("app/todoList/list", BranchHandlers::backlog);

        // party dues (党费): the branch's collection, back-payments, records, a member's own dues, ICBC sign
        s.post("app/shanxi/pay/getDeptPayAll", FeeHandlers::deptPayAll);
        s.post("app/shanxi/pay/getMember", FeeHandlers::members);
        s.post("app/shanxi/pay/savePayMember", FeeHandlers::setFees);
        s.post("app/shanxi/pay/savePay", FeeHandlers::pay);
        s.post("app/shanxi/pay/getDeptPay", FeeHandlers::records);
        s.post("app/shanxi/pay/getPayDetail/{payId}", FeeHandlers::detail);
        s.post("app/shanxi/pay/getExtraMember", FeeHandlers::extraMembers);
        s.post("app/shanxi/pay/savePayExtra", FeeHandlers::payExtra);
        s.post("app/shanxi/pay/getDeptPayExtra", FeeHandlers::extraRecords);
        s.post("app/shanxi/pay/payMember/save", FeeHandlers::payOwn);
        s.post("app/icbc/getIcbcSignTest", FeeHandlers::sign);

        // assistance (申请救助)
        s.post("app/party/HelpRecord/getHelpRecordList", HelpHandlers::list);
        s.post("app/party/HelpRecord/saveHelpRecord", HelpHandlers::save);

        // 我要入党
        s.post("app/partyDevelop/member/develop/save", JoinPartyHandlers::save);

        // study: video courses, teachers, farmer schools
        s.post("app/party/school/getVideoCateByCodes", CourseHandlers::videoCourses);
        s.post("app/professional/getCategoryList", CourseHandlers::teacherCategories);
        s.post("app/professional/getInformationList", CourseHandlers::teachers);
        s.post("app/professional/getInformationDetail/{id}", CourseHandlers::teacher);
        s.post("app/party/farmer/school/getFarmerSchoolCodeList", CourseHandlers::farmerSchoolTypes);
        s.post("app/party/farmer/school/getFarmerSchoolList", CourseHandlers::farmerSchools);
        s.post("app/party/farmer/school/getFarmerSchoolDetail/{schoolId}", CourseHandlers::farmerSchool);

        // farmer night school (农民夜校) training records
        s.post("app/party/farmer/eveningSchool/trainingRecord/isFarmerEveningSchool", FarmerHandlers::isEveningSchool);
        s.post("app/party/farmer/eveningSchool/trainingRecord/hasSavePermission", FarmerHandlers::hasSavePermission);
        s.post("app/party/farmer/eveningSchool/trainingRecord/getDemonstrativeSchoolName", FarmerHandlers::schoolName);
        s.post("app/party/farmer/eveningSchool/trainingRecord/getTrainingRecordList", FarmerHandlers::list);
        s.post("app/party/farmer/eveningSchool/trainingRecord/getTrainingRecordDetail/{id}", FarmerHandlers::detail);
        s.post("app/party/farmer/eveningSchool/trainingRecord/save", FarmerHandlers::save);

        // online test (在线测试)
        s.post("app/party/exam/getPaperList", ExamHandlers::papers);
        s.post("app/party/exam/getPaperDetail/{id}", ExamHandlers::paper);
        s.post("app/party/exam/paperExamResult/{partyId}/{paperId}/{examResult}", ExamHandlers::submit);

        // whistle (吹哨报到)
        s.post("app/whistle/getwhistleList", WhistleHandlers::list);
        s.post("app/whistle/saveWhistle", WhistleHandlers::save);
        s.post("app/whistle/savePartyWhistUser", WhistleHandlers::signUp);
        s.post("app/whistle/leavePartyWhistUser", WhistleHandlers::leave);

        // democratic appraisal (民主评议)
        s.post("app/shanxi/review/getReviewList", AppraiseHandlers::list);
        s.post("app/shanxi/review/addReview", AppraiseHandlers::add);
        s.post("app/shanxi/review/getReviewSelf", AppraiseHandlers::self);
        s.post("app/shanxi/review/addReviewSelf", AppraiseHandlers::addSelf);
        s.post("app/shanxi/review/getReviewEvaluateList", AppraiseHandlers::evaluateList);
        s.post("app/shanxi/review/getReviewEvaluate", AppraiseHandlers::evaluate);
        s.post("app/shanxi/review/addReviewEvaluate", AppraiseHandlers::addEvaluate);

        // dictionary, FAQ, version
        s.get("app/dictionary/getListByCode/{code}", CommonHandlers::dictionary);
        s.post("app/cms/getFaq", CommonHandlers::faq);
        s.post("app/version/getLatestVersion/{platFrom}/{versionCode}", CommonHandlers::latestVersion);

        // trainings (党课培训): the meeting endpoints on the trainings, and the QR scanner's sign-in
        s.post("app/party/train/getMeetingList", MeetingHandlers.TRAININGS::list);
        s.post("app/party/train/getMeetingDetail/{meetingId}", MeetingHandlers.TRAININGS::detail);
        s.post("app/party/train/saveMeeting", MeetingHandlers.TRAININGS::save);
        s.post("app/party/train/changeMeetingStatus/{meetingId}/{status}", MeetingHandlers.TRAININGS::changeStatus);
        s.post("app/party/train/leaveMeeting/{meetingId}/{leaveType}", MeetingHandlers.TRAININGS::leave);
        s.post("app/party/train/SignIn/{meetingId}", MeetingHandlers.TRAININGS::signIn);
        s.post("app/party/train/getMeetingJoinList/{meetingId}", MeetingHandlers.TRAININGS::joinList);
        s.post("app/party/train/getMeetingFlowPartyJoinList/{meetingId}", MeetingHandlers.TRAININGS::flowList);
        s.post("app/party/train/saveMeetingUserDetail", MeetingHandlers.TRAININGS::saveAttendance);
        s.post("app/party/train/getMeetingAttendanceDetail/{meetingId}", MeetingHandlers.TRAININGS::attendanceDetail);
        s.post("app/party/train/getMeetingFileList/{meetingId}", MeetingHandlers.TRAININGS::files);
        s.post("app/party/train/getMeetingImageList/{meetingId}", MeetingHandlers.TRAININGS::images);
        s.post("app/party/train/getMeetingSingImageList/{meetingId}", MeetingHandlers.TRAININGS::signImages);
        s.post("app/party/train/getRecordImageList/{meetingId}", MeetingHandlers.TRAININGS::recordImages);
        s.post("app/party/train/saveMeetingImage", MeetingHandlers.TRAININGS::saveImage);
        s.post("app/party/train/saveMeetingSingImage", MeetingHandlers.TRAININGS::saveSignImage);
        s.post("app/party/train/saveRecordImage", MeetingHandlers.TRAININGS::saveRecordImage);
        s.post("app/party/train/delMeetingImage/{fileId}", MeetingHandlers.TRAININGS::deleteImage);
        s.post("app/party/train/changeMeetingImageName", MeetingHandlers.TRAININGS::renameImage);

        // credits (学分) and the exam ranking, from the marked exams
        s.post("app/party/exam/getPartyExamList", CreditHandlers::examHistory);
        s.post("app/party/member/getPartyCredit", CreditHandlers::total);
        s.post("app/party/exam/getExamRankParty", CreditHandlers::rank);

        // chambers of commerce away from home (生活服务)
        s.post("app/remote/dept/list", CommerceHandlers::list);

        // 互动交流: votes, questionnaires, integrals, greeting cards, handed-out files, the mailbox,
        // and the branch circle
        s.post("app/party/vote/list", InteractHandlers::votes);
        s.post("app/party/vote/voting", InteractHandlers::voting);
        s.post("app/party/vote/voteRecord/{partyId}/{voteId}", InteractHandlers::voteDetail);
        s.post("app/party/question/getQuestionPaperList", InteractHandlers::papers);
        s.post("app/party/question/getQuestionPaperDetail/{quId}", InteractHandlers::paper);
        s.post("app/party/question/voteQuestionPaper/{quId}/{examResult}", InteractHandlers::answer);
        s.post("app/party/member/addPartyIntegrate/{count}/{type}/{voteId}", InteractHandlers::addIntegrate);
        s.post("app/party/greeting/cards/list", InteractHandlers::greetings);
        s.post("app/party/fileTransfer/getFileList", InteractHandlers::files);
        s.post("app/party/suggestion/box/getSuggestionList", InteractHandlers::mails);
        s.post("app/party/suggestion/box/add", InteractHandlers::addMail);
        s.post("app/party/suggestion/box/reply", InteractHandlers::reply);
        s.post("app/party/suggestion/box/deleteReply/{replyId}", InteractHandlers::deleteReply);
        s.post("app/party/suggestion/box/detail/{id}", InteractHandlers::mail);
        s.post("app/party/moment/getBranchMomentList", CircleHandlers::moments);
        s.post("app/party/moment/getBranchMomentCommentList", CircleHandlers::comments);
        s.post("app/party/moment/like", CircleHandlers::like);
        s.post("app/party/moment/comment", CircleHandlers::comment);
        s.post("app/party/moment/deleteComment/{commentId}", CircleHandlers::deleteComment);
        s.post("app/party/moment/deleteMoment/{momentId}", CircleHandlers::deleteMoment);
        s.post("app/party/moment/follow", CircleHandlers::follow);
    }
}
