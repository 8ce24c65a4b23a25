/*
 * Read-only holder with getters only. discount is text, so a caller must parse it before doing
 * arithmetic with it.
 */
package com.BravoVan.User.Models;

/**
 * Top-deal card: a brand with its logo and discount percent.
 */
public class SingleItemModel {
    private int id;
    private String business_name;
    private String business_logo;
    private String discount;

    public SingleItemModel() {
    }

    public int getId() {
        return id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_logo() {
        return business_logo;
    }

    public String getDiscount() {
        return discount;
    }
}
