/*
 * Gson target for a filtered transaction list response, mapping the JSON keys collection, data and
 * meta_data onto paging numbers, the entries themselves and summary amounts.
 */
package com.talvenia.selravio.data.models.transaction.statistics;

import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.ListResult;

public class ResultTransactionsFiltered implements ListResult<TransactionFilteredDetail>{

  /**
   * With Gson, a key absent from the JSON leaves its field null, so each of the three getters may
   * return null.
   */
  @SerializedName (value = "collection")
  private TransactionStatisticsCollectionData collectionData;
  @SerializedName(value = "data")
  private List<TransactionFilteredDetail> data;
  @SerializedName(value = "meta_data")
  private TransactionStatisticsMetaData metaData;

  public TransactionStatisticsCollectionData getCollectionData() {
    return collectionData;
  }

  /**
   * Satisfies ListResult by returning the stored list itself.
   */
  @Override
  public List<TransactionFilteredDetail> getData() {
    return data;
  }

  public TransactionStatisticsMetaData getMetaData() {
    return metaData;
  }

  public void setCollectionData(TransactionStatisticsCollectionData collectionData) {
    this.collectionData = collectionData;
  }

  public void setData(List<TransactionFilteredDetail> data) {
    this.data = data;
  }

  public void setMetaData(TransactionStatisticsMetaData metaData) {
    this.metaData = metaData;
  }
}
