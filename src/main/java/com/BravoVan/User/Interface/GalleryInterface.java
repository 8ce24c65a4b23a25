/*
 * Callback that hands an implementer an image position as a String.
 */
package com.BravoVan.User.Interface;

public interface GalleryInterface {
   void imagePositon(String Position);
}
