/*
 * Plain holder whose three-argument constructor builds rows in code. image is a drawable resource
 * id that NotificationAdaptor sets directly, not a URL to load.
 */
package com.BravoVan.User.Models;

/**
 * Notice row: a drawable resource id, a title and a description.
 */
public class SingleItemNotification {
    private int image;
    private String title;
    private String description;

    public SingleItemNotification() {
    }

    public SingleItemNotification(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
