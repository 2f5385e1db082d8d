/*
 * Pairs a section header title with the list of items under it; the list is held by reference, not
 * copied.
 */
package com.talvenia.selravio.data.models;

import java.util.List;

/**
 * Generic model for holding all data in one section and its header title.
 */
public class DataSectioned<E> {

    private String headerTitle;
    private List<E> allDataInSection;

    public DataSectioned()
    {
    }
    
    public DataSectioned(String headerTitle, List<E> allDataInSection) {
        this.headerTitle = headerTitle;
        this.allDataInSection = allDataInSection;
    }

    /**
     * Appends to the held list and returns its add result; after the no-argument constructor the
     * list is null until setAllDataInSection runs, so this call would throw NullPointerException.
     */
    public boolean addObjectInSection(E object) {
        return allDataInSection.add(object);
    }

    public List<E> getAllDataInSection() {
        return allDataInSection;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setAllDataInSection(List<E> allDataInSection) {
        this.allDataInSection = allDataInSection;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
