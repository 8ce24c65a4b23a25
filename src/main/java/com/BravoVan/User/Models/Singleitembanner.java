package com.BravoVan.User.Models;

/** Element type of OfferFragment's unused BannerArray field only; nothing fills or reads it. */
public class Singleitembanner {
}
