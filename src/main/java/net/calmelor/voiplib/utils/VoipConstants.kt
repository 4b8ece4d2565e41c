/*
 * Holds shared constant values: preference keys, call timing values, block states and reasons,
 * fragment tags, error and source labels, and call status and media codes.
 */
package net.calmelor.voiplib.utils

class VoipConstants {

    /**
     * These strings are storage keys, so renaming one makes values saved under the old key
     * unreachable through it.
     */
    object PrefsKeys {
        const val ENABLE_CALLS = "ENABLE_CALLS"
        /**
         * Default Boolean that pairs with the ENABLE_CALLS key.
         */
        const val ENABLE_CALLS_DEFAULT = true
        const val ENABLE_BACKGROUND_SERVICE = "ENABLE_BACKGROUND_SERVICE"
        const val SIP_ACCOUNT_KEY = "SIP_ACCOUNT_KEY"
        const val NEED_ONBOARDING = "voip_onboarding"

        const val HAS_BEWARD = "HAS_BEWARD"
        const val MAC_BEWARD  = "MAC_BEWARD"

        const val AUTO_START_BANNER = "auto_start_banner"

        const val LAST_DEVICE_SYNC = "last_device_sync"
    }

    object CallKeys {
        const val ENTRANCE_BUTTON_RESET_TO_DEFAULT_TIMEOUT = 3000L
        const val ENTRANCE_BUTTON_DTMF_SET_SUCCESS_TIMEOUT = 1500L
        const val ENTRANCE_BUTTON_REMOTE_MAIN_RELAY_NUM = 1
    }

    object DeviceKeys {
        const val DND_MODE = "zen_mode"
    }

    /**
     * Access states and reasons are plain strings and match only when compared exactly, case
     * included.
     */
    object BlockInfo {
        const val ACCESS_OK = "OK"
        const val CALL_BLOCKED = "CALL_BLOCKED"
        const val VIDEO_BLOCKED = "VIDEO_BLOCKED"
        const val ALL_BLOCKED = "ALL_BLOCKED"

        const val REASON_UNAVAILABLE = "UNAVAILABLE"
        const val REASON_PAYMENT = "PAYMENT"
        const val REASON_DAMAGE = "DAMAGE"
    }

    /**
     * Fragment tags must stay distinct, because two fragments given the same tag could not be told
     * apart by it.
     */
    companion object {
        const val SETTINGS_FRAGMENT = "settings_fragment"
        const val LIST_FRAGMENT = "list_fragment"
        const val LIST_MAIN_FRAGMENT = "list_main_fragment"
        const val DETAIL_FRAGMENT = "detail_fragment"
        const val PLAYER_FRAGMENT = "player_fragment"
        const val VOIP_SETTINGS_FRAGMENT = "voip_settings_fragment"
        const val SETTINGS_LIST_FRAGMENT = "setting_list_fragment"

        const val SOUND_NAME = "domofon_open"

        const val INVITE_ERROR_1 = "error_1"
        const val INVITE_ERROR_2 = "error_2"
        const val INVITE_ERROR_3 = "error_3"
        const val INVITE_ERROR_4 = "error_4"
        const val HTTP_ERROR = "http_error"

        const val INTERCOM_OPEN_FROM_NOTIFICATION = "notification"
        const val INTERCOM_OPEN_FROM_WIDGET = "widget"
        const val INTERCOM_OPEN_FROM_APP = "app"

        /**
         * Each status is the previous one plus one, giving CONNECTED 1, INCOMING 2, RELEASED 3,
         * OUTGOING 4, LOAD_SUCCESS 5 and LOAD_FAIL 6; inserting a status into the chain renumbers
         * every later one.
         */
        const val CALL_STATUS_CONNECTED = 1
        const val CALL_STATUS_INCOMING = CALL_STATUS_CONNECTED + 1
        const val CALL_STATUS_RELEASED = CALL_STATUS_INCOMING + 1
        const val CALL_STATUS_OUTGOING = CALL_STATUS_RELEASED + 1
        const val CALL_STATUS_LOAD_SUCCESS = CALL_STATUS_OUTGOING + 1
        const val CALL_STATUS_LOAD_FAIL = CALL_STATUS_LOAD_SUCCESS + 1

        /**
         * Uses the same chaining, so IMAGE is 1 and VIDEO is 2.
         */
        const val CALL_MEDIA_IMAGE = 1
        const val CALL_MEDIA_VIDEO = CALL_MEDIA_IMAGE + 1

        /**
         * String identifiers of a vendor security app, its settings activity, a permission-editor
         * action and its extras; they must match the vendor's values exactly.
         */
        const val MIUI_SECURITY_PACKAGE = "com.miui.securitycenter"
        const val MIUI_APP_SETTING =  "com.miui.appmanager.ApplicationsDetailsActivity"
        const val MIUI_PERM_INTENT = "miui.intent.action.APP_PERM_EDITOR"
        const val MIUI_PERM_PACKAGE = "extra_pkgname"
        const val MIUI_PERM_UID = "extra_package_uid"
        const val MIUI_PACKAGE_NAME = "package_name"
        const val MIUI_PACKAGE_LABEL = "package_label"

        const val XIAOMI_DEVICE = "Xiaomi"

        const val ACCEPT_FROM_NOTIFICATION_KEY = "accept_from_notification"
    }
}
