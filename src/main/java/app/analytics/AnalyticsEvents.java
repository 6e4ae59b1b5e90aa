/*
 * Holds the app's fixed analytics keys as shared static constants. Most are Event objects whose
 * lowercase snake_case strings cover ads, billing, messages, chats, coins, start-up, rating,
 * profile, settings, notifications, search, sign-in and sign-up; a block in the middle is
 * Property2 objects. Each constant is built once, when the class is first initialised, from the
 * string handed to its constructor. Only INTER_DISPLAYED and ADS_DISPLAYED also pass the integer
 * 1. Neither Event nor Property2 is defined here, so this class only fixes which strings exist and
 * under which field names.
 */
package app.analytics;

/**
 * Being abstract, the class cannot be created with new, and it declares no instance members, so
 * callers reach the keys as AnalyticsEvents.NAME. The initialisers run in declaration order, and
 * each field then refers to one shared object. Renaming a field leaves its string unchanged, while
 * editing a string gives a different key under the same field name.
 */
public abstract class AnalyticsEvents {

    /**
     * The inter_ and reward_ groups below use matching suffixes: error, missed, shown, loaded, and
     * underscore-prefixed shown and clicked. The banner has only this single error key.
     */
    public static final Event BANNER_ERROR                = new Event("banner_error");

    public static final Event INTER_ERROR                 = new Event("inter_error");

    public static final Event INTER_MISSED                = new Event("inter_missed");

    public static final Event INTER_SHOWN                 = new Event("inter_shown");

    /**
     * Built with the extra integer 1, like ADS_DISPLAYED; every other Event in the class uses the
     * one-argument constructor. Its string, inter_displayed, is separate from inter_shown above.
     */
    public static final Event INTER_DISPLAYED             = new Event("inter_displayed", 1);

    public static final Event INTER_LOADED                = new Event("inter_loaded");

    /**
     * The leading underscore makes this string differ from inter_shown, so the two constants are
     * separate keys even though their words match. The same holds for the reward pair and the
     * other _INTERNAL constants.
     */
    public static final Event INTER_SHOWN_INTERNAL        = new Event("_inter_shown");

    public static final Event INTER_CLICKED_INTERNAL      = new Event("_inter_clicked");

    /**
     * Each reward_ key mirrors an inter_ key above with the same suffix, but no reward_displayed
     * key is declared to match INTER_DISPLAYED.
     */
    public static final Event REWARD_ERROR                = new Event("reward_error");

    public static final Event REWARD_MISSED               = new Event("reward_missed");

    public static final Event REWARD_SHOWN                = new Event("reward_shown");

    public static final Event REWARD_LOADED               = new Event("reward_loaded");

    public static final Event REWARD_SHOWN_INTERNAL       = new Event("_reward_shown");

    public static final Event REWARD_CLICKED_INTERNAL     = new Event("_reward_clicked");

    /**
     * Built with the integer 1 like INTER_DISPLAYED; its string carries neither the inter_ nor the
     * reward_ prefix.
     */
    public static final Event ADS_DISPLAYED               = new Event("ads_displayed", 1);

    /**
     * The three billing_ keys all end in failed, for fetching products, purchasing and consuming.
     * No billing_ success key is declared; the strings with successful and complete sit in the
     * coins_ group below.
     */
    public static final Event BILLING_PRODUCTS_FETCH_FAILED  = new Event("billing_products_fetch_failed");

    public static final Event BILLING_PURCHASE_FAILED        = new Event("billing_purchase_failed");

    public static final Event BILLING_CONSUME_FAILED         = new Event("billing_consume_failed");

    /**
     * Keys prefixed msg_ begin here. Sent and received each have a plain form and a _photo_clicked
     * form, and the no_coins pair differs only in send versus del.
     */
    public static final Event MSG_CHAT_OPENED             = new Event("msg_chat_opened");

    public static final Event MSG_SENT                    = new Event("msg_sent");

    public static final Event MSG_RECEIVED                = new Event("msg_received");

    public static final Event MSG_REFRESH_CLICKED         = new Event("msg_refresh_clicked");

    public static final Event MSG_WHINE_CLICKED           = new Event("msg_whine_clicked");

    public static final Event MSG_NO_COINS_SEND_CLICKED   = new Event("msg_no_coins_send_clicked");

    public static final Event MSG_NO_COINS_DEL_CLICKED    = new Event("msg_no_coins_del_clicked");

    public static final Event MSG_SENT_PHOTO_CLICKED      = new Event("msg_sent_photo_clicked");

    public static final Event MSG_RECEIVED_PHOTO_CLICKED  = new Event("msg_received_photo_clicked");

    public static final Event MSG_OUT_COINS_CONTINUE      = new Event("msg_out_coins_continue");

    /**
     * The chat_ keys overlap in wording with msg_ ones without being equal, for example
     * chat_screen_opened and msg_chat_opened.
     */
    public static final Event CHAT_SCREEN_OPENED          = new Event("chat_screen_opened");

    public static final Event CHAT_START_CHATTING_CLICKED = new Event("chat_start_chatting_clicked");

    public static final Event CHAT_FAVORITES_MARKED       = new Event("chat_favorites_marked");

    public static final Event CHAT_SCREEN_CHAT_CLICKED    = new Event("chat_screen_chat_clicked");

    public static final Event CHAT_SEARCH_CLICKED         = new Event("chat_search_clicked");

    /**
     * The coins_ group is the longest block in the class. PAYMENT in the middle of it uses the
     * bare string payment with no prefix at all.
     */
    public static final Event COINS_BUY_PAGE_OPENED       = new Event("coins_buy_page_opened");

    public static final Event COINS_AMOUNT_CHOSEN         = new Event("coins_amount_chosen");

    public static final Event COINS_PAYMENT_SCREEN_ERROR  = new Event("coins_payment_screen_error");

    public static final Event COINS_PAYMENT_SCREEN_OPENED = new Event("coins_payment_screen_opened");

    public static final Event COINS_PAYMENT_COMPLETE      = new Event("coins_payment_complete");

    public static final Event PAYMENT                     = new Event("payment");

    public static final Event COINS_TOPPED_UP             = new Event("coins_topped_up");

    public static final Event COINS_VALIDATION_ERROR      = new Event("coins_validation_error");

    /**
     * Four sibling keys, starter, popular, advantage and other, all share the coins_ prefix and
     * the _clicked suffix.
     */
    public static final Event COINS_STARTER_CLICKED       = new Event("coins_starter_clicked");

    public static final Event COINS_POPULAR_CLICKED       = new Event("coins_popular_clicked");

    public static final Event COINS_ADVANTAGE_CLICKED     = new Event("coins_advantage_clicked");

    public static final Event COINS_OTHER_CLICKED         = new Event("coins_other_clicked");

    /**
     * Success here is spelled successful, while COINS_PAYMENT_COMPLETE uses complete, so each
     * wording is its own string.
     */
    public static final Event COINS_VALIDATION_SUCCESSFUL   = new Event("coins_validation_successful");

    public static final Event COINS_PAY_CONSUME_SUCCESSFUL  = new Event("coins_pay_consume_successful");

    public static final Event COINS_PENDING_POPUP_SHOWN     = new Event("coins_pending_popup_shown");

    public static final Event COINS_PENDING_POPUP_CLICKED   = new Event("coins_pending_popup_clicked");

    /**
     * Two more underscore-prefixed keys. Unlike the _INTERNAL ad keys above, neither has a plain
     * counterpart without the underscore in this class.
     */
    public static final Event BAN_CLICKED_INTERNAL        = new Event("_ban_clicked");

    public static final Event WHINE_BAN_CLICKED_INTERNAL  = new Event("_whine_ban_clicked");

    /**
     * This is the only string in the class containing config, and it keeps the fb_ abbreviation as
     * written.
     */
    public static final Event FB_CONFIG_PULL_ERROR        = new Event("fb_config_pull_error");

    /**
     * These three use the singular notification_ prefix. The icon and screen keys further down use
     * notifications_, so the two prefixes never yield the same string.
     */
    public static final Event NOTIFICATION_RECEIVED       = new Event("notification_received");

    public static final Event NOTIFICATION_CLICKED        = new Event("notification_clicked");

    public static final Event NOTIFICATION_CLOSED         = new Event("notification_closed");

    /**
     * Start-up and milestone keys run from here to FIRST_PURCHASE_DONE. Their counts are spelled
     * in words (two, five, three, one), unlike the digits in the progress_ strings below.
     */
    public static final Event FIRST_APP_START                   = new Event("first_app_start");

    public static final Event APP_START                         = new Event("app_start");

    public static final Event SPLASH_SCREEN_SHOW                = new Event("splash_screen_show");

    public static final Event FIRST_MESSAGE_SENT                = new Event("first_message_sent");

    public static final Event TWO_MESSAGES_SENT                 = new Event("two_messages_sent");

    public static final Event FIVE_LIKES_PUT                    = new Event("five_likes_put");

    public static final Event FIRST_REGISTRATION_FINISHED       = new Event("first_registration_finished");

    public static final Event FIRST_CHAT_OPENED                 = new Event("first_chat_opened");

    public static final Event FIRST_INTERACTION_MADE            = new Event("first_interaction_made");

    public static final Event ONE_DAY_RETURNED                  = new Event("one_day_returned");

    public static final Event THREE_PROFILES_SEEN               = new Event("three_profiles_seen");

    /**
     * purchase_done and first_purchase_done differ only by the first_ prefix and are separate
     * strings.
     */
    public static final Event PURCHASE_DONE                     = new Event("purchase_done");

    public static final Event FIRST_PURCHASE_DONE               = new Event("first_purchase_done");

    /**
     * This string uses showed, while the other two popup keys, coins_pending_popup_shown and
     * feedback_popup_shown, use shown. Each string is matched exactly as written.
     */
    public static final Event RATE_POPUP_SHOWED                 = new Event("rate_popup_showed");

    /**
     * The yes answer and DO_YOU_LIKE_ANSWER_NO are declared apart, with the rate_ keys between
     * them. Field order changes only initialisation order, not any value.
     */
    public static final Event DO_YOU_LIKE_ANSWER_YES            = new Event("do_you_like_answer_yes");

    public static final Event RATE_CALL_TRY                     = new Event("rate_call_try");

    public static final Event RATE_CALL_SUCCESS                 = new Event("rate_call_success");

    public static final Event RATE_RECEIVED                     = new Event("rate_received");

    public static final Event DO_YOU_LIKE_ANSWER_NO             = new Event("do_you_like_answer_no");

    public static final Event FEEDBACK_POPUP_SHOWN              = new Event("feedback_popup_shown");

    public static final Event FEEDBACK_NO_CLICKED               = new Event("feedback_no_clicked");

    public static final Event FEEDBACK_CONTACT_CLICKED          = new Event("feedback_contact_clicked");

    /**
     * Five keys share the _icon_clicked suffix, one per icon; the notifications_ one uses the
     * plural prefix.
     */
    public static final Event BRIVOFEN_ICON_CLICKED             = new Event("brivofen_icon_clicked");

    public static final Event NOTIFICATIONS_ICON_CLICKED        = new Event("notifications_icon_clicked");

    public static final Event CHAT_ICON_CLICKED                 = new Event("chat_icon_clicked");

    public static final Event SEARCH_ICON_CLICKED               = new Event("search_icon_clicked");

    public static final Event PROFILE_ICON_CLICKED              = new Event("profile_icon_clicked");

    /**
     * The "brivofen_" names are written as one word; a spelling with an underscore between the
     * parts would be a new name.
     */
    public static final Event BRIVOFEN_SCREEN_OPENED            = new Event("brivofen_screen_opened");

    public static final Event BRIVOFEN_CHOSE_HOT                = new Event("brivofen_chose_hot");

    public static final Event BRIVOFEN_CHOSE_NOT                = new Event("brivofen_chose_not");

    public static final Event BRIVOFEN_WHINE_CLICKED            = new Event("brivofen_whine_clicked");

    public static final Event BRIVOFEN_PHOTO_CLICKED            = new Event("brivofen_photo_clicked");

    public static final Event BRIVOFEN_PHOTO_BOTTOM_CLICKED     = new Event("brivofen_photo_bottom_clicked");
    public static final Event BRIVOFEN_COMPLAINT_CLICKED        = new Event("brivofen_complaint_clicked");

    /**
     * The numbers 30, 50 and 100 are part of each string itself rather than passed as a separate
     * value.
     */
    public static final Event PROGRESS_30                       = new Event("progress_30");

    public static final Event PROGRESS_50                       = new Event("progress_50");

    public static final Event PROGRESS_100                      = new Event("progress_100");

    /**
     * Underscore-prefixed keys for the full photo view; no plain photo_full_ strings are declared
     * in this class.
     */
    public static final Event PHOTO_FULL_OPENED_INTERNAL        = new Event("_photo_full_opened");

    public static final Event PHOTO_FULL_SWIPED_INTERNAL        = new Event("_photo_full_swiped");

    /**
     * The profile_ keys cover avatar, settings, edit and credits. Edit appears as edit_clicked,
     * edit_screen_opened and editing_finished, and each is a distinct string.
     */
    public static final Event PROFILE_SCREEN_OPENED             = new Event("profile_screen_opened");

    public static final Event PROFILE_AVATAR_CHANGED            = new Event("profile_avatar_changed");

    public static final Event PROFILE_AVATAR_CLICKED            = new Event("profile_avatar_clicked");

    public static final Event PROFILE_SETTINGS_CLICKED          = new Event("profile_settings_clicked");

    public static final Event PROFILE_EDIT_CLICKED              = new Event("profile_edit_clicked");

    public static final Event PROFILE_EDIT_SCREEN_OPENED        = new Event("profile_edit_screen_opened");

    public static final Event PROFILE_EDITING_FINISHED          = new Event("profile_editing_finished");

    public static final Event PROFILE_CREDITS_CLICKED           = new Event("profile_credits_clicked");

    /**
     * The settings_ keys here are followed by four account_ keys before the last two settings_
     * keys resume.
     */
    public static final Event SETTINGS_SAFETY_CENTER_CLICKED    = new Event("settings_safety_center_clicked");

    public static final Event SETTINGS_SAFETY_TOPIC_CLICKED     = new Event("settings_safety_topic_clicked");

    public static final Event SETTINGS_HELP_CLICKED             = new Event("settings_help_clicked");

    public static final Event SETTINGS_ACCOUNT_CLICKED          = new Event("settings_account_clicked");

    /**
     * Exit and delete each have a clicked key and an accept key.
     */
    public static final Event ACCOUNT_EXIT_CLICKED              = new Event("account_exit_clicked");

    public static final Event ACCOUNT_EXIT_ACCEPT               = new Event("account_exit_accept");

    public static final Event ACCOUNT_DELETE_CLICKED            = new Event("account_delete_clicked");

    public static final Event ACCOUNT_DELETE_ACCEPT             = new Event("account_delete_accept");

    public static final Event SETTINGS_PRIVACY_CLICKED          = new Event("settings_privacy_clicked");

    public static final Event SETTINGS_TERMS_CLICKED            = new Event("settings_terms_clicked");

    /**
     * Plural notifications_ keys continue here. The visitors, i_liked, liked_me and mutual strings
     * all end in _clicked.
     */
    public static final Event NOTIFICATIONS_SCREEN_OPENED       = new Event("notifications_screen_opened");

    public static final Event NOTIFICATIONS_SEARCHING_CLICKED   = new Event("notifications_searching_clicked");

    public static final Event NOTIFICATIONS_USER_CLICKED        = new Event("notifications_user_clicked");

    public static final Event NOTIFICATIONS_USER_CHAT_CLICKED   = new Event("notifications_user_chat_clicked");

    public static final Event NOTIFICATIONS_VISITORS_CLICKED    = new Event("notifications_visitors_clicked");

    public static final Event NOTIFICATIONS_I_LIKED_CLICKED     = new Event("notifications_i_liked_clicked");

    public static final Event NOTIFICATIONS_LIKED_ME_CLICKED    = new Event("notifications_liked_me_clicked");

    public static final Event NOTIFICATIONS_MUTUAL_CLICKED      = new Event("notifications_mutual_clicked");

    /**
     * From here to LOOKING_FOR_GENDER the constants are Property2, each built from one string.
     * None of these strings equals any Event string in the class, and Event keys resume after the
     * block.
     */
    public static final Property2 AUDIENCE                        = new Property2("audience");

    public static final Property2 CAMPAIGN_ID                     = new Property2("campaign_id");

    public static final Property2 SOURCE_ID                       = new Property2("source_id");

    public static final Property2 USER_GUID                       = new Property2("user_guid");

    /**
     * These use the plural inters_, unlike the inter_ prefix of the ad Event keys.
     */
    public static final Property2 INTERS_MISSED                   = new Property2("inters_missed");

    public static final Property2 INTERS_SEEN                     = new Property2("inters_seen");

    /**
     * The bought, rewarded and spent properties share the coins_ prefix with Event keys such as
     * coins_topped_up but are different strings.
     */
    public static final Property2 COINS_BOUGHT                    = new Property2("coins_bought");

    public static final Property2 COINS_REWARDED                  = new Property2("coins_rewarded");

    public static final Property2 COINS_SPENT                     = new Property2("coins_spent");

    /**
     * messages_ is spelled out here, whereas the matching Event keys use msg_sent and
     * msg_received.
     */
    public static final Property2 MESSAGES_SENT                   = new Property2("messages_sent");

    public static final Property2 MESSAGES_RECEIVED               = new Property2("messages_received");

    public static final Property2 LONGEST_CHAT                    = new Property2("longest_chat");

    public static final Property2 MEDIA_SENT                      = new Property2("media_sent");

    public static final Property2 MEDIA_RECEIVED                  = new Property2("media_received");

    public static final Property2 DIALOGS_STARTED                 = new Property2("dialogs_started");

    public static final Property2 LIKES_CLICKED                   = new Property2("likes_clicked");

    public static final Property2 LIKES_CAUGHT                    = new Property2("likes_caught");

    public static final Property2 LIKED_EACH_OTHER                = new Property2("liked_each_other");

    public static final Property2 HAS_PHOTO                       = new Property2("has_photo");

    /**
     * This string is plural and has no leading underscore, so it differs from COMPLAINT's
     * _complaint_sent.
     */
    public static final Property2 COMPLAINTS_SENT                 = new Property2("complaints_sent");

    public static final Property2 ORIENTATION                     = new Property2("orientation");

    public static final Property2 BODY                            = new Property2("body");

    public static final Property2 GENDER                          = new Property2("gender");

    public static final Property2 AGE                             = new Property2("age");

    public static final Property2 RELATIONSHIP_STATUS             = new Property2("relationship_status");

    public static final Property2 LOOKING_FOR_GENDER              = new Property2("looking_for_gender");

    /**
     * Event keys resume with the search_ group. search_screen_search_clicked and
     * search_screen_search_appear differ only in their last word.
     */
    public static final Event SEARCH_SCREEN_OPENED              = new Event("search_screen_opened");

    public static final Event SEARCH_PROFILE_PHOTO_CLICKED      = new Event("search_profile_photo_clicked");

    public static final Event SEARCH_PROFILE_CHAT_CLICKED       = new Event("search_profile_chat_clicked");

    public static final Event SEARCH_SCREEN_SEARCH_CLICKED      = new Event("search_screen_search_clicked");

    public static final Event SEARCH_SCREEN_SEARCH_APPEAR       = new Event("search_screen_search_appear");

    public static final Event SEARCH_PARAM_CONTINUE_CLICKED     = new Event("search_param_continue_clicked");

    /**
     * The sign_in_ keys run to SIGN_IN_NEW_PASS, with a separate key each for success and failure.
     */
    public static final Event SIGN_IN_SCREEN_OPENED             = new Event("sign_in_screen_opened");

    public static final Event SIGN_IN_BUTTON_CLICKED            = new Event("sign_in_button_clicked");

    public static final Event SIGN_IN_SUCCESS_FINISH            = new Event("sign_in_success_finish");

    public static final Event SIGN_IN_FAILED                    = new Event("sign_in_failed");

    public static final Event SIGN_IN_FORGOT_PASS               = new Event("sign_in_forgot_pass");

    public static final Event SIGN_IN_NEW_PASS                  = new Event("sign_in_new_pass");

    /**
     * The sign_up_ keys pair an _opened key with a _next key for gender, age and pass, while email
     * has only a _next key. auto_reg_start, with no sign_up_ prefix, sits between the welcome and
     * gender keys.
     */
    public static final Event SIGN_UP_WELCOME_OPENED            = new Event("sign_up_welcome_opened");

    public static final Event SIGN_UP_BUTTON_CLICKED            = new Event("sign_up_button_clicked");

    public static final Event AUTO_REG_START                    = new Event("auto_reg_start");

    public static final Event SIGN_UP_GENDER_OPENED             = new Event("sign_up_gender_opened");

    public static final Event SIGN_UP_GENDER_NEXT               = new Event("sign_up_gender_next");

    public static final Event SIGN_UP_AGE_OPENED                = new Event("sign_up_age_opened");

    public static final Event SIGN_UP_AGE_NEXT                  = new Event("sign_up_age_next");

    /**
     * Carries the same string as SIGN_UP_AGE_OPENED. The two fields therefore hold separate Event
     * objects built from one name.
     */
    public static final Event SIGN_UP_AGE_OPENED_AGAIN          = new Event("sign_up_age_opened");

    public static final Event SIGN_UP_EMAIL_NEXT                = new Event("sign_up_email_next");

    public static final Event SIGN_UP_PASS_OPENED               = new Event("sign_up_pass_opened");

    public static final Event SIGN_UP_PASS_NEXT                 = new Event("sign_up_pass_next");

    public static final Event SIGN_UP_SUCCESS_FINISHED          = new Event("sign_up_success_finished");

    public static final Event SIGN_UP_REG_SUCCESS               = new Event("sign_up_reg_success");

    // A complaint was sent; the screen it was sent from prefixes the name.
    public static final Event COMPLAINT                         = new Event("_complaint_sent");
    /**
     * Pairs with SIGN_UP_REG_SUCCESS, and the login pair below follows the same success and failed
     * wording.
     */
    public static final Event SIGN_UP_REG_FAILED                = new Event("sign_up_reg_failed");

    public static final Event SIGN_UP_LOGIN_SUCCESS             = new Event("sign_up_login_success");

    public static final Event SIGN_UP_LOGIN_FAILED              = new Event("sign_up_login_failed");

    public static final Event SPECIAL_OFFER_SHOWN               = new Event("special_offer_shown");

    public static final Event SPECIAL_OFFER_BUY_CLICKED         = new Event("special_offer_buy_clicked");

    public static final Event SPECIAL_OFFER_SKIPPED             = new Event("special_offer_skipped");

    /**
     * The user_page_ keys repeat actions found elsewhere (like, chat, whine, photo) under their
     * own prefix, so none equals a search_ or notifications_ string.
     */
    public static final Event USER_PAGE_OPENED                  = new Event("user_page_opened");

    public static final Event USER_PAGE_LIKE_CLICKED            = new Event("user_page_like_clicked");

    public static final Event USER_PAGE_CHAT_CLICKED            = new Event("user_page_chat_clicked");

    public static final Event USER_PAGE_WHINE_CLICKED           = new Event("user_page_whine_clicked");

    public static final Event USER_PAGE_PHOTO_CLICKED           = new Event("user_page_photo_clicked");

    /**
     * Both autologin_ keys write autologin as one word, unlike the auto_reg_start key above.
     */
    public static final Event AUTOLOGIN_GOOGLE_CLICKED          = new Event("autologin_google_clicked");

    public static final Event AUTOLOGIN_FB_CLICKED              = new Event("autologin_fb_clicked");
}
