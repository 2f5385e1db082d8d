/*
 * Holds an icon string and three string lists named title, subtitle and details, all null until
 * set. The getters return the stored list references as given, so changes a caller makes to a
 * returned list show through.
 */
package com.talvenia.selravio.data.models.transaction;

import java.util.List;

public class TransactionInterpreterModel {
    private String icon;
    private List<String> title;
    private List<String> subtitle;
    private List<String> details;

    public List<String> getDetails() {
        return details;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getSubtitle() {
        return subtitle;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSubtitle(List<String> subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }
}
