package com.BravoVan.User.Adaptors;

/**
 * Named only as the type of an unused field in CategoryFragment and SearchFragment.
 */
public class DashboardSliderListAdaptor {
}
