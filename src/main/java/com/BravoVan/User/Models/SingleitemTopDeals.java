package com.BravoVan.User.Models;

/**
 * A deal (the fields of SectionDataDeals) together with its brand and branch address. media_1 and media_2 are extra images; an empty
 * string means none.
 */
public class SingleitemTopDeals extends SectionDataDeals {
    private String business_name;
    private String business_logo;
    private String business_type;
    private String business_phone;
    private String address;
    private String town;
    private String city;
    private String media_1, media_2;

    public SingleitemTopDeals() {
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_logo() {
        return business_logo;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getBusiness_phone() {
        return business_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getTown() {
        return town;
    }

    public String getCity() {
        return city;
    }

    public String getMedia_1() {
        return media_1;
    }

    public String getMedia_2() {
        return media_2;
    }
}
