/*
 * Holds one offer as a plain mutable record: merchant and offer ids, a title, a description, an
 * image, a price and a redeem limit as text, five extra media strings, and a list of
 * Singleitemlocation entries. Values come in through the full constructor or the setters and are
 * read back unchanged through the matching getters. No field is checked, trimmed or converted on
 * the way in or out.
 */
package com.BravoVan.User.Models;

import java.util.ArrayList;

public class SectionDataOffer {
    private int id;
    private int merchant_id;
    private String offer_description;
    private String offer_image;
    private String offer_title;
    /**
     * Price is kept as a String, so any arithmetic or comparison needs the caller to parse it
     * first.
     */
    private String price;
    /**
     * The redeem limit is text as well, not a number.
     */
    private String redeem_limit;
    /**
     * Five separate media slots rather than a list; each getter and setter pair maps to exactly
     * one slot.
     */
    private String media_1,media_2,media_3,media_4,media_5;

    /**
     * Stores whatever list reference it is given, so the constructor, the setter and the getter
     * all share that one list object and a change made through any of them is seen through the
     * others.
     */
    private ArrayList<Singleitemlocation> allItemsInSection;

    /**
     * Leaves both ids at 0 and every String and the list null until setters run.
     */
    public SectionDataOffer() {
    }

    /**
     * Argument order differs from field order: price comes before redeem_limit and the five media
     * strings, and the list comes last although it is assigned earlier.
     */
    public SectionDataOffer(int id, int merchant_id, String offer_description, String offer_image, String offer_title, String price, String redeem_limit, String media_1, String media_2, String media_3, String media_4, String media_5, ArrayList<Singleitemlocation> allItemsInSection) {
        this.id = id;
        this.merchant_id = merchant_id;
        this.offer_description = offer_description;
        this.offer_image = offer_image;
        this.offer_title = offer_title;
        this.price = price;
        this.allItemsInSection = allItemsInSection;
        this.redeem_limit = redeem_limit;
        this.media_1 = media_1;
        this.media_2 = media_2;
        this.media_3 = media_3;
        this.media_4 = media_4;
        this.media_5 = media_5;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public void setOffer_description(String offer_description) {
        this.offer_description = offer_description;
    }

    public String getOffer_image() {
        return offer_image;
    }

    public void setOffer_image(String offer_image) {
        this.offer_image = offer_image;
    }

    public String getOffer_title() {
        return offer_title;
    }

    public void setOffer_title(String offer_title) {
        this.offer_title = offer_title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRedeem_limit() {
        return redeem_limit;
    }

    public void setRedeem_limit(String redeem_limit) {
        this.redeem_limit = redeem_limit;
    }


    public String getMedia_1() {
        return media_1;
    }

    public void setMedia_1(String media_1) {
        this.media_1 = media_1;
    }

    public String getMedia_2() {
        return media_2;
    }

    public void setMedia_2(String media_2) {
        this.media_2 = media_2;
    }

    public String getMedia_3() {
        return media_3;
    }

    public void setMedia_3(String media_3) {
        this.media_3 = media_3;
    }

    public String getMedia_4() {
        return media_4;
    }

    public void setMedia_4(String media_4) {
        this.media_4 = media_4;
    }

    public String getMedia_5() {
        return media_5;
    }

    public void setMedia_5(String media_5) {
        this.media_5 = media_5;
    }

    public ArrayList<Singleitemlocation> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<Singleitemlocation> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
