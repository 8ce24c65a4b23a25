/*
 * Fixed directory names for compressed videos and temporary files under one application folder.
 */
package com.BravoVan.User.utils;

public class Config {

    public static final String VIDEO_COMPRESSOR_APPLICATION_DIR_NAME = "molazmat";
    public static final String VIDEO_COMPRESSOR_COMPRESSED_VIDEOS_DIR = "/Videos/";
    public static final String VIDEO_COMPRESSOR_TEMP_DIR = "/Temp/";
}
