package com.BravoVan.User.Models;

/**
 * Popular city tile: city id, name, a drawable resource id as icon and a caption.
 */
public class SingleitemNewClientsTrending {
    private int id;
    private String name;
    private int icon;
    private String total_deals;

    public SingleitemNewClientsTrending() {
    }

    public SingleitemNewClientsTrending(int id, String name, int icon, String total_deals) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.total_deals = total_deals;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getTotal_deals() {
        return total_deals;
    }
}
