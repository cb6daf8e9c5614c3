/*
 * Gson target for a settings JSON document. Each field is bound to one key by @SerializedName,
 * nested objects become the other Gx model classes, and JSON arrays become ArrayLists. Callers
 * read the public fields directly. Gson fills the private ones by reflection, and within this
 * class only toString reads them. A key missing from the JSON leaves an object or list field null,
 * an int 0 and a boolean false, so callers must allow for null offer lists and zero values.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GxSetting extends GxModel
{
    /**
     * Ten offer lists follow, each read from its own JSON array of GxOffer; an empty JSON array
     * gives an empty list, while an absent key gives null.
     */
    @SerializedName("follow_offers")
    public ArrayList<GxOffer> followOffers;

    @SerializedName("golden_follow_offers")
    public ArrayList<GxOffer> goldenFollowOffers;

    @SerializedName("like_offers")
    public ArrayList<GxOffer> likeOffers;

    @SerializedName("view_offers")
    public ArrayList<GxOffer> viewOffers;

    @SerializedName("coin_offers")
    public ArrayList<GxOffer> coinOffers;

    @SerializedName("feed_coin_offers")
    public ArrayList<GxOffer> feedCoinOffers;

    @SerializedName("lucky_coin_offers")
    public ArrayList<GxOffer> luckyCoinOffers;

    @SerializedName("limited_coin_offers")
    public ArrayList<GxOffer> limitedCoinOffers;

    @SerializedName("limited_like_offers")
    public ArrayList<GxOffer> limitedLikeOffers;

    @SerializedName("service_offers")
    public ArrayList<GxOffer> serviceOffers;

    /**
     * rateTask and accountTask each take a single JSON object, while recommendation below takes an
     * array of the same GxTask shape.
     */
    @SerializedName("rate_task")
    public GxTask rateTask;

    @SerializedName("account_task")
    public GxTask accountTask;

    @SerializedName("recommendation")
    public ArrayList<GxTask> recommendation;

    @SerializedName("update")
    public GxUpdate update;

    /**
     * Code outside this class has no path to this private field, but Gson still fills it, because
     * it sets fields by reflection regardless of access.
     */
    @SerializedName("prices")
    private GxPrices prices;

    /**
     * GxRewards declares no fields, so this ends up as an empty instance when the key is present,
     * or null when it is missing.
     */
    @SerializedName("rewards")
    private GxRewards rewards;

    /**
     * Each element is read as a string, so a JSON object or array in this list fails the whole
     * parse.
     */
    @SerializedName("checkin_rewards")
    public ArrayList<String> checkinRewards;

    @SerializedName("offerwall")
    public GxOfferWall offerwall;

    @SerializedName("view_pocket")
    public GxViewPocket viewPocket;

    @SerializedName("config_login")
    public GxOfficialAccount configLogin;

    @SerializedName("feedback")
    public GxEmptyModel feedback;

    @SerializedName("ads")
    public GxAds ads;

    @SerializedName("freeCoinPanel")
    public ArrayList<GxFreeCoinPanel> freeCoinPanel;

    /**
     * The flags from here on default to false when their key is absent, so an omitted flag reads
     * the same as an explicit false.
     */
    @SerializedName("golden_followers_enabled")
    public boolean goldenFollowersEnabled;

    @SerializedName("new_views_enabled")
    public boolean newViewsEnabled;

    @SerializedName("extra_likes_popup_enabled")
    public boolean extraLikesPopupEnabled;

    @SerializedName("daily_rewards_enabled")
    public boolean dailyRewardsEnabled;

    @SerializedName("feed_video_enabled")
    public boolean feedVideoEnabled;

    @SerializedName("forced_update_enabled")
    public boolean forcedUpdateEnabled;

    /**
     * toString prints this field under the label isInGate, so search logs for that label rather
     * than the field name.
     */
    @SerializedName("is_status_ok")
    public boolean isStatusOk;

    /**
     * offerwallBanner and features hold plain Object elements: Gson turns a JSON object into a
     * LinkedTreeMap, a number into Double and a string into String, so callers must check and cast
     * each element.
     */
    @SerializedName("offerwall_banner")
    public ArrayList<Object> offerwallBanner;

    @SerializedName("features")
    public ArrayList<Object> features;

    @SerializedName("is_collect_enabled")
    public boolean isCollectEnabled;

    @SerializedName("is_incentwave_enabled")
    public boolean isIncentWaveEnabled;

    @SerializedName("is_hintwave_enabled")
    public boolean isHintWaveEnabled;

    @SerializedName("is_creditball_enabled")
    public boolean isCreditBallEnabled;

    @SerializedName("is_ownball_enabled")
    public boolean isOwnBallEnabled;

    @SerializedName("is_whoview_enabled")
    public boolean isWhoViewEnabled;

    @SerializedName("is_whoview_desc_enabled")
    public boolean isWhoViewDescEnabled;

    @SerializedName("is_secret_admirer_enabled")
    public boolean isSecretAdmirerEnabled;

    @SerializedName("is_follow_tracker_enabled")
    public boolean isFollowTrackerEnabled;

    @SerializedName("is_clean_master_enabled")
    public boolean isCleanMasterEnabled;

    @SerializedName("iap_coin_offer_enabled")
    public boolean iapCoinOfferEnabled;

    /**
     * The string and int settings from here to viewExtraPercentage carry no unit in the code and
     * are stored as sent; a missing key leaves the string null and each int 0, which matters to
     * any code that divides by or waits on them.
     */
    @SerializedName("initial_feed_filter_kind")
    private String initialFeedFilterKind;

    @SerializedName("limited_coinoffer_initial_interval")
    private int limitedCoinOfferInitialInterval;

    @SerializedName("limited_coinoffer_interval")
    private int limitedCoinOfferInterval;

    @SerializedName("limited_coinoffer_duration")
    private int limitedCoinOfferDuration;

    @SerializedName("limited_coinoffer_chance_interval")
    private int limitedCoinOfferChanceInterval;

    @SerializedName("limited_likeoffer_chance_interval")
    private int limitedLikeOfferChanceInterval;

    @SerializedName("window_like_limit")
    private int windowLikeLimit;

    @SerializedName("window_follow_limit")
    private int windowFollowLimit;

    @SerializedName("window_comment_limit")
    private int windowCommentLimit;

    @SerializedName("ratelimit_slidingwindow_size")
    private int rateLimitSlidingWindowSize;

    @SerializedName("feed_expiration")
    private int feedExpiration;

    @SerializedName("feed_span")
    private int feedSpan;

    @SerializedName("feed_skip_delay")
    private int feedSkipDelay;

    @SerializedName("feed_execute_delay")
    private int feedExecuteDelay;

    @SerializedName("pro_extra_percentage")
    private int proExtraPercentage;

    @SerializedName("view_extra_percentage")
    private int viewExtraPercentage;

    /**
     * The JSON key is matched exactly as spelled, assitant_offers, so changing the annotation
     * value would leave this list null; only the Java name can be renamed freely.
     */
    @SerializedName("assitant_offers")
    public ArrayList<GxOffer> assistantOffers;

    /**
     * Concatenation calls each nested object's own toString and prints null for absent parts.
     * Several labels differ from the field names, such as viewsEnabled for newViewsEnabled and
     * rewardsCheckIn for checkinRewards.
     */
    @Override
    public String toString() {
        return "GxSetting{" +
                "followOffers=" + followOffers +
                ", goldenFollowOffers=" + goldenFollowOffers +
                ", likeOffers=" + likeOffers +
                ", viewOffers=" + viewOffers +
                ", coinOffers=" + coinOffers +
                ", feedCoinOffers=" + feedCoinOffers +
                ", luckyCoinOffers=" + luckyCoinOffers +
                ", limitedCoinOffers=" + limitedCoinOffers +
                ", limitedLikeOffers=" + limitedLikeOffers +
                ", serviceOffers=" + serviceOffers +
                ", rateTask=" + rateTask +
                ", accountTask=" + accountTask +
                ", recommendation=" + recommendation +
                ", update=" + update +
                ", prices=" + prices +
                ", rewards=" + rewards +
                ", rewardsCheckIn=" + checkinRewards +
                ", offerWall=" + offerwall +
                ", viewPocket=" + viewPocket +
                ", configLogin=" + configLogin +
                ", feedback=" + feedback +
                ", ads=" + ads +
                ", goldenFollowersEnabled=" + goldenFollowersEnabled +
                ", viewsEnabled=" + newViewsEnabled +
                ", extraLikesPopupEnabled=" + extraLikesPopupEnabled +
                ", dailyRewardsEnabled=" + dailyRewardsEnabled +
                ", feedVideoEnabled=" + feedVideoEnabled +
                ", forcedUpdateEnabled=" + forcedUpdateEnabled +
                ", isInGate=" + isStatusOk +
                ", offerwallBannerData=" + offerwallBanner +
                ", features=" + features +
                ", isCollectEnabled=" + isCollectEnabled +
                ", isIncentWaveEnabled=" + isIncentWaveEnabled +
                ", isHintWaveEnabled=" + isHintWaveEnabled +
                ", isCreditBallEnabled=" + isCreditBallEnabled +
                ", isOwnBallEnabled=" + isOwnBallEnabled +
                ", isWhoViewEnabled=" + isWhoViewEnabled +
                ", isWhoViewDescEnabled=" + isWhoViewDescEnabled +
                ", isSecretAdmirerEnabled=" + isSecretAdmirerEnabled +
                ", isFollowTrackerEnabled=" + isFollowTrackerEnabled +
                ", isCleanMasterEnabled=" + isCleanMasterEnabled +
                ", initialFeedFilterKind='" + initialFeedFilterKind + '\'' +
                ", limitedCoinOfferInitialInterval=" + limitedCoinOfferInitialInterval +
                ", limitedCoinOfferInterval=" + limitedCoinOfferInterval +
                ", limitedCoinOfferDuration=" + limitedCoinOfferDuration +
                ", limitedCoinOfferChanceInterval=" + limitedCoinOfferChanceInterval +
                ", limitedLikeOfferChanceInterval=" + limitedLikeOfferChanceInterval +
                ", windowLikeLimit=" + windowLikeLimit +
                ", windowFollowLimit=" + windowFollowLimit +
                ", windowCommentLimit=" + windowCommentLimit +
                ", rateLimitSlidingWindowSize=" + rateLimitSlidingWindowSize +
                ", feedExpiration=" + feedExpiration +
                ", feedSpan=" + feedSpan +
                ", feedSkipDelay=" + feedSkipDelay +
                ", feedExecuteDelay=" + feedExecuteDelay +
                ", proExtraPercentage=" + proExtraPercentage +
                ", viewExtraPercentage=" + viewExtraPercentage +
                ", assitantOffers=" + assistantOffers +
                '}';
    }
}
