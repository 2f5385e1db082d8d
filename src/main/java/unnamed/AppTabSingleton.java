/*
 * Builds and holds the app's tab-container setup: getInstance parses a list of container names,
 * read from NativeBridge and split on a separator also read from there, into TAB_CONTAINERS values
 * and hands them to the TabSingleton superclass. The instance is created on the first call and
 * reused until reset clears it, along with the stored instances of four fragment classes, so the
 * next call parses the names again.
 */
package unnamed;

import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.tab.container.TabSingleton;

import app.strings.NativeBridge;

public class AppTabSingleton extends TabSingleton {
    private static AppTabSingleton instance;

    private AppTabSingleton(TAB_CONTAINERS[] parsedContainers) {
        super(parsedContainers);
    }

    /**
     * Matches are packed from index 0 in input order, but the array keeps the input's length, so
     * unknown names leave null slots at the end: input {"x", the name of one container} gives
     * [that container, null]. Names are trimmed and compared ignoring case, and a name listed
     * twice appears twice.
     */
    public static TAB_CONTAINERS[] parseContainers(String []compileTimeContainer) throws Exception {
        TAB_CONTAINERS []parsedContainers = new TAB_CONTAINERS[compileTimeContainer.length];
        StringBuffer buffer = new StringBuffer();
        if(compileTimeContainer!= null && compileTimeContainer.length > 0) {
            int invalidIdentifiers=0;
            int validIdentifiers=0;
            for(String string : compileTimeContainer) {
                for(TAB_CONTAINERS container : TAB_CONTAINERS.values()) {
                    if(string.trim().compareToIgnoreCase(container.name()) == 0) {
                        parsedContainers[validIdentifiers] = container;
                        validIdentifiers++;
                        DebugLog.debug(NativeBridge.lookupString(60), NativeBridge.lookupString(61)+container.name()+NativeBridge.lookupString(62));
                        break;
                    }
                    invalidIdentifiers++;
                    if(invalidIdentifiers == TAB_CONTAINERS.values().length) {
                        DebugLog.debug(NativeBridge.lookupString(63), NativeBridge.lookupString(64)+string+NativeBridge.lookupString(65));
                        invalidIdentifiers =0;
                    }
                }
            }
        }
        return parsedContainers;
    }

    public static AppTabSingleton getInstance() {
        if(instance == null) {
            TAB_CONTAINERS []parsedContainers =null;
            try {
                parsedContainers = parseContainers(
                        NativeBridge.lookupString(66).split(NativeBridge.lookupString(67)));
            } catch (Exception e) {
                // If parsing throws, the singleton is still built, with null containers.
                DebugLog.info(NativeBridge.lookupString(68),NativeBridge.lookupString(69));
            }
            instance = new AppTabSingleton(parsedContainers);
        }
        return instance;
    }

    public void reset() {
        instance = null;
        OverviewFragment.setInstance(null);
        MyCardFragment.setInstance(null);
        ProductsFragment.setInstance(null);
        EboxMessagesFragment.clearInstance();
    }
}
