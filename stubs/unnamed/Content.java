// Stand-in for Lottie's Content, flattened into package unnamed: one piece of a shape layer (a
// path, a fill, a trim), told which contents come before and after it in its group.
package unnamed;

import java.util.List;

public interface Content {
    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
