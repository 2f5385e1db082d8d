/*
 * Serializable view model input that receives callbacks and an output of type T.
 */
package com.talvenia.selravio.views;

import java.io.Serializable;

import unnamed.ViewModelOutput;
import unnamed.ViewModelCallbacks;

public interface ViewModelInput<T extends ViewModelOutput> extends Serializable {

    void setCallbacks(ViewModelCallbacks callbacks);
    void setOutput(T output);
}
