package com.BravoVan.User.Models;

/**
 * City of the cat_loc list. The id is kept as text, as the location preference stores it.
 */
public class SingleitemCites {
    private String id;
    private String name;

    public SingleitemCites() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
