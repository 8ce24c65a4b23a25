/*
 * Empty class declaring no fields or methods; only Java's implicit default constructor exists.
 */
package com.BravoVan.User.businesslogics;

public class DefaultBL {
}
