package com.BravoVan.User.Models;

/**
 * Top brand of a city: name and logo.
 */
public class SingleitemClients {
    private int id;
    private String business_name;
    private String business_logo;

    public SingleitemClients() {
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_logo() {
        return business_logo;
    }
}
