package com.BravoVan.User.Models;

/**
 * One redeemed deal: where, the amount spent, the amount saved and when, all as text.
 */
public class SingleitemSaving {
    private int id;
    private String business_name;
    private String amount;
    private String saving;
    private String created_at;

    public SingleitemSaving() {
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getSaving() {
        return saving;
    }

    public String getCreated_at() {
        return created_at;
    }
}
