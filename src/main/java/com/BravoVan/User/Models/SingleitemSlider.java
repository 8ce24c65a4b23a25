package com.BravoVan.User.Models;

/**
 * One slide of a slider: an image URL.
 */
public class SingleitemSlider {
    private String image;

    public SingleitemSlider() {
    }

    public SingleitemSlider(String image) {
        this.image = image;
    }
}
