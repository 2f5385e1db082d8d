/*
 * Wraps a list of InAppBannerDTO banners in one data field, null until set.
 */
package com.talvenia.selravio.data.models.inappcommunications;

import java.util.List;

public class ResultInAppBanner {

    private List<InAppBannerDTO> data;

    public List<InAppBannerDTO> getData() {
        return data;
    }

    public void setData(List<InAppBannerDTO> data) {
        this.data = data;
    }
}
