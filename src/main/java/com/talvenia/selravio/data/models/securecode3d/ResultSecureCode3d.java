/*
 * Carries a list of SecureCode3D entries under the ListResult contract; the public data field and
 * getData share one list reference.
 */
package com.talvenia.selravio.data.models.securecode3d;

import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;

import java.util.List;

import unnamed.ListResult;

public class ResultSecureCode3d implements ListResult<SecureCode3D> {

  public List<SecureCode3D> data;

  @Override
  public List<SecureCode3D> getData() {
    return data;
  }

  public void setData(List<SecureCode3D> data) {
    this.data = data;
  }
}
