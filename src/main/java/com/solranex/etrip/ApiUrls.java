/*
 * Holds the relative request paths of the app's server endpoints as string constants. Fields of an
 * interface are implicitly public, static and final, so each one is a compile-time constant that
 * callers read as ApiUrls.xxxUrl. EditHomePageItemActivity appends such a path directly to
 * BaseURL.BASE_URL before it posts a form through OkHttpUtils. No separator is added between the
 * base and the path, so each value must be kept exactly as the server expects it.
 */
package com.solranex.etrip;

/**
 * These String fields are constants, so javac copies their values into every class that reads
 * them; a changed path only reaches callers that are compiled again with it.
 */
public interface ApiUrls {

    String appVersionUrl = "getAppVersionForApp.do";    // 获取App版本信息

    String questionsUrl = "getQuestionsForApp.do";  // 获取车问答
	String addCommentUrl = "addCommentForApp.do";   // 发表评论
	String myCollectionsUrl = "getMyCollectionsForApp.do";
	String addQuestionUrl = "addQuestionForApp.do";       // 发车问
    /**
     * Paths that begin with "app/" sit one segment deeper under the base URL than the bare ones.
     * The value is appended as it stands, so keep the prefix when editing.
     */
    String questionBaseInfoUrl = "app/getQuestionBaseInfoForApp.do";

    String postsDetailUrl = "app/getPostsDetail.do";        // 获取车贴详情
    String activityDetailUrl = "getActivityDetailForApp.do";      // 获取车圈活动详情
    String articleDetailUrl = "app/getArticleDetail.do";         // 获取车问答文章详情
    String destinationDetailUrl = "getDestinationDetail.do";         // 获取路线目的点详情
    String selfDrivingClubDetailUrl = "getSelfDrivingClubDetailForApp.do";        // 获取自驾游详情
    String travelNoteDetailUrl = "getTravelNoteDetail.do";        // 获取旅游日记详情
    String tripDetailUrl = "getTripDetailForApp.do";    // 获取线路详情

    String relevantTripsUrl = "getRelevantTripsForApp.do";  // 获取该线路下关联的延伸线路

    String searchConsultUrl = "searchConsultForApp.do";         // 搜索咨询
    String searchQuestionUrl = "searchQuestionForApp.do";         // 搜索车问答
    String relateToMeUrl = "getRelateToMeForApp.do";      // 获取和我有关的通知消息
    String addCollectionUrl = "addCollectionForApp.do";
    String userTravelNumsUrl = "getUserTravelNumsForApp.do";      // 获取用户出行总数信息
    String publishPicUrl = "getPublishPicForApp.do";

    /* 友盟推送 */
    String addUserUmengDeviceUrl = "addUserUmengDeviceForApp.do";    // 添加用户Umeng Token
    String addArticleViewUrl = "addArticleViewForApp.do";   // 增加浏览次数
    String addPraiseUrl = "addPraiseForApp.do"; // 点赞

    String addAgreeAgainstUrl = "addAgreeAgainstForApp.do";    // 赞踩操作
    String userMessageListUrl = "getUserMessageListForApp.do";
    String allActivityListUrl = "getAllActivityListForApp.do";
    /**
     * EditHomePageItemActivity.saveTopics posts here with the user code and every kept topic in
     * one comma-separated topicCodes value, for example "a,b,c" for three topics.
     */
    String attendOrCancelUrl = "doAttendOrCancel.do";
    /**
     * EditHomePageItemActivity.loadUserTopics posts here only when no topic list is cached in
     * preferences. The form holds the common RequestParams, plus an empty userCode when the stored
     * login token is empty.
     */
    String userTopicListUrl = "getUserTopicList.do";
    String topicOfContentListUrl = "getTopicOfContentList.do";
    String bannersUrl = "app/getBanners.do";
    String commentsAndReplysUrl = "app/getCommentsAndReplys.do";
    String publishMyReplyUrl = "publishMyReply.do";
    String setTheBestOfCommentUrl = "setTheBestOfComment.do";
    /**
     * EditHomePageItemActivity.toggleAttention posts one topicCode here. It sends actionType 1
     * when the topic is not attended and 2 when it is, but only if canRemoveTopic allows the
     * removal.
     */
    String singleAttendOrCancelUrl = "doSingleAttendOrCancel.do";
    String topicDetailUrl = "getTopicDetail.do";

    String startPointListUrl = "getStartPointListForApp.do";   // 获取用户所有出行点
    String tripsListUrl = "getTripsListForApp.do";
    String travelNotesUrl = "getTravelNotes.do";

    String destinationListUrl = "getDestinationList.do";

    String homeTagsUrl = "getHomeTagsForApp.do";
    String onGoingTravelActivityUrl = "getOnGoingTravelActivityForApp.do";       // 获取进行中的活动
    String selfDrivingClubUrl = "getSelfDrivingClubForApp.do";     // 自驾游俱乐部
    String customizedRouteUrl = "customizedRoute.do";
    String searchDestinationUrl = "searchDestination.do";
    String searchTripRouteUrl = "searchTripRouteForApp.do";
    String searchTravelNotesUrl = "searchTravelNotes.do";

    String subTravelNotesUrl = "subTravelNotes.do";      //订阅
    String commonTagsUrl = "getCommonTagsForApp.do";

    String myTravelCommentListUrl = "getMyTravelCommentList.do";

    /* 我的 */
    String myCollectRouteUrl = "getMyCollectRoute.do";
    String myCollectDestinationUrl = "getMyCollectDestination.do";
    String myCollectNoteListUrl = "getMyCollectNoteList.do";

    // 活动
    String addActivityHitsUrl = "addActivityHitsForApp.do";
    String queryActivityOrdersUrl = "queryActivityOrdersForApp.do";

    // 充电桩
    String chargingStationCommentListUrl = "getChargingStationCommentListForApp.do";
    String chargingStationInfoUrl = "getChargingStationInfoForApp.do";
    String chargingStationInfoDetailUrl = "getChargingStationInfoDetailForApp.do";
    String chargingPileUpdateDataUrl = "getChargingPileUpdateDataForApp.do";

    // 支付宝、微信支付
    String payWxForActivityUrl = "payWxForActivity.do";  // 微信支付
	String alipayForActivityUrl = "alipayForActivity.do";

    String carrierPromotionUrl = "getCarrierPromotionForApp.do";
    String checkUserPaiedUrl = "checkUserPaiedForApp.do";

    // 保险
    String payWxForInsuranceUrl = "payWxForInsurance.do";
    String alipayForInsuranceUrl = "alipayForInsurance.do";
    String insuranceOrderUrl = "getInsuranceOrderForApp.do";
    String insurancePackageUrl = "getInsurancePackageForApp.do";
    String purchaseByScoresUrl = "purchaseByScoresForApp.do";   // 积分兑换
    String addCarOwnerInfoUrl = "addCarOwnerInfoForApp.do";   // 添加车主信息
    String faqOnInsuranceUrl = "getFAQOnInsuranceForApp.do";   // 保险常见问题FAQ

    // 积分
    String myScoresUrl = "getMyScoresForApp.do";
    String myInventsUrl = "getMyInventsForApp.do";
    String addScoresUrl = "addScoresForApp.do";


    String myCommentListUrl = "getMyCommentList.do";      //  获取我发表的评论列表
    String myQuestionAndAnswerUrl = "app/getMyQuestionAndAnswer.do";        // 获取我的问答列表
    String myPostsListUrl = "getMyPostsList.do";      // 我的车贴
    String setCanPushUrl = "app/setCanPush.do";     // 设置是否推送通知

    String publishMyPostsUrl = "publishMyPosts.do";
    String topicListUrl = "getTopicList.do";

    String brandsAndMotorcycleTypeUrl = "getBrandsAndMotorcycleType.do";

    String addUserCarTypeUrl = "addUserCarTypeForApp.do";    // 修改用户所用的车型
    String addEndTestParamsUrl = "addEndTestParams.do";
    String userTravelListUrl = "getUserTravelListForApp.do";

    /* 用户登录注册 */
    String loginUrl = "login.do";
    String lasedTravelInfoUrl = "getLasedTravelInfoForApp.do";
    String addStartParamsUrl = "addStartParams.do";
    String sendSmsUrl = "sendSmsForApp.do"; // 注册的时候发送验证码
    String registerSubmitUrl = "registerSubmitForApp.do";
    String forgetPwdSendSmsUrl = "forgetPwdSendSmsForApp.do";
    String forgetPwdVltUrl = "forgetPwdVltForApp.do";
    String forgetPwdUptUrl = "forgetPwdUptForApp.do";
    String cityDegreeUrl = "getCityDegreeForApp.do";
    String activityListUrl = "getActivityListForApp.do";

    /* 个人信息  */
    String userInfoUrl = "getUserInfoForApp.do";
    String travelByCodeUrl = "getTravelByCodeForApp.do";
    String addFeedbackUrl = "addfeedbackForApp.do";        // 意见反馈
    String editUserInfoUrl = "getEditUserInfoForApp.do";     // 编辑用户信息

    String uploadFileUrl = "uploadFileForApp.do";
    String multiFileUploadUrl = "multiFileUploadForApp.do";

    /* 社区文章列表 */
    String communityArticleUrl = "getCommunityArticleForApp.do";   //社区-文章列表

    /* 电量排行 */
    String dayRankingListUrl = "getDayRankingListForApp.do";
    String rankActivityUrl = "getRankActivityForApp.do";
    String topThreeElectricityUrl = "getTopThreeElectrictyForApp.do";  // 获取电量前三名用户信息
    String topAvgElectricityUrl = "getTopAvgElectrictyForApp.do";   // 获取人均电量

    String weeklyListUrl = "getWeeklyListForApp.do";              // 获取一周消息电量信息
}
