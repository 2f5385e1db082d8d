/*
 * View output receiving sectioned data, with a flag to force redisplay.
 */
package unnamed;

import com.talvenia.selravio.data.models.DataSectioned;

import java.util.List;

public interface SectionedDataRefreshView extends ViewModelOutput {
    void showSections(List<DataSectioned> sections, boolean force);
}
