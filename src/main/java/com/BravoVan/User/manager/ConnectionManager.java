/*
 * Sends HTTP requests through Volley and returns the response body as a string to a VolleyResponse
 * callback. Each request method first runs isNetworkAvailable. That call records the result in
 * count, and the no-internet dialog reads count when there is no network. Methods differ in base
 * URL, timeout, whether a progress dialog and a server-down toast appear, and how strictly the
 * body is checked: some need JSON, some need specific keys, and one needs error equal to "0".
 * Requests go to the shared AppController queue under the caller's tag. dialogopen is static and
 * keeps a second no-internet dialog from stacking on the first.
 */
package com.BravoVan.User.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.R;
import com.BravoVan.User.Views.MBProgressDialog;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.constants.DMSConstants;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConnectionManager {

    /**
     * Holds "yes" while the no-internet dialog is showing and "no" otherwise. Only the dialog's OK
     * button sets it back to "no".
     */
    static  String dialogopen = "no";
    private static final String SERVER_DOWN = "Server down at this time. Please try again.";
    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static ConnectionManager instance = null;
    private Dialog dialog;

    /**
     * count is "0" or "1", written by every isNetworkAvailable call and read by
     * showNoInternetDialog.
     */
    private String statusMsg,count;

    public String getStatusMsg() {
        return statusMsg;
    }
    private int responseStatus;

    /**
     * Also copies the message into the static DMSConstants.statusMessage, so other classes can
     * read it without this instance.
     */
    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
        DMSConstants.statusMessage = statusMsg;
    }


    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static ConnectionManager getInstance() {
        if (instance == null)
        {
            instance = new ConnectionManager();
        }
        return instance;
    }
    /**
     * Returns true on the first network reported as CONNECTED. It returns false when there is no
     * ConnectivityManager, no network list, or no connected entry.
     */
    public boolean isNetworkAvailable(Context pContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        // "0" records that the latest check found a connection.
                        count="0";
                        return true;
                    }
                }
            }
        }
        // "1" records that no connection was found, which is the only value that lets
        // showNoInternetDialog build its dialog.
        count="1";
        return false;
    }

    /**
     * Uses its own fixed legacy base URL instead of SERVER_BASE_URL. It shows a progress dialog
     * and sets no retry policy, so Volley's default applies.
     */
    public void forget(final Context pContext, String pRequest, int method, String pRequestTag, final HashMap<String, String> params, final VolleyResponse pCallback) {


        final String tag = ""+pRequestTag;
        // pRequest is appended as-is, with no space encoding.
        String serverURl = "http://legacy-api.example/app/public/api/"+ pRequest;

        // Without a connection nothing is queued and the callback never fires; only the dialog
        // appears.
        if(isNetworkAvailable(pContext)){

            final MBProgressDialog progressDialog = new MBProgressDialog(pContext);
            progressDialog.show();

            StringRequest serverRequest = new StringRequest(method, serverURl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();


                            // A body that does not parse as JSON is printed and then dropped, so
                            // neither callback is called for it.
                            try{
                                // Only pass on responses that parse as JSON
                                JSONObject userJsonObject=new JSONObject(response);


                                pCallback.onResponse(response);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    // Network and HTTP errors are forwarded without a toast.
                    pCallback.onErrorResponse(error);
                }
            }){
                // Volley sends this map as the form-encoded body for POST and PUT requests.
                @Override
                protected Map<String, String> getParams() {

                    return params;
                }


            };
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(serverRequest, tag);

        }else {
            showNoInternetDialog(pContext);
        }
    }


    /**
     * Posts params to SERVER_BASE_URL + pRequest with a progress dialog. On success it passes on
     * any body that parses as JSON; on failure it also shows the server-down toast.
     */
    public void volleyRequest(final Context pContext, String pRequest, int method, String pRequestTag, final HashMap<String, String> params, final VolleyResponse pCallback) {


        final String tag = ""+pRequestTag;
        // Spaces are not encoded here, unlike the overloads that take no params.
        String serverURl = DMSConstants.ServerCalls.SERVER_BASE_URL + pRequest;

        if(isNetworkAvailable(pContext)){
            final MBProgressDialog progressDialog = new MBProgressDialog(pContext);
            progressDialog.show();

            StringRequest serverRequest = new StringRequest(method, serverURl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();


                            try{
                                JSONObject userJsonObject=new JSONObject(response);

                                    pCallback.onResponse(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The callback runs first, then the dialog closes and the toast shows.
                    pCallback.onErrorResponse(error);
                    progressDialog.dismiss();
                    showToast(pContext, SERVER_DOWN);
                }
            }){
                @Override
                protected Map<String, String> getParams() {

                    return params;
                }


            };

            // Timeout in milliseconds for a single attempt.
            int socketTimeout = 30000;//30 seconds
            // Zero retries, so a slow server gives one 30-second attempt and then goes to
            // onErrorResponse.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            serverRequest.setRetryPolicy(policy);
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(serverRequest, tag);

        }else {
            showNoInternetDialog(pContext);
        }
    }


    /**
     * Same request as volleyRequest with params, but with no progress dialog and no toast, so
     * failures reach only the callback.
     */
    public void code(final Context pContext, String pRequest, int method, String pRequestTag, final HashMap<String, String> params, final VolleyResponse pCallback) {


        final String tag = ""+pRequestTag;
        String serverURl = DMSConstants.ServerCalls.SERVER_BASE_URL + pRequest;

        if(isNetworkAvailable(pContext)){

            StringRequest serverRequest = new StringRequest(method, serverURl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {


                            try{
                                JSONObject userJsonObject=new JSONObject(response);

                                pCallback.onResponse(response);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pCallback.onErrorResponse(error);
                }
            }){
                @Override
                protected Map<String, String> getParams() {

                    return params;
                }


            };

            int socketTimeout = 30000;//30 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            serverRequest.setRetryPolicy(policy);
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(serverRequest, tag);

        }else {
            showNoInternetDialog(pContext);
        }
    }


    /**
     * pRequest is the complete URL, not a suffix. There is no body, and the response goes to the
     * callback unparsed.
     */
    public void vRequest(final Context pContext, String pRequest, int method, String pRequestTag, final VolleyResponse pCallback) {


        final String tag = ""+pRequestTag;
        String serverURl = pRequest;
        serverURl = serverURl.replace(" ", "%20");

        if(isNetworkAvailable(pContext)){

            final MBProgressDialog progressDialog = new MBProgressDialog(pContext);
            progressDialog.show();

            StringRequest serverRequest = new StringRequest(method, serverURl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();


                            try{



                                // No JSON check here, so HTML or empty bodies also reach
                                // onResponse.
                                pCallback.onResponse(response);



                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    pCallback.onErrorResponse(error);
                    progressDialog.dismiss();

                }
            });

            // Longer timeout than the 30-second methods, still with no retries.
            int socketTimeout = 60000;//60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            serverRequest.setRetryPolicy(policy);
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(serverRequest, tag);

        }else {
            showNoInternetDialog(pContext);
        }
    }

    /**
     * Shows a bottom-anchored, full-width error dialog. It relies on count having been set by an
     * earlier isNetworkAvailable call.
     */
    public void showNoInternetDialog(final Context pContext){
        // Stops a second dialog from stacking on one that is already open.
        if(!dialogopen.equals("yes"))
        {
            // Builds the dialog only when the latest network check failed.
            if(count.equals("1")){
                dialog = new Dialog(pContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                // Gravity and the MATCH_PARENT width turn the dialog into a full-width bottom
                // sheet.
                window.setGravity(Gravity.BOTTOM);
                dialog.setContentView(R.layout.dialog_error);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                dialog.show();
                // Set after show so the guard above blocks repeat calls until OK is pressed.
                dialogopen = "yes";
                TextView selected_category = (TextView) dialog.findViewById(R.id.selected_category);


                // For the "hi" language setting, the same text is drawn with a font loaded from
                // the app's assets.
                if (getPreferences(pContext,"Language").equals("hi"))
                {
                    Typeface tf1 = Typeface.createFromAsset(pContext.getAssets(), "fonts/Jameel Noori Nastaleeq Kasheeda.ttf");
                    selected_category.setText(pContext.getString(R.string.internet));
                    selected_category.setTypeface(tf1);
                }
                else
                {
                    selected_category.setText(pContext.getString(R.string.internet));
                }

                Button okButton=(Button)dialog.findViewById(R.id.ok);

                // The only path that clears dialogopen. A dialog closed any other way leaves it at
                // "yes", and no later dialog is shown.
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View pView) {
                        dialog.dismiss();
                        dialogopen = "no";
                    }
                });


                if (getPreferences(pContext,"Language").equals("hi"))
                {
                    Typeface tf1 = Typeface.createFromAsset(pContext.getAssets(), "fonts/Jameel Noori Nastaleeq Kasheeda.ttf");
                    okButton.setTypeface(tf1);
                }



            }
        }
    }
    /**
     * Uses the one argument as both the preferences file name and the key, so ("Language") reads
     * key "Language" from file "Language".
     */
    public String getPreferences(Context pContext,String Language){

        String PREFS_NAME = Language;
        String PREFS_KEY = Language;
        SharedPreferences settings = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when the key is absent, so the "hi" checks fall through to the
        // default font.
        return settings.getString(PREFS_KEY, new String());
    }







    /**
     * GET-style request with no body. It needs JSON containing both "status" and "message"; if
     * either is missing, the body goes to onErrorResponse as a ParseError.
     */
    public void volleyRequest(final Context pContext, String pRequest, int method, String pRequestTag, final VolleyResponse pCallback) {


        final String tag = ""+pRequestTag;
        String serverURl = DMSConstants.ServerCalls.SERVER_BASE_URL + pRequest;
        // Spaces in the built URL become %20, e.g. Dashboard + "New York" gives
        // "dashboard?location=New%20York".
        serverURl = serverURl.replace(" ", "%20");

        if(isNetworkAvailable(pContext)){

            final MBProgressDialog progressDialog = new MBProgressDialog(pContext);
            progressDialog.show();

            StringRequest serverRequest = new StringRequest(method, serverURl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();


                            try{
                                JSONObject userJsonObject=new JSONObject(response);

                                // getString throws if a key is absent, which jumps to the catch
                                // before the callback runs.
                                String status=userJsonObject.getString("status");
                                String message=userJsonObject.getString("message");

                                // Runs whatever the status value is. An exception thrown by the
                                // callback itself is also caught below and reported as a
                                // ParseError, so both callbacks can fire.
                                pCallback.onResponse(response);

                                if(status.equalsIgnoreCase("status")){

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                // Wrapping the exception lets callers handle bad bodies the same
                                // way as network errors.
                                pCallback.onErrorResponse(new ParseError(e));
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pCallback.onErrorResponse(error);
                    progressDialog.dismiss();
                    showToast(pContext, SERVER_DOWN);
                }
            });

            int socketTimeout = 60000;//60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            serverRequest.setRetryPolicy(policy);
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(serverRequest, tag);

        }else {
            showNoInternetDialog(pContext);
        }
    }

    /**
     * Background request with no progress dialog and no toast. It needs "error" and "message"
     * keys, but passes the body on whatever their values are.
     */
    public void volleyRequestWithoutDialog(final Context pContext, String pRequest, int method, String pRequestTag, final VolleyResponse pCallback) {


        final String tag = ""+pRequestTag;
        String serverURl = DMSConstants.ServerCalls.SERVER_BASE_URL + pRequest;
        serverURl = serverURl.replace(" ", "%20");

        if(isNetworkAvailable(pContext)){


            StringRequest serverRequest = new StringRequest(method, serverURl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {


                            try{
                                JSONObject userJsonObject=new JSONObject(response);

                                // Checks only that the key exists; the value is not compared.
                                String status=userJsonObject.getString("error");
                                String message=userJsonObject.getString("message");



                                pCallback.onResponse(response);
                            }catch (Exception e){
                                e.printStackTrace();
                                pCallback.onErrorResponse(new ParseError(e));
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // No dialog to dismiss and no toast, so the caller decides how to report the
                    // failure.
                    pCallback.onErrorResponse(error);
                }
            });

            int socketTimeout = 30000;//30 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            serverRequest.setRetryPolicy(policy);
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(serverRequest, tag);

        }else {
            showNoInternetDialog(pContext);
        }
    }

    /**
     * Sends params as the body and headers as the request headers. It treats the body as success
     * only when the "error" field equals "0".
     */
    public void volleyRequest(final Context pContext, String pRequest, int method, String pRequestTag, final HashMap<String, String> params, final HashMap<String, String> headers, final VolleyResponse pCallback) {


        final String tag = ""+pRequestTag;
        String serverURl = DMSConstants.ServerCalls.SERVER_BASE_URL + pRequest;

        if(isNetworkAvailable(pContext)){
            final MBProgressDialog progressDialog = new MBProgressDialog(pContext);
            progressDialog.show();

            StringRequest serverRequest = new StringRequest(method, serverURl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();


                            try{
                                JSONObject userJsonObject=new JSONObject(response);

                                String status=userJsonObject.getString("error");
                                String message=userJsonObject.getString("message");

                                // {"error":"0","message":"ok"} goes to onResponse.
                                // {"error":"1","message":"Bad"} goes to onErrorResponse as a
                                // VolleyError whose message is "Bad". A numeric 0 also passes,
                                // because Android's JSONObject.getString turns it into "0".
                                if(status.equalsIgnoreCase("0")){
                                    pCallback.onResponse(response);
                                } else {
                                    // The server's message becomes the error text, so callers can
                                    // show it directly.
                                    pCallback.onErrorResponse(new VolleyError(message));
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                                pCallback.onErrorResponse(new ParseError(e));
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pCallback.onErrorResponse(error);
                    progressDialog.dismiss();
                    showToast(pContext, SERVER_DOWN);
                }
            }){
                // Returns the caller's map as the full header set, replacing Volley's empty
                // default.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    return headers;
                }

                @Override
                protected Map<String, String> getParams() {

                    return params;
                }


            };

            int socketTimeout = 30000;//30 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            serverRequest.setRetryPolicy(policy);
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(serverRequest, tag);

        }else {
            showNoInternetDialog(pContext);
        }
    }



    /**
     * Long-duration toast shown on the given context.
     */
    private void showToast(Context pContext, String pString) {
        Toast.makeText(pContext, pString, Toast.LENGTH_LONG).show();
    }








}
