package com.BravoVan.User.Models;

/**
 * Category row of search's catData: the same row as the dashboard's SingleitemNewClients.
 */
public class SingleitemCategory extends SingleitemNewClients {
}
