package com.BravoVan.User.Models;

/** Element type of OfferFragment's unused top field only; nothing fills or reads it. */
public class SingleitemDashboardDeals {
}
