/*
 * Public counters for a paged collection: current page, page size and totals.
 */
package com.talvenia.selravio.data.models;

public class Paging
{

    public int current_page;
    public int per_page;
    public int total_entries;
    public int total_pages;
    public int current_entries;

}
