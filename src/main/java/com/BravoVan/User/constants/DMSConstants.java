/*
 * Holds app-wide state and server settings as static members that any class can read or overwrite.
 * The static strings, lists and context at the top are mutable, so whatever screen last assigned a
 * value is what later readers see. ServerCalls pairs one base URL with endpoint suffixes that
 * ConnectionManager appends to it. ServerConstants groups the HTTP status codes the app compares
 * against.
 */
package com.BravoVan.User.constants;

import android.content.Context;

import com.BravoVan.User.Models.SingleitemCategory;
import com.BravoVan.User.Models.SingleitemClients;
import com.BravoVan.User.Models.SingleitemSlider;
import com.BravoVan.User.Models.SingleitemTopDeals;

import java.util.ArrayList;

public class DMSConstants  {
    /**
     * Mutable and shared by the whole process with no synchronization. Only notification starts as
     * an empty string; the rest start null until some code assigns them.
     */
    public static String image1,image2,imag3,statusMessage,notification="", PhoneNumber,StoreTittle,StoreId,DealTittle,DealDescription,DealSave;
    /**
     * Both start at 0; screen is set explicitly and category by the int default.
     */
    public static int screen=0,category;

    public static final String COGNITO_POOL_ID = "us-east-1:YOUR_COGNITO_POOL_ID";
    public static final String COGNITO_POOL_REGION = "us-east-1";
    public static final String BUCKET_NAME = "YOUR_BUCKET_NAME";
    public static final String BUCKET_REGION = "us-east-1";

    /**
     * The lists start null; each must be assigned before it is iterated or appended to.
     */
    public static ArrayList<SingleitemSlider>Slider;
    public static ArrayList<SingleitemSlider>DealSlider;
    public static ArrayList<SingleitemTopDeals>TopDeals;
    public static ArrayList<SingleitemTopDeals>hot;
    public static ArrayList<SingleitemTopDeals>TrendingDeals;
    public static ArrayList<SingleitemCategory>Category;
    public static ArrayList<SingleitemClients>Client;
    public static ArrayList<SingleitemTopDeals>TopDealsCategory;
    /**
     * A static Context outlives any single screen, so whatever is stored here stays referenced for
     * as long as the class is loaded.
     */
    public static Context context;

    /**
     * Location starts as "Lahore" and most of the others as empty strings. StoreAddress has no
     * initializer and starts null.
     */
    public static String CategoryLogo="",card="",Cityname = "",Location="Lahore",locationsearch="",LocationId = "",
            Logo = "",Phone = "",BussniessName = "",BussinessId = "",BranchLocation="",StoreAddress ;



    // Server Parameters
    public static class ServerCalls
    {
        // the api.base.url system property points the app at another server (the stand-in of stubs/server)
        public static final String SERVER_BASE_URL                   = System.getProperty("api.base.url", "http://api-server.example/api/v2/");
        /**
         * Suffixes below have no leading slash because SERVER_BASE_URL ends in "/".
         */
        public static final String LOGIN                 = "portal_login";
        public static final String portalLog                 = "number_login";
        public static final String smsSend                 = "send_sms";
        public static final String Trending                 = "trending_brands";
        /**
         * Suffixes ending in "=" or "/" expect the caller to append a value, e.g. Dashboard +
         * "Lahore" gives "dashboard?location=Lahore".
         */
        public static final String Dashboard                 = "dashboard?location=";
        public static final String ACCOUNTTYPE                 = "edit_profile";
        public static final String F_P                 = "f_p";
        public static final String Cities                   = "cat_loc";
        public static final String SearchLocation                   = "ad_search";
        public static final String FeedBackissue                   = "feedback";
        public static final String FeedBack                   = "feed_back";
        public static final String NumberVerification      = "check_phone";
        public static final String RequestForCard   = "register_client";
        public static final String GETTAKAFUL  = "takaful_info?user_id=";
        public static final String UPdate   = "takaful_data";
        public static final String GETCARD  = "card_info?user_id=";
        public static final String SAVING  = "my_savings/";
        public static final String SELECTCARD  = "select_card";
        public static final String AvailDeal  = "avail_deal_modify";
        public static final String RedemDeal  = "redeme_deal_modify";
        public static final String Report  = "report_card";
        public static final String Category  = "search";
        public static final String add_search  = "ad_search?location=";
        public static final String detail  = "brand_details/";
        public static final String Active  = "active_card";
        public static final String GETCARDS  = "get_cards";

        /**
         * A complete URL rather than a suffix, so it must not be appended to SERVER_BASE_URL.
         */
        public static final String forget  = "http://sms-gateway.example/api/send_sms";

    }


    public static class ServerConstants {

        /**
         * Codes are plain ints for comparing against a response's HTTP status.
         */
        public static class StatusResponseCodes {
            public static final int STATUS_OK = 200;
            public static final int STATUS_BAD_REQUEST = 400;
            public static final int STATUS_UNAUTHORIZED = 401;
            public static final int STATUS_FORBIDDEN = 403;
            public static final int STATUS_409 = 409;
            public static final int STATUS_NOT_FOUND = 404;
            public static final int STATUS_500 = 500;
        }
    }


}
