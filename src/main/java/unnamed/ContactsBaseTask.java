/*
 * Base for contact tasks, holding an optional untyped ResultCallback and static helpers for name
 * handling. capitalizeName trims a name and rewrites it with a NativeBridge pattern and
 * replacement. It then splits it into words, upper-cases the first character of each and joins
 * them with a NativeBridge separator. splitToContactWords turns a string into a RealmList of
 * ContactWord entries, one per split piece.
 */
package unnamed;

import com.talvenia.selravio.data.models.contact.ContactWord;

import app.strings.NativeBridge;

public abstract class ContactsBaseTask extends BaseTask implements ContactsRequest {

    protected ResultCallback callback;

    public ContactsBaseTask(BaseTaskExecutor queue, MainThreadPoster executer) {
        super(queue, executer);
    }

    public static RealmList<ContactWord> splitToContactWords(String value) {
        // An empty or blank value still yields one ContactWord holding an empty word, because
        // splitting "" returns a single empty string.
        String[] words = value.trim().split(NativeBridge.getString(14273));
        RealmList<ContactWord> contactWord = new RealmList<>();

        for (String word : words) {
            ContactWord cWord = new ContactWord();
            cWord.setWord(word);
            contactWord.add(cWord);
        }

        return contactWord;
    }

    public static String capitalizeName(String in) {
        // A null input returns this NativeBridge default unchanged, as does input that is empty
        // after the replacement.
        String out = NativeBridge.getString(14274);

        if (in != null) {
            in = in.trim();
            out = in.replaceAll(NativeBridge.getString(14275), NativeBridge.getString(14276));
            if (out.length() > 0) {
                String[] words = out.split(NativeBridge.getString(14277));
                StringBuffer capitalizedWords = new StringBuffer();

                for (int i = 0; i < words.length; i++) {
                    String word = words[i];
                    // An empty word from the split would throw here; every word is
                    // followed by a separator.
                    capitalizedWords.append(Character.toUpperCase(word.charAt(0)));
                    if (word.length() > 1) {
                        capitalizedWords.append(word.substring(1));
                    }
                    capitalizedWords.append(NativeBridge.getString(14278));
                }
                // The final trim removes surrounding whitespace, including the separator appended
                // after the last word when that separator is whitespace.
                out = capitalizedWords.toString().trim();
            }
        }

        return out;
    }

    protected static String normalizeName(final String name) {
        // Unlike capitalizeName, a null name throws a NullPointerException here, because trim is
        // called before the null check.
        return capitalizeName(name.trim());
    }
}
