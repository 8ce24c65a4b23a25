package com.BravoVan.User.Models;

/**
 * Card kind a user can choose; url is the card's image.
 */
public class SingleitemCards {
    private int id;
    private String name;
    private String description;
    private String url;

    public SingleitemCards() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
