/*
 * Mutable record for a trending brand: an id, a logo, a name and a priority marker, filled through
 * the constructor or setters and read back unchanged.
 */
package com.BravoVan.User.Models;

public class SingleItemTrendingBrand {
    private int id;
    private String business_logo;
    private String business_name;
    /**
     * The priority marker is a String, not a boolean, so callers compare its text rather than
     * testing it as a flag.
     */
    private String is_priority;

    /**
     * Leaves id at 0 and all three strings null until setters run.
     */
    public SingleItemTrendingBrand() {
    }

    public SingleItemTrendingBrand(int id, String business_logo, String business_name, String is_priority) {
        this.id = id;
        this.business_logo = business_logo;
        this.business_name = business_name;
        this.is_priority = is_priority;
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

    public String getIs_priority() {
        return is_priority;
    }

    public void setIs_priority(String is_priority) {
        this.is_priority = is_priority;
    }
}
