/*
 * Gson list wrapper: the data array becomes SlipDTO objects, and the field is null when the key is
 * absent.
 */
package com.talvenia.selravio.data.models.slip;

import java.util.List;

public class ResultSlipList {

	private List<SlipDTO> data;

	public List<SlipDTO> getData() {
		return data;
	}

	public void setData(List<SlipDTO> data) {
		this.data = data;
	}
}
