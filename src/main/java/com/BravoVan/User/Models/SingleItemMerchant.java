/*
 * Mutable record for a merchant entry: two int ids and a business name, set through the
 * constructor or setters and returned exactly as stored.
 */
package com.BravoVan.User.Models;

public class SingleItemMerchant {
    /**
     * id and merchnatid are separate values; the constructor takes id first.
     */
    private int id , merchnatid;
    private String bussiness_name;

    /**
     * Leaves both ids at 0 and the name null.
     */
    public SingleItemMerchant() {
    }

    public SingleItemMerchant(int id, int merchnatid, String bussiness_name) {
        this.id = id;
        this.merchnatid = merchnatid;
        this.bussiness_name = bussiness_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchnatid() {
        return merchnatid;
    }

    public void setMerchnatid(int merchnatid) {
        this.merchnatid = merchnatid;
    }

    public String getBussiness_name() {
        return bussiness_name;
    }

    public void setBussiness_name(String bussiness_name) {
        this.bussiness_name = bussiness_name;
    }
}
