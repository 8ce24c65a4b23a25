/*
 * Mutable record for a brand listing: an id, a logo, a name and a description, filled through the
 * constructor or setters and read back as stored.
 */
package com.BravoVan.User.Models;

public class SingleitemBrands {
    private int id;
    private String business_logo;
    private String business_name;
    private String business_description;

    /**
     * Leaves id at 0 and the three strings null until setters run.
     */
    public SingleitemBrands() {
    }

    /**
     * Argument order matches field order: id, logo, name, description.
     */
    public SingleitemBrands(int id, String business_logo, String business_name, String business_description) {
        this.id = id;
        this.business_logo = business_logo;
        this.business_name = business_name;
        this.business_description = business_description;
    }

    /**
     * The getter and setter are declared ahead of the others; declaration order has no effect on
     * behaviour.
     */
    public String getBusiness_description() {
        return business_description;
    }

    public void setBusiness_description(String business_description) {
        this.business_description = business_description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusiness_logo() {
        return business_logo;
    }

    public void setBusiness_logo(String business_logo) {
        this.business_logo = business_logo;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }
}
