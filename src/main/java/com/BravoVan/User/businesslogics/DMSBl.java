/*
 * Builds one server request per user action and hands it to the shared ConnectionManager. Each
 * static method fixes an endpoint path, fills a String-to-String map of form fields when it has
 * data to post, and calls ConnectionManager.getInstance().volleyRequest with the context, the path
 * (passed twice), the HTTP method, the map when there is one, and the caller's VolleyResponse.
 * POST methods carry their data in the map, while GET methods put it into the path as query text
 * or path segments. The methods keep no state and return nothing, so the caller's only route to
 * the outcome is the callback.
 */
package com.BravoVan.User.businesslogics;

import android.content.Context;

import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.manager.ConnectionManager;
import com.android.volley.Request;

import java.util.HashMap;

public class DMSBl {


    /**
     * Sends location twice: the path ends in an empty location query value, and the real value
     * goes in the posted form field. GetDashboard instead uses GET with the value in the query.
     */
    public static void Dashbard(Context context, String Location, final VolleyResponse iResultCommon) {
        String url = "dashboard?location=";
        HashMap<String, String> params = new HashMap<>();
        params.put("location", Location);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }


    /**
     * The argument named email is posted under the phone_number key to check_phone.
     */
    public static void Verification(Context context, String email, final VolleyResponse iResultCommon) {
        String url = "check_phone";
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_number", email);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }

    /**
     * Posts the number and password together with fixed device_type and device_token literals, the
     * same ones Update sends. The email argument again carries the phone number.
     */
    public static void Login(Context context, String email, String password, final VolleyResponse iResultCommon) {
        String url = "number_login";
        HashMap<String, String> params = new HashMap<>();
        params.put("device_type", "android");
        params.put("device_token", "112334456");
        params.put("phone_number", email);
        params.put("password", password);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }

    //Login check whether number  register or not

    public static void CheckNumber(Context context, String email, final VolleyResponse iResultCommon) {
        // Same number_login endpoint as Login, but only the phone number is posted, with no
        // password or device fields.
        String url = "number_login";
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_number", email);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }

    /**
     * Only the phone number is posted; the reply arrives through the callback like every other
     * method here.
     */
    public static void ForgetPassword(Context context, String number, final VolleyResponse iResultCommon) {
        String url = "f_p";
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_number", number);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }

    /**
     * Posts all five profile fields in one request; image is sent as the string the caller passes,
     * and this method does not convert it.
     */
    public static void AccountUpdate(Context context,String userid,String name,String phone,String email,String image, final VolleyResponse iResultCommon) {
        String url = "edit_profile";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userid);
        params.put("name", name);
        params.put("phone_number", phone);
        params.put("email", email);
        params.put("profile_img", image);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }

    /**
     * Posts the user id with the chosen card value under the select_card key.
     */
    public static void SELECTCARD(Context context,String userid,String selectcard,final VolleyResponse iResultCommon){
        String url = "select_card";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userid);
        params.put("select_card", selectcard);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }

    /**
     * Posts to feed_back with subject and message keys. Compare FeedBackIssues, which uses a
     * different endpoint and key.
     */
    public static void FeedBack (Context context,String userId,String subject,String message, final VolleyResponse iResultCommon) {
        String url = "feed_back";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("subject", subject);
        params.put("message", message);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }


    /**
     * Posts to feedback, with no underscore, and sends the subject argument under the complain
     * key, so the two feedback methods are not interchangeable.
     */
    public static void FeedBackIssues(Context context, String userId, String subject, String message, final VolleyResponse iResultCommon) {
        String url = "feedback";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("complain", subject);
        params.put("message", message);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);

    }

    //update Application Data

    public static void Update(Context context, String userid, String name, String father_name, String cnic, String address, String nominee, String relation_to_nominee, String gender, String date_of_birth, final VolleyResponse iResultCommon) {
        // Sends the same fixed device_type and device_token literals as Login alongside nine
        // caller-supplied fields. Every value, including gender and date_of_birth, is posted as
        // the text given.
        String url = "takaful_data";
        HashMap<String, String> params = new HashMap<>();
        params.put("device_type", "android");
        params.put("device_token", "112334456");
        params.put("user_id", userid);
        params.put("name", name);
        params.put("father_name", father_name);
        params.put("cnic", cnic);
        params.put("address", address);
        params.put("nominee", nominee);
        params.put("relation_to_nominee", relation_to_nominee);
        params.put("gender", gender);
        params.put("date_of_birth", date_of_birth);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }


    /**
     * Posts only phone_number to active_card; Report below differs only in using the report_card
     * endpoint.
     */
    public static void  Active(Context context,String number,final VolleyResponse iResultCommon){
        String url = "active_card";
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_number", number);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }


    public static void  Report(Context context,String number,final VolleyResponse iResultCommon){
        String url = "report_card";
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_number", number);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }


    /**
     * Posts all ten account fields to register_client, number_of_cards included as text.
     * AddClientIndividul uses the same endpoint with only the first four.
     */
    public static void AddClient(Context context,
            String name,
            String phone_number,
            String password,
            String account_type,
            String business_name,
            String address,
            String contact_name,
            String contact_phone,
            String contact_email,
            String number_of_cards,
             final VolleyResponse iResultCommon
            ){
            String url = "register_client";
        HashMap<String, String> params = new HashMap<>();
        params.put("name",name);
        params.put("phone_number",phone_number);
        params.put("password",password);
        params.put("account_type",account_type);
        params.put("business_name",business_name);
        params.put("address",address);
        params.put("contact_name",contact_name);
        params.put("contact_phone",contact_phone);
        params.put("contact_email",contact_email);
        params.put("number_of_cards",number_of_cards);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }

    /**
     * Same register_client endpoint as AddClient, but the business and contact fields are left out
     * of the map entirely rather than sent empty.
     */
    public static void AddClientIndividul(Context context,
            String name,
            String phone_number,
            String password,
            String account_type,
            final VolleyResponse iResultCommon
            ){
        String url = "register_client";
        HashMap<String, String> params = new HashMap<>();
        params.put("name",name);
        params.put("phone_number",phone_number);
        params.put("password",password);
        params.put("account_type",account_type);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }


    /**
     * The two int ids are turned into decimal strings because the map holds only Strings; the
     * other six values are posted as given.
     */
    public static void AvailDeal(Context context,
                                 int merchentid,
                                 String clientid,
                                 int dealid,
                                 String dealType,
                                 String location,
                                 String availStatus,
                                 String amount,
                                 String merchantCode,
                                 final VolleyResponse iResultCommon){

        String url = "avail_deal_modify";
        HashMap<String, String> params = new HashMap<>();

        // Integer.toString gives plain decimal text, for example 42 becomes "42".
        params.put("merchant_id",Integer.toString(merchentid));
        params.put("client_id",clientid);
        params.put("deal_id",Integer.toString(dealid));
        params.put("deal_type",dealType);
        params.put("location",location);
        params.put("avail_status",availStatus);
        params.put("amount",amount);
        params.put("merchant_code",merchantCode);

        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);

    }
    /**
     * Takes the same fields as AvailDeal plus a leading id, posted under the id key, and sends
     * them to redeme_deal_modify instead of avail_deal_modify.
     */
    public static void RedemDeal(Context context,
                                 String id,
                                 int merchentid,
                                 String clientid,
                                 int dealid,
                                 String dealType,
                                 String location,
                                 String availStatus,
                                 String amount,
                                 String merchantCode,
                                 final VolleyResponse iResultCommon
            ){

        String url = "redeme_deal_modify";
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("merchant_id",Integer.toString(merchentid));
        params.put("client_id",clientid);
        params.put("deal_id",Integer.toString(dealid));
        params.put("deal_type",dealType);
        params.put("location",location);
        params.put("avail_status",availStatus);
        params.put("amount",amount);
        params.put("merchant_code",merchantCode);
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.POST, url, params, iResultCommon);
    }

    /**
     * The number goes under the key phone here, not phone_number as in the other methods.
     */
    public static void SmsSend(Context context, String message,String phone_number,final VolleyResponse iResultCommon)
    {
        String url = "send_sms";
        HashMap<String,String> params = new HashMap<>() ;
        params.put("message",message);
        params.put("phone",phone_number);
        ConnectionManager.getInstance().volleyRequest(context,url,Request.Method.POST,url,params,iResultCommon);
    }


//Location Based

    //Gettting Data

    public static void GetDashboard(Context context, String Location, final VolleyResponse iresult) {
        // Location is appended to the query verbatim, so any URL encoding is left to the caller.
        // GET calls here use the volleyRequest form without a parameter map.
        String url = "dashboard?location=" + Location;
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iresult);
    }

    /**
     * Builds exactly the same request as GetDashboard.
     */
    public static void GetNewDashboard(Context context, String Location, final VolleyResponse iresult) {
        String url = "dashboard?location=" + Location;
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iresult);
    }


    /**
     * Fixed path with no parameters.
     */
    public static void GetTrend(Context context, final VolleyResponse iResultCommon) {
        String url = "trending_brands";
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iResultCommon);
    }

    /**
     * Puts the deal id after brand_details with no location query, unlike BrandDetail.
     */
    public static void Detail(Context context,String dealid, final VolleyResponse iResultCommon)
    {
        String url = "brand_details//" + dealid;
        ConnectionManager.getInstance().volleyRequest(context,url,Request.Method.GET,url,iResultCommon);
    }

    public static void BrandDetail(Context context, String Brandid,String locationid, final VolleyResponse iResultCommon)
    {
        // Example: Brandid 7 and locationid 3 produce brand_details/7?location=3.
        String url = "brand_details/" + Brandid+"?location="+locationid;
        ConnectionManager.getInstance().volleyRequest(context,url,Request.Method.GET,url,iResultCommon);
    }

    public static void Cities(Context context, final VolleyResponse iResultCommon)
    {
        // Fixed path with no parameters.
        String url = "cat_loc";
        ConnectionManager.getInstance().volleyRequest(context,url,Request.Method.GET,url,iResultCommon);
    }



    public static void GETTAKAFUL(Context context, String userid,final VolleyResponse iResultCommon)
    {
        // The user id travels in the query string, for example takaful_info?user_id=12. GETCARD
        // follows the same pattern with card_info.
        String url ="takaful_info?user_id="+userid;
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iResultCommon);

    }

    public static void GETCARD(Context context, String userid,final VolleyResponse iResultCommon)
    {
        String url ="card_info?user_id="+userid;
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iResultCommon);

    }


    public static void GETCARDs(Context context,final VolleyResponse iResultCommon)
    {
        // Unlike GETCARD, it takes no user id and requests get_cards as is.
        String url ="get_cards";
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iResultCommon);

    }



    public static void Saving(Context context,String userid,final VolleyResponse iResultCommon)
    {
        // The user id is a path segment here, not a query parameter, for example my_savings/12.
        String url ="my_savings/"+userid;
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iResultCommon);

    }



    public static void getCategory(Context context, String Location, String Category, final VolleyResponse iResultCommon) {
        // Category search uses the keys city and category, not location, and both values are
        // appended as given.
        String url = "search?city=" + Location + "&category=" + Category;
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iResultCommon);
    }

    public static void Ad_Search(Context context, String Location, String word,final VolleyResponse iResultCommon) {
        // Ad_Search and getSearch hit the same ad_search endpoint with the same two keys. They
        // differ only in argument order and in the order of the keys in the query.
        String url = "ad_search?location="+Location+"&keyword=" +word;
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iResultCommon);

    }


    public static void getSearch(Context context,String tag, String Location, final VolleyResponse iResultCommon) {
       // The tag comes before the location among the arguments here, the reverse of Ad_Search.
       String url = "ad_search?keyword="+tag+"&location="+Location;
        ConnectionManager.getInstance().volleyRequest(context, url, Request.Method.GET, url, iResultCommon);
    }

}
