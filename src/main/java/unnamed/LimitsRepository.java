/*
 * Finds the Limits row for a card by matching a stored field against the card's id and taking the
 * first result; the card must be non-null.
 */
package unnamed;

import com.talvenia.selravio.data.entities.card.Limits;
import com.talvenia.selravio.data.models.card.CreditCard;

import app.strings.NativeBridge;

public class LimitsRepository extends RealmRepository<Limits> implements LimitsStore {

    @Override
    public Limits findLimits(CreditCard card) {
        return findAllLive(Limits.class).where().equalTo(NativeBridge.getString(2962), card.getId()).findFirst();
    }

}
