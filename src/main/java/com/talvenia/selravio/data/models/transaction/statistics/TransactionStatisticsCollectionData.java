/*
 * Holds paging numbers for a list response, namely current page, page size, total entries and
 * total pages, all int and 0 until set.
 */
package com.talvenia.selravio.data.models.transaction.statistics;

public class TransactionStatisticsCollectionData {
    /**
     * With Gson's default naming, these snake_case field names are also the JSON keys.
     */
    private int current_page;
    private int per_page;
    private int total_entries;
    private int total_pages;

    public int getCurrent_page() {
      return current_page;
    }

    public int getPer_page() {
      return per_page;
    }

    /**
     * Converts with String.valueOf and no digit grouping; for example, 1234 gives "1234" and an
     * unset count gives "0".
     */
    public String getTotalEntriesForDisplay(){
      return String.valueOf(getTotal_entries());
    }

    public int getTotal_entries() {
      return total_entries;
    }

    public int getTotal_pages() {
      return total_pages;
    }

    public void setCurrent_page(int current_page) {
      this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
      this.per_page = per_page;
    }

    public void setTotal_entries(int total_entries) {
      this.total_entries = total_entries;
    }

    public void setTotal_pages(int total_pages) {
      this.total_pages = total_pages;
    }
}
