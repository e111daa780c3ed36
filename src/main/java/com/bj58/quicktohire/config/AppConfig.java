/*
 * Holds the app's server endpoints, storage folders, analytics switches and in-memory caches as
 * static members shared by every screen. Each endpoint is built once, when the class loads, by
 * appending a fixed path to BASE_URL. The cache fields start empty (null, false or -1) and are
 * filled and read by other code; nothing here loads them. The image and avatar getters all return
 * BASE_URL itself, so media addresses follow the same base as the service calls.
 */
package com.bj58.quicktohire.config;

import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.model.IdNameBean;
import com.bj58.quicktohire.model.ResumeBean;
import com.bj58.quicktohire.model.SocialInfoBean;
import com.bj58.quicktohire.model.WorkExperienceBean;

import java.util.List;
import java.util.Set;

/**
 * App-wide settings and caches: every server address hangs off one base address, the system
 * property "server.base.url".
 */
public class AppConfig {

    /**
     * Read once during class initialisation: the property must be set before AppConfig is first
     * touched, or every derived address keeps the loopback default.
     */
    public static final String BASE_URL = System.getProperty("server.base.url", "http://127.0.0.1:8765");

    public static final String VERIFY_CODE_URL = BASE_URL + "/verifyCode";
    public static final String LOGIN_URL = BASE_URL + "/login";
    public static final String CITY_ID_URL = BASE_URL + "/cityId";
    public static final String PROFESSION_LIST_URL = BASE_URL + "/professionList";
    public static final String CITY_LIST_URL = BASE_URL + "/cityList";
    public static final String CATE_LIST_URL = BASE_URL + "/cateList";
    public static final String SORT_LIST_URL = BASE_URL + "/sortList";
    public static final String JOB_LIST_URL = BASE_URL + "/jobList";
    public static final String JOB_SEARCH_URL = BASE_URL + "/jobSearch";
    public static final String JOB_DETAIL_URL = BASE_URL + "/jobDetail";
    public static final String FAVOR_SET_URL = BASE_URL + "/favorSet";
    public static final String FAVOR_LIST_URL = BASE_URL + "/favorList";
    public static final String REQUEST_JOB_SET_URL = BASE_URL + "/requestJobSet";
    public static final String REQUEST_JOB_LIST_URL = BASE_URL + "/requestJobList";
    public static final String RECOMMEND_JOB_LIST_URL = BASE_URL + "/recommendJobList";
    public static final String HOME_BANNER_URL = BASE_URL + "/homeBanner";
    public static final String HOME_PREFECTURE_URL = BASE_URL + "/homePrefecture";
    public static final String APPLY_LIST_URL = BASE_URL + "/applyList";
    public static final String PROCESS_DETAIL_URL = BASE_URL + "/processDetail";
    public static final String CHAT_GROUP_LIST_URL = BASE_URL + "/chatGroupList";
    public static final String JOIN_CHAT_GROUP_URL = BASE_URL + "/joinChatGroup";
    public static final String LEAVE_CHAT_GROUP_URL = BASE_URL + "/leaveChatGroup";
    public static final String FAVORITES_LIST_URL = BASE_URL + "/favoritesList";
    public static final String CANCEL_FAVORITES_URL = BASE_URL + "/cancelFavorites";
    public static final String FEEDBACK_URL = BASE_URL + "/feedback";
    public static final String FREE_TIME_URL = BASE_URL + "/freeTime";
    public static final String CALL_BY_LAIDIAN_URL = BASE_URL + "/callByLaidian";
    public static final String RESUME_URL = BASE_URL + "/resume";
    public static final String RESUME_CONFIG_URL = BASE_URL + "/resumeConfig";
    public static final String PROVINCE_CITY_URL = BASE_URL + "/provinceCity";
    public static final String CITY_AREA_URL = BASE_URL + "/cityArea";
    public static final String RESUME_UPDATE_URL = BASE_URL + "/resumeUpdate";
    public static final String WORK_EXPERIENCE_URL = BASE_URL + "/workExperience";
    public static final String WORK_EXPERIENCE_UPDATE_URL = BASE_URL + "/workExperienceUpdate";
    public static final String SOCIAL_INFO_SUBMIT_URL = BASE_URL + "/socialInfoSubmit";
    public static final String SOCIAL_INFO_GET_URL = BASE_URL + "/socialInfoGet";
    public static final String DYNAMIC_LIST_URL = BASE_URL + "/dynamicList";
    public static final String DYNAMIC_DETAIL_URL = BASE_URL + "/dynamicDetail";
    public static final String COMMENT_URL = BASE_URL + "/comment";
    public static final String DELETE_LIKE_URL = BASE_URL + "/deleteLike";
    public static final String MORE_DYNAMIC_URL = BASE_URL + "/moreDynamic";
    public static final String CIRCLE_BANNER_URL = BASE_URL + "/circleBanner";
    public static final String TOPIC_DETAIL_URL = BASE_URL + "/topicDetail";
    public static final String PUBLISH_DYNAMIC_URL = BASE_URL + "/publishDynamic";

    /** Job detail asked for by a push message; same service as JOB_DETAIL_URL. */
    public static String jobDetailPath = JOB_DETAIL_URL;
    /** Update check: UpdateChecker may point baseUrl elsewhere. */
    public static String baseUrl = BASE_URL;
    /**
     * Relative path joined to baseUrl, not BASE_URL, so redirecting baseUrl moves the update check
     * without touching the other services.
     */
    public static String updatePath = "/update";

    /** Directories under external storage. */
    public static final String appDir = "/quicktohire";
    /**
     * ROOT_DIR and appDir are the same string; the subfolders below resolve to
     * "/quicktohire/image" and "/quicktohire/picture".
     */
    public static final String ROOT_DIR = appDir;
    public static final String imagePath = appDir + "/image";
    public static final String picturePath = appDir + "/picture";
    /** Server folder of uploaded pictures (PicUploader's "/userauth/pp/"). */
    public static final String localPathPrefix = "/userauth/pp/";

    /** No analytics back end is reachable, so the analytics calls stay off. */
    public static final boolean analyticsEnabled = false;
    /**
     * These three flags mirror analyticsEnabled, so switching that one constant switches all of
     * them together.
     */
    public static final boolean statisticsEnabled = analyticsEnabled;
    public static final boolean statEnabled = analyticsEnabled;
    public static final boolean eventStatsEnabled = analyticsEnabled;

    /**
     * Null until some other code assigns a list; readers must handle null before the lists are
     * first fetched.
     */
    public static List<IdNameBean> professionList;
    public static List<IdNameBean> jobStatusOptions;
    public static List<IdNameBean> cityList;
    /**
     * Starts at -1, a value no list index can take, so it stays distinguishable from position 0
     * until an index is stored.
     */
    public static int selectedCityIndex = -1;
    public static int currentPosition;

    /** Ids of the jobs the user has favourited. */
    public static List<Long> favoriteJobIds;
    /** Ids of the jobs the user has applied for. */
    public static long[] requestJobIds;
    /** Chat groups the user has joined. */
    public static Set<ChatGroupBean> chatGroups;

    /**
     * Résumé, work history and social info of the current user, held here so screens share one
     * copy; each is null until set.
     */
    public static ResumeBean currentResume;
    public static List<WorkExperienceBean> workExperienceList;
    public static SocialInfoBean socialInfo;

    /**
     * Starts false; the option lists below are likewise null until filled.
     */
    public static boolean configItemsLoaded;
    public static List<IdNameBean> sexOptions;
    public static List<IdNameBean> workYearOptions;
    public static List<IdNameBean> educationOptions;
    public static List<IdNameBean> marriedOptions;

    /**
     * Every getter from here to the end returns BASE_URL unchanged; the position arguments of the
     * last two play no part in the result.
     */
    public static String getImageBaseUrl() {
        return BASE_URL;
    }

    public static String getImageUrlPrefix() {
        return BASE_URL;
    }

    public static String getAvatarBaseUrl() {
        return BASE_URL;
    }

    public static String getAvatarUrlPrefix() {
        return BASE_URL;
    }

    public static String getPhotoUrlPrefix(int position) {
        return BASE_URL;
    }

    public static String getDynamicImageBaseUrl(int position) {
        return BASE_URL;
    }
}
