/*
 * Single-method contract letting an implementer react to a back press.
 */
package com.BravoVan.User.Interface;

public interface OnBackPressedGeneric {
     void onBackPressed();
}
