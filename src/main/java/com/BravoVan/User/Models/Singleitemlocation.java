package com.BravoVan.User.Models;

/**
 * One branch of a brand: its location text.
 */
public class Singleitemlocation {
    private String location;

    public Singleitemlocation() {
    }

    public String getLocation() {
        return location;
    }
}
