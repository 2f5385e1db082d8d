/*
 * Converts the package's event-argument, candidate, offer/answer and stream types to and from
 * string form. fm.Serializer does the object and array framing, and this class supplies the
 * per-type field logic. Each deserialize method gives fm.Serializer a creator and a field
 * callback, which fm.Serializer calls with each key/value pair it reads. Each serialize method
 * gives fm.Serializer a callback that fills a HashMap from key to an already-serialized value.
 * Enums are mapped to names through if-chains, and enum arrays are split and joined here. Keys and
 * names come from NativeBridge.getString, and writing and reading use different lookup numbers, so
 * a round trip depends on each paired lookup returning the same text.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.DeserializeCallback;
import fm.EmptyFunction;
import fm.Global;
import fm.HashMapExtensions;
import fm.NullableBoolean;
import fm.NullableInteger;
import fm.SerializeCallback;
import fm.StringExtensions;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

/**
 * Every method is static and no fields exist. The package-level factories serve as creators for
 * fm.Serializer, the package-level callbacks hold the per-field logic, and the public methods wrap
 * the two in anonymous EmptyFunction, DeserializeCallback and SerializeCallback instances.
 */
class Serializer {

    public Serializer() {
    }

    /**
     * Creator for deserializeAcceptArgs. It seeds the args with a fresh OfferAnswer, so a payload
     * without the offer/answer key still yields a non-null one. It declares Exception, and the
     * creator wrapper in deserializeAcceptArgs turns that into a null return.
     */
    static AcceptArgs acceptAcceptArgs() throws Exception {
        return (new AcceptArgs(new OfferAnswer()));
    }

    static AcceptCompleteArgs acceptAcceptCompleteArgs() {
        return (new AcceptCompleteArgs());
    }

    /**
     * Creator for deserializeAcceptFailureArgs. The deserialize callback may later replace its
     * offer/answer and exception.
     */
    static AcceptFailureArgs acceptAcceptFailureArgs() {
        return (new AcceptFailureArgs());
    }

    /**
     * Creator for deserializeAcceptSuccessArgs.
     */
    static AcceptSuccessArgs acceptAcceptSuccessArgs() {
        return (new AcceptSuccessArgs());
    }

    /**
     * Creator for deserializeCloseArgs. The reason stays at its constructed value unless the
     * reason key is present.
     */
    static CloseArgs closeCloseArgs() {
        return (new CloseArgs());
    }

    /**
     * Creator for deserializeCloseCompleteArgs.
     */
    static CloseCompleteArgs closeCloseCompleteArgs() {
        return (new CloseCompleteArgs());
    }

    /**
     * Creator used by both deserializeCandidate and deserializeCandidateArray, which makes one
     * fresh Candidate per object read.
     */
    static Candidate createCandidate() {
        return (new Candidate());
    }

    /**
     * Creator for deserializeCreateCompleteArgs. Because that type's field callback is empty, the
     * result is exactly this instance.
     */
    static CreateCompleteArgs createCompleteCreateCompleteArgs() {
        return (new CreateCompleteArgs());
    }

    /**
     * Creator for deserializeCreateArgs. Its field callback ignores every pair, so this instance
     * is returned unchanged.
     */
    static CreateArgs createCreateArgs() {
        return (new CreateArgs());
    }

    /**
     * Creator for deserializeCreateFailureArgs.
     */
    static CreateFailureArgs createCreateFailureArgs() {
        return (new CreateFailureArgs());
    }

    /**
     * Creator for deserializeCreateSuccessArgs.
     */
    static CreateSuccessArgs createCreateSuccessArgs() {
        return (new CreateSuccessArgs());
    }

    /**
     * Creator for deserializeLinkCandidateArgs.
     */
    static LinkCandidateArgs createLinkCandidateArgs() {
        return (new LinkCandidateArgs());
    }

    /**
     * Creator for deserializeLinkDownArgs. Any of the five flags that are missing or valueless in
     * the input keep the value this constructor sets.
     */
    static LinkDownArgs createLinkDownArgs() {
        return (new LinkDownArgs());
    }

    /**
     * Creator for deserializeLinkInitArgs. The initiator flag is left as constructed unless the
     * input carries a value for it.
     */
    static LinkInitArgs createLinkInitArgs() {
        return (new LinkInitArgs());
    }

    /**
     * Creator for deserializeLinkOfferAnswerArgs.
     */
    static LinkOfferAnswerArgs createLinkOfferAnswerArgs() {
        return (new LinkOfferAnswerArgs());
    }

    /**
     * Creator for deserializeLinkUpArgs. The field callback is empty, so no input changes it.
     */
    static LinkUpArgs createLinkUpArgs() {
        return (new LinkUpArgs());
    }

    /**
     * Creator for deserializeOfferAnswer.
     */
    static OfferAnswer createOfferAnswer() {
        return (new OfferAnswer());
    }

    /**
     * Creator for deserializeStream and deserializeStreamArray. It starts each Stream as
     * StreamType.Application, so input whose type key is missing, or whose type fails to parse,
     * yields an Application stream.
     */
    static Stream createStream() {
        return (new Stream(StreamType.Application));
    }

    /**
     * Creator for deserializeStreamFormat and deserializeStreamFormatArray.
     */
    static StreamFormat createStreamFormat() {
        return (new StreamFormat());
    }

    /**
     * Gives fm.Serializer.deserializeObject a creator and a field callback. If acceptAcceptArgs
     * throws, the creator's catch returns null. The callback's empty catch discards any exception
     * from a field, so that property stays as the creator set it and the exception does not reach
     * this method's caller. What comes back for null or malformed text is decided by
     * deserializeObject.
     */
    public static AcceptArgs deserializeAcceptArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<AcceptArgs>() { public AcceptArgs invoke() { try { return fm.icelink.Serializer.acceptAcceptArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<AcceptArgs>() { public void invoke(AcceptArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeAcceptArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Called once for each key/value pair. A null key is skipped and unknown keys are ignored. The
     * one recognised key holds nested JSON, which OfferAnswer.fromJson parses. Its lookup must
     * yield the same text as the key written by serializeAcceptArgsCallback.
     */
    static void deserializeAcceptArgsCallback(AcceptArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15204))) {
                item.setOfferAnswer(fm.icelink.OfferAnswer.fromJson(value));
            }

        }

    }

    /**
     * Same creator-and-callback pattern as deserializeAcceptArgs. Exceptions from the creator or
     * from a field are absorbed inside the anonymous wrappers.
     */
    public static AcceptCompleteArgs deserializeAcceptCompleteArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<AcceptCompleteArgs>() { public AcceptCompleteArgs invoke() { try { return fm.icelink.Serializer.acceptAcceptCompleteArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<AcceptCompleteArgs>() { public void invoke(AcceptCompleteArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeAcceptCompleteArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Reads only the offer/answer key. Its value is nested JSON handed to OfferAnswer.fromJson,
     * matching what serializeAcceptCompleteArgsCallback writes with OfferAnswer.toJson.
     */
    static void deserializeAcceptCompleteArgsCallback(AcceptCompleteArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15205))) {
                item.setOfferAnswer(fm.icelink.OfferAnswer.fromJson(value));
            }

        }

    }

    /**
     * Builds AcceptFailureArgs through fm.Serializer, with the creator and callback wrapped so
     * that neither throws into deserializeObject.
     */
    public static AcceptFailureArgs deserializeAcceptFailureArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<AcceptFailureArgs>() { public AcceptFailureArgs invoke() { try { return fm.icelink.Serializer.acceptAcceptFailureArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<AcceptFailureArgs>() { public void invoke(AcceptFailureArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeAcceptFailureArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Handles two keys. One holds nested offer/answer JSON. The other holds only an exception
     * message, which becomes a new plain Exception, so the original exception's type, cause and
     * stack trace are not restored.
     */
    static void deserializeAcceptFailureArgsCallback(AcceptFailureArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15206))) {
                item.setOfferAnswer(fm.icelink.OfferAnswer.fromJson(value));
            } else if (Global.equals(key, NativeBridge.getString(15207))) {
                item.setException(new Exception(fm.Serializer.deserializeString(value)));
            }

        }

    }

    /**
     * Same pattern as the other args readers. A failing field is dropped silently rather than
     * failing the whole call.
     */
    public static AcceptSuccessArgs deserializeAcceptSuccessArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<AcceptSuccessArgs>() { public AcceptSuccessArgs invoke() { try { return fm.icelink.Serializer.acceptAcceptSuccessArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<AcceptSuccessArgs>() { public void invoke(AcceptSuccessArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeAcceptSuccessArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * One recognised key, parsed as nested OfferAnswer JSON; all other keys are ignored.
     */
    static void deserializeAcceptSuccessArgsCallback(AcceptSuccessArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15208))) {
                item.setOfferAnswer(fm.icelink.OfferAnswer.fromJson(value));
            }

        }

    }

    /**
     * Reads a single Candidate object using createCandidate and deserializeCandidateCallback, the
     * same pair that deserializeCandidateArray uses for each element.
     */
    public static Candidate deserializeCandidate(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<Candidate>() { public Candidate invoke() { try { return fm.icelink.Serializer.createCandidate(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<Candidate>() { public void invoke(Candidate item, String key, String value) {  try {    fm.icelink.Serializer.deserializeCandidateCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * fm.Serializer.deserializeObjectArray calls the creator and callback once per element. A null
     * list becomes a null array, and an empty list becomes a zero-length array. Passing a
     * zero-length seed to toArray lets ArrayList allocate a Candidate[] of the right size.
     */
    public static Candidate[] deserializeCandidateArray(String serialized) throws Exception {
        ArrayList<Candidate> collection = fm.Serializer.deserializeObjectArray(serialized, new EmptyFunction<Candidate>() { public Candidate invoke() { try { return fm.icelink.Serializer.createCandidate(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<Candidate>() { public void invoke(Candidate item, String key, String value) {  try {    fm.icelink.Serializer.deserializeCandidateCallback(item, key, value); } catch (Exception ex) {}} });
        return collection == null ? null : collection.toArray(new Candidate[0]);
    }

    /**
     * Fills a Candidate from two keys: the SDP candidate attribute and the media index. A null key
     * or an unknown key has no effect.
     */
    static void deserializeCandidateCallback(Candidate item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15209))) {
                // If deserializeString yields null, the attribute is left unset rather than set to
                // null or to a bare prefix.
                String attribute = fm.Serializer.deserializeString(value);
                if ((attribute != null)) {
                    // The prefix being checked and the text being prepended come from two separate
                    // lookups. A value that already starts with the first is stored unchanged;
                    // otherwise the second is put in front. serializeCandidateCallback applies the
                    // same normalisation before writing, so both directions store the prefixed
                    // form.
                    if (!attribute.startsWith(NativeBridge.getString(15211))) {
                        attribute = StringExtensions.concat(NativeBridge.getString(15212), attribute);
                    }

                    item.setSdpCandidateAttribute(attribute);
                }

            } else if (Global.equals(key, NativeBridge.getString(15210))) {
                // The parsed integer is passed straight to the setter without the getValue unwrap
                // used for StreamFormat fields. This matches serializeCandidateCallback, which
                // hands getSdpMediaIndex to serializeInteger unwrapped.
                item.setSdpMediaIndex(fm.Serializer.deserializeInteger(value));
            }

        }

    }

    /**
     * deserializeString unquotes the value, and the result is compared with each mode name using
     * case-sensitive String.equals. An unmatched name throws an Exception with a fixed message. If
     * deserializeString yields null, the equals call throws NullPointerException. Both exceptions
     * propagate to the caller.
     */
    public static CandidateMode deserializeCandidateMode(String value) throws Exception {
        String parsed = fm.Serializer.deserializeString(value);
        if (parsed.equals(NativeBridge.getString(15213))) {
            return CandidateMode.Early;
        } else if (parsed.equals(NativeBridge.getString(15214))) {
            return CandidateMode.Late;
        } else {
            throw new Exception(NativeBridge.getString(15215));
        }

    }

    /**
     * Returns null in three cases: input that is null or empty, input equal to one lookup string,
     * and text that does not both start with '[' and end with ']'. Otherwise the inner text is
     * split on commas and each token is parsed by deserializeCandidateMode. A single bad token
     * throws and discards the whole array.
     */
    public static CandidateMode[] deserializeCandidateModeArray(String value) throws Exception {
        CandidateMode[] result = null;
        if (!StringExtensions.isNullOrEmpty(value) && !Global.equals(value, NativeBridge.getString(15216))) {
            // Requiring a length of at least 2 keeps the two charAt calls from reading the same
            // character on a one-character input. An input of "[]" passes this check.
            if (StringExtensions.getLength(value) >= 2 && value.charAt(0) == '[' && value.charAt(StringExtensions.getLength(value) - 1) == ']') {
                // substring is given start 1, which skips the '[', and the total length minus 2 as
                // its second argument. For a 9-character input those arguments are 1 and 7.
                String[] tokens = StringExtensions.split(StringExtensions.substring(value, 1, StringExtensions.getLength(value) - 2), new char[] {
                    ','
                });
                // The array is sized to the token count, and the loop fills it in token order, so
                // element index matches token index.
                CandidateMode[] array = new CandidateMode[ArrayExtensions.getLength(tokens)];
                for (int index = 0; index < ArrayExtensions.getLength(tokens); index++) {
                    array[index] = deserializeCandidateMode(tokens[index]);
                }

                result = array;
            }

        }

        return result;
    }

    /**
     * Parses a candidate type with an exact, case-sensitive match against three names. Anything
     * else throws with a fixed message, and a null from deserializeString throws
     * NullPointerException at equals.
     */
    public static CandidateType deserializeCandidateType(String value) throws Exception {
        String parsed = fm.Serializer.deserializeString(value);
        if (parsed.equals(NativeBridge.getString(15217))) {
            return CandidateType.Private;
        } else if (parsed.equals(NativeBridge.getString(15218))) {
            return CandidateType.Public;
        } else if (parsed.equals(NativeBridge.getString(15219))) {
            return CandidateType.Relay;
        } else {
            throw new Exception(NativeBridge.getString(15220));
        }

    }

    /**
     * Same bracket-and-comma scheme as deserializeCandidateModeArray. It returns null for null,
     * empty, sentinel or unbracketed input, and lets the first token that deserializeCandidateType
     * rejects throw out of the method.
     */
    public static CandidateType[] deserializeCandidateTypeArray(String value) throws Exception {
        CandidateType[] result = null;
        if (!StringExtensions.isNullOrEmpty(value) && !Global.equals(value, NativeBridge.getString(15221))) {
            // Both bracket characters are checked before any slicing, so text such as "a,b" with
            // no brackets returns null instead of being split.
            if (StringExtensions.getLength(value) >= 2 && value.charAt(0) == '[' && value.charAt(StringExtensions.getLength(value) - 1) == ']') {
                String[] tokens = StringExtensions.split(StringExtensions.substring(value, 1, StringExtensions.getLength(value) - 2), new char[] {
                    ','
                });
                CandidateType[] array = new CandidateType[ArrayExtensions.getLength(tokens)];
                for (int index = 0; index < ArrayExtensions.getLength(tokens); index++) {
                    array[index] = deserializeCandidateType(tokens[index]);
                }

                result = array;
            }

        }

        return result;
    }

    /**
     * Reads CloseArgs through fm.Serializer. Any failure inside the field callback is swallowed
     * there.
     */
    public static CloseArgs deserializeCloseArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<CloseArgs>() { public CloseArgs invoke() { try { return fm.icelink.Serializer.closeCloseArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<CloseArgs>() { public void invoke(CloseArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeCloseArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Only the reason key is read, as a deserialized string. A null result from deserializeString
     * is still passed to setReason.
     */
    static void deserializeCloseArgsCallback(CloseArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15222))) {
                item.setReason(fm.Serializer.deserializeString(value));
            }

        }

    }

    /**
     * Same creator-and-callback wrapping as deserializeCloseArgs, but with the close-complete
     * callback.
     */
    public static CloseCompleteArgs deserializeCloseCompleteArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<CloseCompleteArgs>() { public CloseCompleteArgs invoke() { try { return fm.icelink.Serializer.closeCloseCompleteArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<CloseCompleteArgs>() { public void invoke(CloseCompleteArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeCloseCompleteArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * The reason is restored as a string. The exception is rebuilt from its message alone,
     * matching serializeCloseCompleteArgsCallback, which writes only getMessage.
     */
    static void deserializeCloseCompleteArgsCallback(CloseCompleteArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15223))) {
                item.setReason(fm.Serializer.deserializeString(value));
            } else if (Global.equals(key, NativeBridge.getString(15224))) {
                item.setException(new Exception(fm.Serializer.deserializeString(value)));
            }

        }

    }

    /**
     * Returns whatever deserializeObject produces from createCreateArgs. Since the field callback
     * does nothing, the payload content does not affect the fields.
     */
    public static CreateArgs deserializeCreateArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<CreateArgs>() { public CreateArgs invoke() { try { return fm.icelink.Serializer.createCreateArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<CreateArgs>() { public void invoke(CreateArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeCreateArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * CreateArgs carries no fields in this format. Every pair is ignored, as
     * serializeCreateArgsCallback writes none.
     */
    static void deserializeCreateArgsCallback(CreateArgs item, String key, String value) {
    }

    /**
     * Yields a bare CreateCompleteArgs from the creator. Field pairs, if any, are ignored by the
     * empty callback.
     */
    public static CreateCompleteArgs deserializeCreateCompleteArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<CreateCompleteArgs>() { public CreateCompleteArgs invoke() { try { return fm.icelink.Serializer.createCompleteCreateCompleteArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<CreateCompleteArgs>() { public void invoke(CreateCompleteArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeCreateCompleteArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * No fields are read, mirroring serializeCreateCompleteArgsCallback, which writes none.
     */
    static void deserializeCreateCompleteArgsCallback(CreateCompleteArgs item, String key, String value) {
    }

    /**
     * Reads CreateFailureArgs. Its only recognised field is the exception message.
     */
    public static CreateFailureArgs deserializeCreateFailureArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<CreateFailureArgs>() { public CreateFailureArgs invoke() { try { return fm.icelink.Serializer.createCreateFailureArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<CreateFailureArgs>() { public void invoke(CreateFailureArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeCreateFailureArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * The message is turned into a new Exception, so only the text survives the round trip.
     */
    static void deserializeCreateFailureArgsCallback(CreateFailureArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15225))) {
                item.setException(new Exception(fm.Serializer.deserializeString(value)));
            }

        }

    }

    /**
     * Reads CreateSuccessArgs through the shared creator-and-callback pattern.
     */
    public static CreateSuccessArgs deserializeCreateSuccessArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<CreateSuccessArgs>() { public CreateSuccessArgs invoke() { try { return fm.icelink.Serializer.createCreateSuccessArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<CreateSuccessArgs>() { public void invoke(CreateSuccessArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeCreateSuccessArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * One key holds nested OfferAnswer JSON. When it is missing, the offer/answer keeps its
     * constructed value.
     */
    static void deserializeCreateSuccessArgsCallback(CreateSuccessArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15226))) {
                item.setOfferAnswer(fm.icelink.OfferAnswer.fromJson(value));
            }

        }

    }

    /**
     * Maps five encryption-mode names to constants by exact match. The order of the checks has no
     * effect, since each name is compared for equality. An unknown name throws with a fixed
     * message, and a null parse throws NullPointerException.
     */
    public static EncryptionMode deserializeEncryptionMode(String value) throws Exception {
        String parsed = fm.Serializer.deserializeString(value);
        if (parsed.equals(NativeBridge.getString(15227))) {
            return EncryptionMode.Default;
        } else if (parsed.equals(NativeBridge.getString(15228))) {
            return EncryptionMode.Aes128Weak;
        } else if (parsed.equals(NativeBridge.getString(15229))) {
            return EncryptionMode.Null;
        } else if (parsed.equals(NativeBridge.getString(15230))) {
            return EncryptionMode.NullStrong;
        } else if (parsed.equals(NativeBridge.getString(15231))) {
            return EncryptionMode.NullWeak;
        } else {
            throw new Exception(NativeBridge.getString(15232));
        }

    }

    /**
     * Bracketed, comma-separated list of encryption modes. deserializeStreamCallback reaches this
     * method, and there any exception it throws is swallowed by the stream callback wrapper,
     * leaving the stream's modes unchanged.
     */
    public static EncryptionMode[] deserializeEncryptionModeArray(String value) throws Exception {
        EncryptionMode[] result = null;
        if (!StringExtensions.isNullOrEmpty(value) && !Global.equals(value, NativeBridge.getString(15233))) {
            // Input that fails this shape check falls through and returns null, which
            // deserializeStreamCallback would then pass to setEncryptionModes.
            if (StringExtensions.getLength(value) >= 2 && value.charAt(0) == '[' && value.charAt(StringExtensions.getLength(value) - 1) == ']') {
                String[] tokens = StringExtensions.split(StringExtensions.substring(value, 1, StringExtensions.getLength(value) - 2), new char[] {
                    ','
                });
                EncryptionMode[] array = new EncryptionMode[ArrayExtensions.getLength(tokens)];
                for (int index = 0; index < ArrayExtensions.getLength(tokens); index++) {
                    array[index] = deserializeEncryptionMode(tokens[index]);
                }

                result = array;
            }

        }

        return result;
    }

    /**
     * Three names map to EncryptionRole constants. The if-chain order differs from
     * serializeEncryptionRole, but each branch is an exact comparison, so this does not matter.
     */
    public static EncryptionRole deserializeEncryptionRole(String value) throws Exception {
        String parsed = fm.Serializer.deserializeString(value);
        if (parsed.equals(NativeBridge.getString(15234))) {
            return EncryptionRole.Active;
        } else if (parsed.equals(NativeBridge.getString(15235))) {
            return EncryptionRole.Default;
        } else if (parsed.equals(NativeBridge.getString(15236))) {
            return EncryptionRole.Passive;
        } else {
            throw new Exception(NativeBridge.getString(15237));
        }

    }

    /**
     * Parses a bracketed list of roles element by element through deserializeEncryptionRole. It
     * returns null rather than an empty array for null, empty, sentinel or unbracketed input.
     */
    public static EncryptionRole[] deserializeEncryptionRoleArray(String value) throws Exception {
        EncryptionRole[] result = null;
        if (!StringExtensions.isNullOrEmpty(value) && !Global.equals(value, NativeBridge.getString(15238))) {
            // The same guard as the other enum-array readers: at least two characters, opening '['
            // and closing ']'.
            if (StringExtensions.getLength(value) >= 2 && value.charAt(0) == '[' && value.charAt(StringExtensions.getLength(value) - 1) == ']') {
                String[] tokens = StringExtensions.split(StringExtensions.substring(value, 1, StringExtensions.getLength(value) - 2), new char[] {
                    ','
                });
                EncryptionRole[] array = new EncryptionRole[ArrayExtensions.getLength(tokens)];
                for (int index = 0; index < ArrayExtensions.getLength(tokens); index++) {
                    array[index] = deserializeEncryptionRole(tokens[index]);
                }

                result = array;
            }

        }

        return result;
    }

    /**
     * Reads LinkCandidateArgs, whose single field is a nested Candidate.
     */
    public static LinkCandidateArgs deserializeLinkCandidateArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<LinkCandidateArgs>() { public LinkCandidateArgs invoke() { try { return fm.icelink.Serializer.createLinkCandidateArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<LinkCandidateArgs>() { public void invoke(LinkCandidateArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeLinkCandidateArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * The candidate value is nested JSON parsed by Candidate.fromJson, the counterpart of
     * Candidate.toJson used in serializeLinkCandidateArgsCallback.
     */
    static void deserializeLinkCandidateArgsCallback(LinkCandidateArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15239))) {
                item.setCandidate(fm.icelink.Candidate.fromJson(value));
            }

        }

    }

    /**
     * Reads LinkDownArgs. The five flags and the exception message each come from their own key.
     */
    public static LinkDownArgs deserializeLinkDownArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<LinkDownArgs>() { public LinkDownArgs invoke() { try { return fm.icelink.Serializer.createLinkDownArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<LinkDownArgs>() { public void invoke(LinkDownArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeLinkDownArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Each flag is set only when deserializeBoolean reports a value. A valueless flag leaves the
     * property as createLinkDownArgs made it, instead of forcing false. The exception is rebuilt
     * from its message text only.
     */
    static void deserializeLinkDownArgsCallback(LinkDownArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15240))) {
                item.setException(new Exception(fm.Serializer.deserializeString(value)));
            } else if (Global.equals(key, NativeBridge.getString(15241))) {
                NullableBoolean flag = fm.Serializer.deserializeBoolean(value);
                if (flag.getHasValue()) {
                    item.setTimedOut(flag.getValue());
                }

            } else if (Global.equals(key, NativeBridge.getString(15242))) {
                NullableBoolean flag = fm.Serializer.deserializeBoolean(value);
                if (flag.getHasValue()) {
                    item.setIsSwitchingRoles(flag.getValue());
                }

            } else if (Global.equals(key, NativeBridge.getString(15243))) {
                NullableBoolean flag = fm.Serializer.deserializeBoolean(value);
                if (flag.getHasValue()) {
                    item.setDeadStreamDetected(flag.getValue());
                }

            } else if (Global.equals(key, NativeBridge.getString(15244))) {
                NullableBoolean flag = fm.Serializer.deserializeBoolean(value);
                if (flag.getHasValue()) {
                    item.setRelayFailureDetected(flag.getValue());
                }

            } else if (Global.equals(key, NativeBridge.getString(15245))) {
                NullableBoolean flag = fm.Serializer.deserializeBoolean(value);
                if (flag.getHasValue()) {
                    item.setNewOfferReceived(flag.getValue());
                }

            }

        }

    }

    /**
     * Reads LinkInitArgs through fm.Serializer with the usual wrappers.
     */
    public static LinkInitArgs deserializeLinkInitArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<LinkInitArgs>() { public LinkInitArgs invoke() { try { return fm.icelink.Serializer.createLinkInitArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<LinkInitArgs>() { public void invoke(LinkInitArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeLinkInitArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Unlike most callbacks here, it declares no checked exception, since its calls need none. The
     * initiator flag is set only when the parsed boolean has a value.
     */
    static void deserializeLinkInitArgsCallback(LinkInitArgs item, String key, String value) {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15246))) {
                NullableBoolean flag = fm.Serializer.deserializeBoolean(value);
                if (flag.getHasValue()) {
                    item.setInitiator(flag.getValue());
                }

            }

        }

    }

    /**
     * Reads LinkOfferAnswerArgs. Its one field is a nested OfferAnswer.
     */
    public static LinkOfferAnswerArgs deserializeLinkOfferAnswerArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<LinkOfferAnswerArgs>() { public LinkOfferAnswerArgs invoke() { try { return fm.icelink.Serializer.createLinkOfferAnswerArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<LinkOfferAnswerArgs>() { public void invoke(LinkOfferAnswerArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeLinkOfferAnswerArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Parses the nested offer/answer with OfferAnswer.fromJson. The key lookup must match the one
     * in serializeLinkOfferAnswerArgsCallback.
     */
    static void deserializeLinkOfferAnswerArgsCallback(LinkOfferAnswerArgs item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15247))) {
                item.setOfferAnswer(fm.icelink.OfferAnswer.fromJson(value));
            }

        }

    }

    /**
     * Returns a bare LinkUpArgs from its creator. The empty field callback ignores all pairs.
     */
    public static LinkUpArgs deserializeLinkUpArgs(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<LinkUpArgs>() { public LinkUpArgs invoke() { try { return fm.icelink.Serializer.createLinkUpArgs(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<LinkUpArgs>() { public void invoke(LinkUpArgs item, String key, String value) {  try {    fm.icelink.Serializer.deserializeLinkUpArgsCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * LinkUpArgs has no fields in this format, and serializeLinkUpArgsCallback writes none.
     */
    static void deserializeLinkUpArgsCallback(LinkUpArgs item, String key, String value) {
    }

    /**
     * Reads an OfferAnswer from its key/value form. This is separate from the OfferAnswer.fromJson
     * path that the args readers use for nested values.
     */
    public static OfferAnswer deserializeOfferAnswer(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<OfferAnswer>() { public OfferAnswer invoke() { try { return fm.icelink.Serializer.createOfferAnswer(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<OfferAnswer>() { public void invoke(OfferAnswer item, String key, String value) {  try {    fm.icelink.Serializer.deserializeOfferAnswerCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Restores the SDP message and tie-breaker as strings, and the offer flag as a boolean. A null
     * key or any other key is ignored.
     */
    static void deserializeOfferAnswerCallback(OfferAnswer item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15248))) {
                item.setSdpMessage(fm.Serializer.deserializeString(value));
            } else if (Global.equals(key, NativeBridge.getString(15249))) {
                item.setTieBreaker(fm.Serializer.deserializeString(value));
            } else if (Global.equals(key, NativeBridge.getString(15250))) {
                // deserializeBoolean runs twice on the same text. The && reads getValue only when
                // hasValue is true, so a valueless flag sets isOffer to false rather than leaving
                // it unchanged.
                item.setIsOffer(fm.Serializer.deserializeBoolean(value).hasValue() && fm.Serializer.deserializeBoolean(value).getValue());
            }

        }

    }

    /**
     * Two protocol names are accepted, by exact match. Any other name throws with a fixed message,
     * which deserializeStreamCallback's wrapper swallows, leaving the stream's protocol unchanged.
     */
    public static StreamProtocol deserializeProtocol(String value) throws Exception {
        String parsed = fm.Serializer.deserializeString(value);
        if (parsed.equals(NativeBridge.getString(15251))) {
            return StreamProtocol.Rtp;
        } else if (parsed.equals(NativeBridge.getString(15252))) {
            return StreamProtocol.Sctp;
        } else {
            throw new Exception(NativeBridge.getString(15253));
        }

    }

    /**
     * Maps two names to RtpMode. An unmatched name throws, and a null parse throws
     * NullPointerException at equals.
     */
    public static RtpMode deserializeRtpMode(String value) throws Exception {
        String parsed = fm.Serializer.deserializeString(value);
        if (parsed.equals(NativeBridge.getString(15254))) {
            return RtpMode.Basic;
        } else if (parsed.equals(NativeBridge.getString(15255))) {
            return RtpMode.Extended;
        } else {
            throw new Exception(NativeBridge.getString(15256));
        }

    }

    /**
     * Reads one Stream with createStream and deserializeStreamCallback. The result starts as an
     * Application stream before any fields are applied.
     */
    public static Stream deserializeStream(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<Stream>() { public Stream invoke() { try { return fm.icelink.Serializer.createStream(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<Stream>() { public void invoke(Stream item, String key, String value) {  try {    fm.icelink.Serializer.deserializeStreamCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Uses deserializeObjectArrayFast, the same variant that serializeStreamArray pairs with
     * serializeObjectArrayFast. A null list becomes a null array.
     */
    public static Stream[] deserializeStreamArray(String serialized) throws Exception {
        ArrayList<Stream> collection = fm.Serializer.deserializeObjectArrayFast(serialized, new EmptyFunction<Stream>() { public Stream invoke() { try { return fm.icelink.Serializer.createStream(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<Stream>() { public void invoke(Stream item, String key, String value) {  try {    fm.icelink.Serializer.deserializeStreamCallback(item, key, value); } catch (Exception ex) {}} });
        return collection == null ? null : collection.toArray(new Stream[0]);
    }

    /**
     * There is no null-key guard here. A null key makes key.equals throw NullPointerException, and
     * the wrapper in deserializeStream or deserializeStreamArray absorbs it along with any
     * enum-parse failure. The affected property then keeps its previous value.
     */
    static void deserializeStreamCallback(Stream item, String key, String value) throws Exception {
        if (key.equals(NativeBridge.getString(15257))) {
            // The type is parsed through deserializeStreamType. On failure it stays at the
            // Application value set by createStream.
            item.setType(deserializeStreamType(value));
        } else if (key.equals(NativeBridge.getString(15258))) {
            item.setProtocol(deserializeProtocol(value));
        } else if (key.equals(NativeBridge.getString(15259))) {
            item.setRtpMode(deserializeRtpMode(value));
        } else if (key.equals(NativeBridge.getString(15260))) {
            // The parsed boolean is unwrapped with getValue directly, without the getHasValue
            // guard used in deserializeLinkDownArgsCallback.
            item.setOfferDtls(fm.Serializer.deserializeBoolean(value).getValue());
        } else if (key.equals(NativeBridge.getString(15261))) {
            item.setMultiplexRtpRtcp(fm.Serializer.deserializeBoolean(value).getValue());
        } else if (key.equals(NativeBridge.getString(15262))) {
            // The encryption modes come from the bracketed list format. Unbracketed or sentinel
            // input produces null, which is passed to the setter.
            item.setEncryptionModes(deserializeEncryptionModeArray(value));
        } else if (key.equals(NativeBridge.getString(15263))) {
            // Formats arrive as a nested object array. Its text is handed to
            // deserializeStreamFormatArray, which builds each element with createStreamFormat and
            // deserializeStreamFormatCallback.
            item.setFormats(deserializeStreamFormatArray(value));
        } else if (key.equals(NativeBridge.getString(15264))) {
            // The NullableInteger is unwrapped directly. serializeStreamCallback always writes
            // this key from a NullableInteger built around the current value.
            item.setMaxQueuedPackets(fm.Serializer.deserializeInteger(value).getValue());
        } else if (key.equals(NativeBridge.getString(15265))) {
            item.setEncryptionRole(deserializeEncryptionRole(value));
        } else if (key.equals(NativeBridge.getString(15266))) {
            // The send NACK buffer length is read like max queued packets: an integer unwrapped
            // with getValue, with no presence check.
            item.setSendNackBufferLength(fm.Serializer.deserializeInteger(value).getValue());
        }

    }

    /**
     * Reads one StreamFormat through fm.Serializer, using the same creator and callback as the
     * array reader.
     */
    public static StreamFormat deserializeStreamFormat(String serialized) throws Exception {
        return fm.Serializer.deserializeObject(serialized, new EmptyFunction<StreamFormat>() { public StreamFormat invoke() { try { return fm.icelink.Serializer.createStreamFormat(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<StreamFormat>() { public void invoke(StreamFormat item, String key, String value) {  try {    fm.icelink.Serializer.deserializeStreamFormatCallback(item, key, value); } catch (Exception ex) {}} });
    }

    /**
     * Uses the fast array variant, matching serializeStreamFormatArray. A null list from
     * fm.Serializer returns null, not an empty array.
     */
    public static StreamFormat[] deserializeStreamFormatArray(String serialized) throws Exception {
        ArrayList<StreamFormat> collection = fm.Serializer.deserializeObjectArrayFast(serialized, new EmptyFunction<StreamFormat>() { public StreamFormat invoke() { try { return fm.icelink.Serializer.createStreamFormat(); } catch (Exception ex) { return null; } } }, new DeserializeCallback<StreamFormat>() { public void invoke(StreamFormat item, String key, String value) {  try {    fm.icelink.Serializer.deserializeStreamFormatCallback(item, key, value); } catch (Exception ex) {}} });
        return collection == null ? null : collection.toArray(new StreamFormat[0]);
    }

    /**
     * Restores four fields: payload type and clock rate as unwrapped integers, and encoding name
     * and parameters as strings. A null key or an unknown key has no effect.
     */
    static void deserializeStreamFormatCallback(StreamFormat item, String key, String value) throws Exception {
        if ((key != null)) {
            if (Global.equals(key, NativeBridge.getString(15267))) {
                // getValue is applied without a presence check. The writer always emits payload
                // type and clock rate, so a round-tripped format carries both.
                item.setPayloadType(fm.Serializer.deserializeInteger(value).getValue());
            } else if (Global.equals(key, NativeBridge.getString(15268))) {
                item.setEncodingName(fm.Serializer.deserializeString(value));
            } else if (Global.equals(key, NativeBridge.getString(15269))) {
                item.setClockRate(fm.Serializer.deserializeInteger(value).getValue());
            } else if (Global.equals(key, NativeBridge.getString(15270))) {
                item.setEncodingParameters(fm.Serializer.deserializeString(value));
            }

        }

    }

    /**
     * Five names map to StreamType constants by exact, case-sensitive match. An unknown name
     * throws with a fixed message, and a null parse throws NullPointerException.
     */
    public static StreamType deserializeStreamType(String value) throws Exception {
        String parsed = fm.Serializer.deserializeString(value);
        if (parsed.equals(NativeBridge.getString(15271))) {
            return StreamType.Application;
        } else if (parsed.equals(NativeBridge.getString(15272))) {
            return StreamType.Audio;
        } else if (parsed.equals(NativeBridge.getString(15273))) {
            return StreamType.Message;
        } else if (parsed.equals(NativeBridge.getString(15274))) {
            return StreamType.Text;
        } else if (parsed.equals(NativeBridge.getString(15275))) {
            return StreamType.Video;
        } else {
            throw new Exception(NativeBridge.getString(15276));
        }

    }

    /**
     * Bracket-and-comma list of stream types, parsed with deserializeStreamType. Any failing token
     * throws out of the method, and null or unbracketed input returns null.
     */
    public static StreamType[] deserializeStreamTypeArray(String value) throws Exception {
        StreamType[] result = null;
        if (!StringExtensions.isNullOrEmpty(value) && !Global.equals(value, NativeBridge.getString(15277))) {
            // This shape test must pass before the inner text is extracted and split on ','.
            if (StringExtensions.getLength(value) >= 2 && value.charAt(0) == '[' && value.charAt(StringExtensions.getLength(value) - 1) == ']') {
                String[] tokens = StringExtensions.split(StringExtensions.substring(value, 1, StringExtensions.getLength(value) - 2), new char[] {
                    ','
                });
                StreamType[] array = new StreamType[ArrayExtensions.getLength(tokens)];
                for (int index = 0; index < ArrayExtensions.getLength(tokens); index++) {
                    array[index] = deserializeStreamType(tokens[index]);
                }

                result = array;
            }

        }

        return result;
    }

    /**
     * fm.Serializer.serializeObject supplies the map and invokes the callback. An exception in the
     * callback is discarded inside invoke, so serializeObject does not see it.
     */
    public static String serializeAcceptArgs(AcceptArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<AcceptArgs>() { public void invoke(AcceptArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeAcceptArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Writes the offer/answer as nested JSON only when present. A null means the key is absent,
     * and deserializeAcceptArgs then keeps the fresh OfferAnswer from acceptAcceptArgs.
     */
    static void serializeAcceptArgsCallback(AcceptArgs item, HashMap<String, String> dictionary) {
        if (item.getOfferAnswer() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15278), fm.icelink.OfferAnswer.toJson(item.getOfferAnswer()));
        }

    }

    /**
     * Serializes AcceptCompleteArgs through the same callback-wrapping pattern.
     */
    public static String serializeAcceptCompleteArgs(AcceptCompleteArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<AcceptCompleteArgs>() { public void invoke(AcceptCompleteArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeAcceptCompleteArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Omits the key when the offer/answer is null. The reader then leaves that property as its
     * creator made it.
     */
    static void serializeAcceptCompleteArgsCallback(AcceptCompleteArgs item, HashMap<String, String> dictionary) {
        if (item.getOfferAnswer() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15279), fm.icelink.OfferAnswer.toJson(item.getOfferAnswer()));
        }

    }

    /**
     * Serializes AcceptFailureArgs. The offer/answer and the exception are each optional.
     */
    public static String serializeAcceptFailureArgs(AcceptFailureArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<AcceptFailureArgs>() { public void invoke(AcceptFailureArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeAcceptFailureArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The exception is written as its message only, and the reader rebuilds a plain Exception from
     * that text, so its type and stack trace are lost. A null getMessage is still passed to
     * serializeString.
     */
    static void serializeAcceptFailureArgsCallback(AcceptFailureArgs item, HashMap<String, String> dictionary) {
        if (item.getOfferAnswer() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15280), fm.icelink.OfferAnswer.toJson(item.getOfferAnswer()));
        }

        if (item.getException() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15281), fm.Serializer.serializeString(item.getException().getMessage()));
        }

    }

    /**
     * Serializes AcceptSuccessArgs with the standard wrapper.
     */
    public static String serializeAcceptSuccessArgs(AcceptSuccessArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<AcceptSuccessArgs>() { public void invoke(AcceptSuccessArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeAcceptSuccessArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The offer/answer is written with OfferAnswer.toJson only when it is non-null.
     */
    static void serializeAcceptSuccessArgsCallback(AcceptSuccessArgs item, HashMap<String, String> dictionary) {
        if (item.getOfferAnswer() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15282), fm.icelink.OfferAnswer.toJson(item.getOfferAnswer()));
        }

    }

    /**
     * Serializes one Candidate using serializeCandidateCallback.
     */
    public static String serializeCandidate(Candidate item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<Candidate>() { public void invoke(Candidate item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeCandidateCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Uses serializeObjectArray, not the fast variant, which matches deserializeCandidateArray's
     * use of deserializeObjectArray.
     */
    public static String serializeCandidateArray(Candidate[] array) {
        return fm.Serializer.serializeObjectArray(array, new SerializeCallback<Candidate>() { public void invoke(Candidate item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeCandidateCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The attribute is written only when non-null, normalised to start with the prefix text. The
     * media index is written unconditionally, so the reader finds that key whenever the callback
     * gets that far.
     */
    static void serializeCandidateCallback(Candidate item, HashMap<String, String> dictionary) {
        String attribute = item.getSdpCandidateAttribute();
        if (attribute != null) {
            // Same normalisation as on the read side: if the check lookup is not already the
            // leading text, the prepend lookup is concatenated in front before serializeString.
            if (!attribute.startsWith(NativeBridge.getString(15283))) {
                attribute = StringExtensions.concat(NativeBridge.getString(15284), attribute);
            }

            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15285), fm.Serializer.serializeString(attribute));
        }

        // The media index goes to serializeInteger unwrapped, as the getter returns it.
        // deserializeCandidateCallback passes the parsed result back the same way.
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15286), fm.Serializer.serializeInteger(item.getSdpMediaIndex()));
    }

    /**
     * Two modes have names. Any other value, including null, leaves name null, and that null goes
     * to serializeString as is.
     */
    public static String serializeCandidateMode(CandidateMode value) {
        String name = null;
        if (value == CandidateMode.Early) {
            name = NativeBridge.getString(15287);
        } else if (value == CandidateMode.Late) {
            name = NativeBridge.getString(15288);
        }

        return fm.Serializer.serializeString(name);
    }

    /**
     * Serializes each element with serializeCandidateMode, then joins the parts with one lookup
     * string and wraps the result between two more. deserializeCandidateModeArray expects '[' at
     * the start, ']' at the end and ',' between tokens, so these lookups must produce those
     * characters for a round trip.
     */
    public static String serializeCandidateModeArray(CandidateMode[] array) {
        String[] m = new String[ArrayExtensions.getLength(array)];
        for (int index = 0; index < ArrayExtensions.getLength(array); index++) {
            m[index] = serializeCandidateMode(array[index]);
        }

        return StringExtensions.concat(NativeBridge.getString(15289), StringExtensions.join(NativeBridge.getString(15290), m), NativeBridge.getString(15291));
    }

    /**
     * Three types have names. An unlisted value leaves name null before serializeString.
     */
    public static String serializeCandidateType(CandidateType value) {
        String name = null;
        if (value == CandidateType.Private) {
            name = NativeBridge.getString(15292);
        } else if (value == CandidateType.Public) {
            name = NativeBridge.getString(15293);
        } else if (value == CandidateType.Relay) {
            name = NativeBridge.getString(15294);
        }

        return fm.Serializer.serializeString(name);
    }

    /**
     * The output array has one slot per input element, filled in order. The join separator and the
     * wrapping lookups must match the '[', ',' and ']' that deserializeCandidateTypeArray parses.
     */
    public static String serializeCandidateTypeArray(CandidateType[] array) {
        String[] m = new String[ArrayExtensions.getLength(array)];
        for (int index = 0; index < ArrayExtensions.getLength(array); index++) {
            m[index] = serializeCandidateType(array[index]);
        }

        return StringExtensions.concat(NativeBridge.getString(15295), StringExtensions.join(NativeBridge.getString(15296), m), NativeBridge.getString(15297));
    }

    /**
     * Serializes CloseArgs with the usual discarding wrapper around the callback.
     */
    public static String serializeCloseArgs(CloseArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<CloseArgs>() { public void invoke(CloseArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeCloseArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The reason is written only when non-null, so the reader leaves it at its constructed value
     * otherwise.
     */
    static void serializeCloseArgsCallback(CloseArgs item, HashMap<String, String> dictionary) {
        if (item.getReason() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15298), fm.Serializer.serializeString(item.getReason()));
        }

    }

    /**
     * Serializes CloseCompleteArgs.
     */
    public static String serializeCloseCompleteArgs(CloseCompleteArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<CloseCompleteArgs>() { public void invoke(CloseCompleteArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeCloseCompleteArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Both fields are optional. For the exception only the message is kept, which
     * deserializeCloseCompleteArgsCallback wraps in a new Exception.
     */
    static void serializeCloseCompleteArgsCallback(CloseCompleteArgs item, HashMap<String, String> dictionary) {
        if (item.getReason() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15299), fm.Serializer.serializeString(item.getReason()));
        }

        if (item.getException() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15300), fm.Serializer.serializeString(item.getException().getMessage()));
        }

    }

    /**
     * Produces the serialized form of a CreateArgs whose callback adds no entries.
     */
    public static String serializeCreateArgs(CreateArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<CreateArgs>() { public void invoke(CreateArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeCreateArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Nothing is written. deserializeCreateArgsCallback, correspondingly, reads nothing.
     */
    static void serializeCreateArgsCallback(CreateArgs item, HashMap<String, String> dictionary) {
    }

    /**
     * Serializes CreateCompleteArgs with an empty field map.
     */
    public static String serializeCreateCompleteArgs(CreateCompleteArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<CreateCompleteArgs>() { public void invoke(CreateCompleteArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeCreateCompleteArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * No entries, matching the empty reader callback.
     */
    static void serializeCreateCompleteArgsCallback(CreateCompleteArgs item, HashMap<String, String> dictionary) {
    }

    /**
     * Serializes CreateFailureArgs. Its only field is the exception message.
     */
    public static String serializeCreateFailureArgs(CreateFailureArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<CreateFailureArgs>() { public void invoke(CreateFailureArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeCreateFailureArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The key is written only when an exception is set. Its message, which may itself be null,
     * goes through serializeString.
     */
    static void serializeCreateFailureArgsCallback(CreateFailureArgs item, HashMap<String, String> dictionary) {
        if (item.getException() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15301), fm.Serializer.serializeString(item.getException().getMessage()));
        }

    }

    /**
     * Serializes CreateSuccessArgs.
     */
    public static String serializeCreateSuccessArgs(CreateSuccessArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<CreateSuccessArgs>() { public void invoke(CreateSuccessArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeCreateSuccessArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The nested offer/answer is written with OfferAnswer.toJson only when present.
     */
    static void serializeCreateSuccessArgsCallback(CreateSuccessArgs item, HashMap<String, String> dictionary) {
        if (item.getOfferAnswer() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15302), fm.icelink.OfferAnswer.toJson(item.getOfferAnswer()));
        }

    }

    /**
     * Checks constants in a different order than deserializeEncryptionMode. Each branch tests
     * identity against a distinct constant, so the order does not change the result. An unlisted
     * or null value yields serializeString(null).
     */
    public static String serializeEncryptionMode(EncryptionMode value) {
        String name = null;
        if (value == EncryptionMode.Null) {
            name = NativeBridge.getString(15303);
        } else if (value == EncryptionMode.Default) {
            name = NativeBridge.getString(15304);
        } else if (value == EncryptionMode.Aes128Weak) {
            name = NativeBridge.getString(15305);
        } else if (value == EncryptionMode.NullStrong) {
            name = NativeBridge.getString(15306);
        } else if (value == EncryptionMode.NullWeak) {
            name = NativeBridge.getString(15307);
        }

        return fm.Serializer.serializeString(name);
    }

    /**
     * Element-wise serialization joined and wrapped by lookup strings. The output must parse with
     * deserializeEncryptionModeArray's bracket check and comma split for the stream's modes to
     * survive a round trip.
     */
    public static String serializeEncryptionModeArray(EncryptionMode[] array) {
        String[] m = new String[ArrayExtensions.getLength(array)];
        for (int index = 0; index < ArrayExtensions.getLength(array); index++) {
            m[index] = serializeEncryptionMode(array[index]);
        }

        return StringExtensions.concat(NativeBridge.getString(15308), StringExtensions.join(NativeBridge.getString(15309), m), NativeBridge.getString(15310));
    }

    /**
     * Three roles have names. Any other value leaves name null.
     */
    public static String serializeEncryptionRole(EncryptionRole value) {
        String name = null;
        if (value == EncryptionRole.Active) {
            name = NativeBridge.getString(15311);
        } else if (value == EncryptionRole.Passive) {
            name = NativeBridge.getString(15312);
        } else if (value == EncryptionRole.Default) {
            name = NativeBridge.getString(15313);
        }

        return fm.Serializer.serializeString(name);
    }

    /**
     * Serializes roles one by one and wraps the joined parts. This is the counterpart of
     * deserializeEncryptionRoleArray.
     */
    public static String serializeEncryptionRoleArray(EncryptionRole[] array) {
        String[] m = new String[ArrayExtensions.getLength(array)];
        for (int index = 0; index < ArrayExtensions.getLength(array); index++) {
            m[index] = serializeEncryptionRole(array[index]);
        }

        return StringExtensions.concat(NativeBridge.getString(15314), StringExtensions.join(NativeBridge.getString(15315), m), NativeBridge.getString(15316));
    }

    /**
     * Serializes LinkCandidateArgs, whose only field is a nested Candidate.
     */
    public static String serializeLinkCandidateArgs(LinkCandidateArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<LinkCandidateArgs>() { public void invoke(LinkCandidateArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeLinkCandidateArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The candidate is embedded with Candidate.toJson only when non-null.
     */
    static void serializeLinkCandidateArgsCallback(LinkCandidateArgs item, HashMap<String, String> dictionary) {
        if (item.getCandidate() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15317), fm.icelink.Candidate.toJson(item.getCandidate()));
        }

    }

    /**
     * Serializes LinkDownArgs. The exception is optional, and all five flags are written.
     */
    public static String serializeLinkDownArgs(LinkDownArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<LinkDownArgs>() { public void invoke(LinkDownArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeLinkDownArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Only the exception message is kept, and only when an exception exists.
     */
    static void serializeLinkDownArgsCallback(LinkDownArgs item, HashMap<String, String> dictionary) {
        if (item.getException() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15318), fm.Serializer.serializeString(item.getException().getMessage()));
        }

        // Each flag is wrapped in a NullableBoolean built from the getter, so the written value
        // carries a boolean. When the callback completes, the reader's getHasValue check passes
        // for all five flags.
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15319), fm.Serializer.serializeBoolean(new NullableBoolean(item.getTimedOut())));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15320), fm.Serializer.serializeBoolean(new NullableBoolean(item.getIsSwitchingRoles())));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15321), fm.Serializer.serializeBoolean(new NullableBoolean(item.getDeadStreamDetected())));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15322), fm.Serializer.serializeBoolean(new NullableBoolean(item.getRelayFailureDetected())));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15323), fm.Serializer.serializeBoolean(new NullableBoolean(item.getNewOfferReceived())));
    }

    public static String serializeLinkInitArgs(LinkInitArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<LinkInitArgs>() { public void invoke(LinkInitArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeLinkInitArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The initiator flag is written unconditionally, wrapped in a NullableBoolean, so
     * deserializeLinkInitArgsCallback finds a value for it.
     */
    static void serializeLinkInitArgsCallback(LinkInitArgs item, HashMap<String, String> dictionary) {
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15324), fm.Serializer.serializeBoolean(new NullableBoolean(item.getInitiator())));
    }

    /**
     * Serializes LinkOfferAnswerArgs.
     */
    public static String serializeLinkOfferAnswerArgs(LinkOfferAnswerArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<LinkOfferAnswerArgs>() { public void invoke(LinkOfferAnswerArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeLinkOfferAnswerArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The nested offer/answer is written only when present.
     */
    static void serializeLinkOfferAnswerArgsCallback(LinkOfferAnswerArgs item, HashMap<String, String> dictionary) {
        if (item.getOfferAnswer() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15325), fm.icelink.OfferAnswer.toJson(item.getOfferAnswer()));
        }

    }

    /**
     * Serializes LinkUpArgs with no entries.
     */
    public static String serializeLinkUpArgs(LinkUpArgs item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<LinkUpArgs>() { public void invoke(LinkUpArgs item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeLinkUpArgsCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Empty, like deserializeLinkUpArgsCallback.
     */
    static void serializeLinkUpArgsCallback(LinkUpArgs item, HashMap<String, String> dictionary) {
    }

    /**
     * Serializes an OfferAnswer in key/value form, the counterpart of deserializeOfferAnswer.
     */
    public static String serializeOfferAnswer(OfferAnswer item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<OfferAnswer>() { public void invoke(OfferAnswer item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeOfferAnswerCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * The SDP message and tie-breaker are written only when non-null. The offer flag is written
     * every time the callback reaches it.
     */
    static void serializeOfferAnswerCallback(OfferAnswer item, HashMap<String, String> dictionary) {
        if (item.getSdpMessage() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15326), fm.Serializer.serializeString(item.getSdpMessage()));
        }

        if (item.getTieBreaker() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15327), fm.Serializer.serializeString(item.getTieBreaker()));
        }

        // Wrapping getIsOffer in a NullableBoolean gives the reader a value, so its hasValue &&
        // getValue expression reflects the flag rather than defaulting to false.
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15328), fm.Serializer.serializeBoolean(new NullableBoolean(item.getIsOffer())));
    }

    /**
     * Two protocols have names. Any other value, including null, yields serializeString(null).
     */
    public static String serializeProtocol(StreamProtocol value) {
        String name = null;
        if (value == StreamProtocol.Rtp) {
            name = NativeBridge.getString(15329);
        } else if (value == StreamProtocol.Sctp) {
            name = NativeBridge.getString(15330);
        }

        return fm.Serializer.serializeString(name);
    }

    /**
     * Maps Basic and Extended to names. Other values leave name null.
     */
    public static String serializeRtpMode(RtpMode value) {
        String name = null;
        if (value == RtpMode.Basic) {
            name = NativeBridge.getString(15331);
        } else if (value == RtpMode.Extended) {
            name = NativeBridge.getString(15332);
        }

        return fm.Serializer.serializeString(name);
    }

    /**
     * Serializes one Stream with serializeStreamCallback.
     */
    public static String serializeStream(Stream item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<Stream>() { public void invoke(Stream item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeStreamCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Uses the fast array variant, which deserializeStreamArray mirrors with
     * deserializeObjectArrayFast.
     */
    public static String serializeStreamArray(Stream[] array) {
        return fm.Serializer.serializeObjectArrayFast(array, new SerializeCallback<Stream>() { public void invoke(Stream item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeStreamCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Type, protocol, RTP mode, both booleans, both integers and the role are written each time
     * the callback runs. An enum getter returning null produces serializeString(null) through the
     * enum helpers. Encryption modes and formats are written only when non-null.
     */
    static void serializeStreamCallback(Stream item, HashMap<String, String> dictionary) {
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15333), serializeStreamType(item.getType()));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15334), serializeProtocol(item.getProtocol()));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15335), serializeRtpMode(item.getRtpMode()));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15336), fm.Serializer.serializeBoolean(new NullableBoolean(item.getOfferDtls())));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15337), fm.Serializer.serializeBoolean(new NullableBoolean(item.getMultiplexRtpRtcp())));
        // The modes use the bracketed enum-list form, read back by deserializeEncryptionModeArray.
        if (item.getEncryptionModes() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15338), serializeEncryptionModeArray(item.getEncryptionModes()));
        }

        // Formats are embedded as a nested object array, produced by serializeStreamFormatArray.
        if (item.getFormats() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15339), serializeStreamFormatArray(item.getFormats()));
        }

        // Integers are wrapped in NullableInteger so that the reader's direct getValue has a value
        // to return.
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15340), fm.Serializer.serializeInteger(new NullableInteger(item.getMaxQueuedPackets())));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15341), serializeEncryptionRole(item.getEncryptionRole()));
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15342), fm.Serializer.serializeInteger(new NullableInteger(item.getSendNackBufferLength())));
    }

    public static String serializeStreamFormat(StreamFormat item) {
        return fm.Serializer.serializeObject(item, new SerializeCallback<StreamFormat>() { public void invoke(StreamFormat item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeStreamFormatCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    public static String serializeStreamFormatArray(StreamFormat[] array) {
        return fm.Serializer.serializeObjectArrayFast(array, new SerializeCallback<StreamFormat>() { public void invoke(StreamFormat item, HashMap<String, String> dictionary) {  try {    fm.icelink.Serializer.serializeStreamFormatCallback(item, dictionary); } catch (Exception ex) {}} });
    }

    /**
     * Payload type and clock rate are written every time, wrapped in NullableInteger. Encoding
     * name and parameters are written only when non-null.
     */
    static void serializeStreamFormatCallback(StreamFormat item, HashMap<String, String> dictionary) {
        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15343), fm.Serializer.serializeInteger(new NullableInteger(item.getPayloadType())));
        if (item.getEncodingName() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15344), fm.Serializer.serializeString(item.getEncodingName()));
        }

        HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15345), fm.Serializer.serializeInteger(new NullableInteger(item.getClockRate())));
        if (item.getEncodingParameters() != null) {
            HashMapExtensions.getItem(dictionary).put(NativeBridge.getString(15346), fm.Serializer.serializeString(item.getEncodingParameters()));
        }

    }

    /**
     * Maps five stream types to names. An unlisted value leaves name null before serializeString.
     */
    public static String serializeStreamType(StreamType value) {
        String name = null;
        if (value == StreamType.Audio) {
            name = NativeBridge.getString(15347);
        } else if (value == StreamType.Video) {
            name = NativeBridge.getString(15348);
        } else if (value == StreamType.Text) {
            name = NativeBridge.getString(15349);
        } else if (value == StreamType.Application) {
            name = NativeBridge.getString(15350);
        } else if (value == StreamType.Message) {
            name = NativeBridge.getString(15351);
        }

        return fm.Serializer.serializeString(name);
    }

    /**
     * Serializes each type, joins the parts with one lookup string and wraps them with two more.
     * deserializeStreamTypeArray expects these to yield '[', ',' and ']'.
     */
    public static String serializeStreamTypeArray(StreamType[] array) {
        String[] m = new String[ArrayExtensions.getLength(array)];
        for (int index = 0; index < ArrayExtensions.getLength(array); index++) {
            m[index] = serializeStreamType(array[index]);
        }

        return StringExtensions.concat(NativeBridge.getString(15352), StringExtensions.join(NativeBridge.getString(15353), m), NativeBridge.getString(15354));
    }

}
