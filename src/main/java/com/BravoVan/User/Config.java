package com.BravoVan.User;

/**
 * Endpoint, storage and notification constants shared across the app.
 */
public class Config {

    public static final String upload = "https://shop-api.example/api/upload_img";
    public static final String LogoUpdate = "https://shop-api.example/api/update_profile";
    public static final String image_upload = "https://shop-api.example/api/register_merchant";
    public static final String image_uploadAmbasssidor = "https://shop-api.example/api/add_merchant";
    public static final String FILE_UPLOAD_URL = "https://files.example/amazons3/fileupload.php";

    // Directory name to store captured images and videos
    public static final String IMAGE_DIRECTORY_NAME = "Android File Upload";
    public static final String SHARED_PREF = "ah_firebase";

    // global topic to receive app wide push notifications
    public static final String TOPIC_GLOBAL = "global";

    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    /**
     * Broadcast action name; senders and receivers must use this exact string.
     */
    public static final String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    /**
     * Differs from NOTIFICATION_ID. Android replaces a shown notification that has the same id, so
     * the two kinds can appear side by side.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;


}
