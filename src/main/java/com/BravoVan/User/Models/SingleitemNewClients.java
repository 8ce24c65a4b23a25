package com.BravoVan.User.Models;

/**
 * Dashboard category (catData): id, name, icon URL and the city's deal count as text.
 */
public class SingleitemNewClients {
    private int id;
    private String name;
    private String icon;
    private String total_deals;

    public SingleitemNewClients() {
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

    public String getTotal_deals() {
        return total_deals;
    }
}
