/*
 * Maps a URI scheme, path and last path segment to a ContentCategory. normalizePath reduces the
 * path to a key, extractExtension takes the text after the last separator in the segment, and
 * createCategory picks the subclass for that key. Both helpers return defaults unless
 * isKnownScheme accepts the scheme. All compared strings come from the native string table.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentTypeResolver {

    /**
     * Derives the category key from the path; an unknown scheme or a null
     * path yields the default key.
     */
    public static String normalizePath(String scheme, String path) {

        String value = NativeBridge.getString(13491);

        // The empty branch sends unknown schemes and null paths straight to the final return,
        // which gives the default.
        if (!isKnownScheme(scheme) || path == null) {
        } else if (path.startsWith(NativeBridge.getString(13492))) {
            // If the last match sits at index 0, only the first character is dropped. Otherwise
            // characters from 1 up to the last match of the second entry are kept; for example, a
            // match at index 5 keeps characters 1 to 4.
            return path.lastIndexOf(NativeBridge.getString(13493)) == 0 ? path.substring(1, path.length())
                    : path.substring(1, path.lastIndexOf(NativeBridge.getString(13494))) ;
        } else if (path.lastIndexOf(NativeBridge.getString(13495)) != -1) {
            // Otherwise everything before the last match is kept; a match at index 7 keeps
            // characters 0 to 6.
            value = path.substring(0, path.lastIndexOf(NativeBridge.getString(13496)));
        } else {
            // With no leading marker and no match, the path is used unchanged as the key.
            return path;
        }

        return value;
    }

    /**
     * Resolves appropriate ContentCategory from given parameters
     *
     */
    public static ContentCategory resolve(String uriScheme, String uriPath,
                                          String lastPathSegment) {
        String key = normalizePath(uriScheme, uriPath);
        String value = extractExtension(uriScheme, lastPathSegment);

        return createCategory(key, value);
    }

    private static boolean isKnownScheme(String scheme) {

        return scheme != null && (scheme.equalsIgnoreCase(NativeBridge.getString(13497)) ||
                scheme.equalsIgnoreCase(NativeBridge.getString(13498)));
    }

    /**
     * Returns the part of the content after the last separator; an unknown
     * scheme or empty content yields the default.
     */
    public static String extractExtension(String scheme, String content) {

        String extension = NativeBridge.getString(13499);

        if (!isKnownScheme(scheme) || content == null ||
                content.isEmpty()) {
        } else {
            int dotPosition = content.lastIndexOf(NativeBridge.getString(13500));
            // With no separator, lastIndexOf gives -1, so substring(0) returns the whole content.
            // A separator at index 3 in an 8-character string returns characters 4 to 7.
            extension = content.substring(dotPosition + 1);
        }

        return extension;
    }

    /**
     * Creates the ContentCategory matching the key; categories that take a
     * value receive the given one.
     */
    public static ContentCategory createCategory(String key, String value) {

        ContentCategory tag ;
        // Entries are tried in order and the first equal one decides; key must not be null because
        // equals is called on it.
        if (key.equals(NativeBridge.getString(13501))) {
            tag = new ValueScheme();
            // Only this branch and the TaggedScheme one store the value.
            tag.setValue(value);

        } else if (key.equals(NativeBridge.getString(13502))) {
            tag = new EmptyScheme();

        } else if (key.equals(NativeBridge.getString(13503))) {

            tag = new AlphaScheme();

        } else if (key.equals(NativeBridge.getString(13504))) {

            tag = new SecureScheme();

        } else if (key.equals(NativeBridge.getString(13505))) {

            tag = new BetaScheme();

        } else if (key.equals(NativeBridge.getString(13506))) {

            tag = new TaggedScheme();
            tag.setValue(value);

        } else if (key.equals(NativeBridge.getString(13507))) {

            tag = new GammaScheme();

        } else if (key.equals(NativeBridge.getString(13508))) {

            tag = new DeltaScheme();
        } else if (key.equals(NativeBridge.getString(13509))) {

            tag = new EpsilonScheme();
        } else if (key.equals(NativeBridge.getString(13510))) {

            tag = new ZetaScheme();

        } else if (key.equals(NativeBridge.getString(13511))) {

            tag = new EtaScheme();

        } else if (key.equals(NativeBridge.getString(13512))) {

            tag = new ThetaScheme();

        } else if (key.equals(NativeBridge.getString(13513))) {

            tag = new IotaScheme();
        } else if (key.equals(NativeBridge.getString(13514))) {

            tag = new KappaScheme();

        } else if (key.equals(NativeBridge.getString(13515))) {

            tag = new LambdaScheme();

        } else if (key.equals(NativeBridge.getString(13516))) {

            tag = new MuScheme();

        } else if (key.equals(NativeBridge.getString(13517))) {

            tag = new NuScheme();

        } else {

            // Any unmatched key yields an UnknownScheme with no value set.
            tag = new UnknownScheme();
        }
        return tag;
    }
}
