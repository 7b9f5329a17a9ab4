/*
 * Declares the app's configurable settings as shared static constants, each tying a key string to
 * a default value. Most are built through SettingFactory, and a few call the Setting constructor
 * directly with a leading integer code, a default and the key. They fall into groups: visual
 * styling (images, colors, corner radii), switches for buttons and dialogs, network probing,
 * airplane mode, and update or web view entries. The class is abstract and holds only static
 * fields, so code reads these constants directly and never creates an instance.
 */
package unnamed;

public abstract class AppSettings {

    /**
     * logo and backgroundImage share the same leading code and have no default value (null),
     * unlike the string settings below, which default to an empty string.
     */
    public static final Setting logo = new Setting(6, null, "APP_LOGO");
    public static final Setting backgroundImage = new Setting(6, null, "APP_BACKGROUND_IMAGE");

    public static final Setting backgroundType = new Setting(7, "COLOR", "APP_BACKGROUND_TYPE");

    /**
     * Watch the argument order: stringSetting and booleanSetting take the key first and then the
     * default, while intSetting takes the default first and then the key.
     */
    public static final Setting backgroundColor = SettingFactory.stringSetting("APP_BACKGROUND_COLOR", "");
    public static final Setting cardColor = SettingFactory.stringSetting("APP_CARD_COLOR", "");
    /**
     * All four radius settings (card, card status, input, button) default to 25.
     */
    public static final Setting cardRadius = SettingFactory.intSetting(25, "APP_CARD_RADIUS");
    public static final Setting cardStatusColor = SettingFactory.stringSetting("APP_CARD_STATUS_COLOR", "");
    public static final Setting cardStatusRadius = SettingFactory.intSetting(25, "APP_CARD_STATUS_RADIUS");
    public static final Setting cardConfigColor = SettingFactory.stringSetting("APP_CARD_CONFIG_COLOR", "");
    public static final Setting dialogBackgroundColor = SettingFactory.stringSetting("APP_DIALOG_BACKGROUND_COLOR", "");
    public static final Setting dialogLoggerColor = SettingFactory.stringSetting("APP_DIALOG_LOGGER_COLOR", "");
    public static final Setting borderColor = SettingFactory.stringSetting("APP_BORDER_COLOR", "");
    public static final Setting inputColor = SettingFactory.stringSetting("APP_INPUT_COLOR", "");
    public static final Setting inputRadius = SettingFactory.intSetting(25, "APP_INPUT_RADIUS");
    public static final Setting textColor = SettingFactory.stringSetting("APP_TEXT_COLOR", "");
    public static final Setting buttonColor = SettingFactory.stringSetting("APP_BUTTON_COLOR", "");
    public static final Setting buttonRadius = SettingFactory.intSetting(25, "APP_BUTTON_RADIUS");
    public static final Setting iconColor = SettingFactory.stringSetting("APP_ICON_COLOR", "");

    /**
     * Each boolean switch below is true by default unless it passes false, as connectionLimiter
     * does here.
     */
    public static final Setting showConnectionMode = SettingFactory.booleanSetting("APP_SHOW_CONNECTION_MODE", true);
    public static final Setting connectionLimiter = SettingFactory.booleanSetting("APP_CONNECTION_LIMITER", false);
    public static final Setting btnUpdateEnabled = SettingFactory.booleanSetting("APP_BTN_UPDATE_ENABLED", true);
    public static final Setting btnLoggerEnabled = SettingFactory.booleanSetting("APP_BTN_LOGGER_ENABLED", true);
    public static final Setting btnPageEnabled = SettingFactory.booleanSetting("APP_BTN_PAGE_ENABLED", true);
    public static final Setting btnMenuEnabled = SettingFactory.booleanSetting("APP_BTN_MENU_ENABLED", true);
    public static final Setting updateLastSeenEnabled = SettingFactory.booleanSetting("APP_UPDATE_LAST_SEEN_ENABLED", false);
    public static final Setting configLocationPermission = SettingFactory.booleanSetting("APP_CONFIG_LOCATION_PERMISSION", false);

    public static final Setting dialogErrorEnabled = SettingFactory.booleanSetting("APP_DIALOG_ERROR_ENABLED", true);
    public static final Setting checkUserDialogEnabled = SettingFactory.booleanSetting("APP_CHECKUSER_DIALOG_ENABLED", true);
    public static final Setting dialogNotificationEnabled = SettingFactory.booleanSetting("APP_DIALOG_NOTIFICATION_ENABLED", true);
    public static final Setting successToastEnabled = SettingFactory.booleanSetting("APP_SUCCESS_TOAST_ENABLED", true);
    public static final Setting errorToastEnabled = SettingFactory.booleanSetting("APP_ERROR_TOAST_ENABLED", true);
    public static final Setting adsEnabled = SettingFactory.booleanSetting("APP_ADS_ENABLED", false);
    public static final Setting localIpEnabled = SettingFactory.booleanSetting("APP_LOCAL_IP_ENABLED", true);

    public static final Setting configFilterEnabled = SettingFactory.booleanSetting("APP_CONFIG_FILTER_ENABLED", false);
    public static final Setting pingServiceEnabled = SettingFactory.booleanSetting("APP_PING_SERVICE_ENABLED", true);
    /**
     * Built with the constructor and not a factory, so it keeps a non-empty default URL. Most
     * other string entries default to an empty string.
     */
    public static final Setting pingUrl = new Setting(3, "http://clients3.google.com/generate_204", "APP_PING_URL");

    public static final Setting endpointCountEnabled = SettingFactory.booleanSetting("APP_ENDPOINT_COUNT_ENABLED", true);

    public static final Setting airplaneMode = SettingFactory.booleanSetting("APP_AIRPLANE_MODE", false);
    /**
     * Defaults to 1. This file does not fix the unit.
     */
    public static final Setting airplaneModeTimeout = SettingFactory.intSetting(1, "APP_AIRPLANE_MODE_TIMEOUT");

    public static final Setting alertSoundEnabled = SettingFactory.booleanSetting("APP_ALERT_SOUND_ENABLED", false);

    /**
     * currentVersion and downloadUrl share the leading code 3 with pingUrl, and the download URL
     * defaults to empty.
     */
    public static final Setting currentVersion = new Setting(3, "4.5.0", "APP_CURRENT_VERSION");
    public static final Setting downloadUrl = new Setting(3, "", "APP_DOWNLOAD_URL");

    public static final Setting layoutWebviewEnabled = SettingFactory.booleanSetting("APP_LAYOUT_WEBVIEW_ENABLED", false);

    /**
     * placeholder is the only entry with an empty key. Every other setting has its own non-empty
     * key.
     */
    public static final Setting placeholder = new Setting(5, "", "");

    public static final Setting supportButton = new Setting(5, "", "APP_SUPPORT_BUTTON");
    public static final Setting webView = new Setting(5, "", "APP_WEB_VIEW");
}
