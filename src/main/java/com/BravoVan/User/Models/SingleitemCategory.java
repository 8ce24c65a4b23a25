package com.BravoVan.User.Models;

/**
 * Category: id, name, icon URL and the deal count as text.
 */
public class SingleitemCategory {
    private int id;
    private String name;
    private String icon;
    private String total_deals;

    public SingleitemCategory() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
