/*
 * Callback pair receiving either the response body as a String or a VolleyError.
 */
package com.BravoVan.User.Interface;

import com.android.volley.VolleyError;

public interface VolleyResponse {
    void onResponse(String response);
    void onErrorResponse(VolleyError error);
}
