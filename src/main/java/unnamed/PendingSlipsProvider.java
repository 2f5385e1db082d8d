/*
 * Abstract source of pending slips and a cash display model, for subclasses to implement.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.models.slip.ResultSlipList;
import com.talvenia.selravio.data.models.slip.Slip;

public abstract class PendingSlipsProvider extends PluginFactory {
        public abstract ProductsDisplayModel getSelravioCash(Context context) ;

        public abstract void retrievePendingSlips();
    public abstract Observable<Slip> getPendingSlips();


    public abstract Slip getPendingSlip();
    /**
     * The default body is empty, so unless a subclass overrides it, the callback is never invoked.
     */
    public void retrievePendingSlips(ApiCallbacks.ResultCallback<ResultSlipList> callback){
    }

}
