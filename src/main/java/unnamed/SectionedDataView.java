/*
 * View output that receives a list of sectioned data to display.
 */
package unnamed;

import com.talvenia.selravio.data.models.DataSectioned;

import java.util.List;

public interface SectionedDataView extends ViewModelOutput {
    void showSections(List<DataSectioned> sections);
}
