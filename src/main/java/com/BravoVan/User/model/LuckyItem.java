/*
 * Plain holder of one item's icon and color ints and its text.
 */
package com.BravoVan.User.model;

public class LuckyItem {
    public int icon;
    public String text;
    public int color;
}
