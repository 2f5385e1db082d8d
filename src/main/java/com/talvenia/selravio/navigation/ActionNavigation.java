/*
 * Holds a serializable description of a screen to open: the target class, intent flags and extras.
 * createIntent turns it into a new Intent each time it is called.
 */
package com.talvenia.selravio.navigation;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActionNavigation implements Serializable {

    private final Class component;
    private final HashMap<String, Serializable> arguments;
    private final int[] flags;

    public ActionNavigation(Class component, int[] flags, HashMap<String, Serializable> arguments) {
        this.component = component;
        this.flags = flags;
        this.arguments = arguments;
    }

    /**
     * Each flag is added with addFlags, and each extra is added with the Serializable overload of
     * putExtra. Null flags or arguments are skipped.
     */
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, component);
        if(flags!= null) {
            for(int c=0; c<flags.length; c++) {
                intent.addFlags(flags[c]);
            }
        }
        if(arguments!=null) {
            for (Map.Entry<String, Serializable> entry : arguments.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }
}
