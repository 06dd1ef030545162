/*
 * Two public page counters, current_page and last_page, that are read and written directly with no
 * accessors.
 */
package com.fenravex.utrackme.models;

public class Pagination {

    public int current_page;
    public int last_page;
}
