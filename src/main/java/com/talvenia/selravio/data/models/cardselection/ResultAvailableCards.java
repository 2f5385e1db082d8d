package com.talvenia.selravio.data.models.cardselection;

import com.talvenia.selravio.data.entities.cardselection.AvailableCard;

import java.util.List;

import unnamed.ListResult;

/**
 * Implementation of {@link ListResult} for {@link AvailableCard}
 */
public class ResultAvailableCards implements ListResult<AvailableCard> {

    /**
     * Left null until setData is called, so getData can return null rather than an empty list.
     */
    private List<AvailableCard> data;

    /**
     * To access value for property 'data'
     *
     * @return
     */
    @Override
    public List<AvailableCard> getData() {
        return data;
    }

    /**
     * To set value of property data
     *
     * @param cards
     */
    public void setData(List<AvailableCard> cards) {
        data = cards;
    }
}
