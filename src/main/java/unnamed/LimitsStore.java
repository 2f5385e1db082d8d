/*
 * Adds a lookup of one card's limits to the generic object store.
 */
package unnamed;

import com.talvenia.selravio.data.entities.card.Limits;
import com.talvenia.selravio.data.models.card.CreditCard;

public interface LimitsStore extends ObjectStore<Limits> {

    Limits findLimits(CreditCard card);
}
