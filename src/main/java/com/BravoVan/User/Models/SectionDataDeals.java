/*
 * Holds one deal read-only: the fields are private with getters only. SingleitemTopDeals extends
 * it to add brand and branch details while keeping these getters.
 */
package com.BravoVan.User.Models;

/**
 * Deal row of a brand's detail (brand_details dealsData). discount is the percent as text.
 */
public class SectionDataDeals {
    private int id;
    private int merchant_id;
    private String deal_title;
    private String deal_description;
    private String deal_image;
    /**
     * BrandDealsAdaptor appends "% Off", so "20" shows as "20% Off".
     */
    private String discount;

    public SectionDataDeals() {
    }

    public int getId() {
        return id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public String getDeal_title() {
        return deal_title;
    }

    public String getDeal_description() {
        return deal_description;
    }

    public String getDeal_image() {
        return deal_image;
    }

    public String getDiscount() {
        return discount;
    }
}
