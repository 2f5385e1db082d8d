package unnamed;

import com.talvenia.selravio.data.models.card.CreditCard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.strings.NativeBridge;

/**
 * Cached repository for cards, with newest-first helpers based on the created-at text.
 */
public class CreditCardRepository extends CachedRepository<CreditCard> {


    /**
     * Returns the credit card which was created at the latest date.
     *
     * @return the credit card or null if there is no credit card saved at the db
     */
    public CreditCard findLatestCard() {
        CreditCard card = null;
        List<CreditCard> createdCards = queryList(new WrappedObject(new CreditCard()));
        if (createdCards != null && !createdCards.isEmpty()) {
            Date latestCreationDate = null;
            // Cards with no date or with an unparseable date are skipped, so null is possible even
            // when cards exist.
            for (CreditCard createdCard : createdCards) {
                String createdAt = createdCard.getCreated_at();
                if (createdAt != null) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat(NativeBridge.getString(2853), Locale.getDefault());
                        Date creationDate = format.parse(createdAt);
                        // On equal dates the earlier card in the list is kept.
                        if (latestCreationDate == null || creationDate.after(latestCreationDate)) {
                            card = createdCard;
                            latestCreationDate = creationDate;
                        }
                    } catch (ParseException e) {
                        DebugLog.error(CreditCardRepository.class.getSimpleName(), e.getMessage());
                    }
                }
            }
        }

        return card;
    }

    /**
     * Makes a copy of the card returned by {@link #findLatestCard()}.
     *
     * @return a copy of the latest card or null if it can't be found
     */
    public CreditCard findLatestCopy() {
        CreditCard latestCard = findLatestCard();
        // Returns a new object so callers can edit it without touching the cached card.
        return latestCard == null ? null : new CreditCard(latestCard);
    }

    public List<CreditCard> findAllSortedByDate() {
        List<CreditCard> creditCards = queryAll(new WrappedObject(new CreditCard()));
        if(creditCards != null) {
            // Sorts the returned list in place; a list of 0 or 1 card is left unsorted.
            if(creditCards.size() > 1)
                Collections.sort(creditCards, new CreditCardDateComparator());
        }
        return creditCards;
    }

    class CreditCardDateComparator implements Comparator {

        private CreditCardDateComparator() {}

        @Override
        public int compare(Object card1, Object card2) {
            return compareByCreatedAt((CreditCard)card1,(CreditCard)card2);
        }

        public int compareByCreatedAt(CreditCard card1, CreditCard card2) {
            int result = 0;
            SimpleDateFormat format = new SimpleDateFormat(NativeBridge.getString(11076), Locale.getDefault());

            if (card1.getCreated_at() == null || card2.getCreated_at() == null) {
                // A card with no created-at text compares as equal.
                return result;
            }

            try {
                Date date1 = format.parse(card1.getCreated_at());
                Date date2 = format.parse(card2.getCreated_at());
                // Desc = most recent first
                result = date2.compareTo(date1);
            } catch (ParseException e) {
                // If either date fails to parse, the pair compares as equal.
                DebugLog.error(CreditCardRepository.class.getSimpleName(), e.toString());
            }

            return result;
        }
    }
}
