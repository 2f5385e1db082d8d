/*
 * Maps the Transaction model onto one row of a Realm table, so each getter and setter reads or
 * writes a column of that row instead of a Java field. TransactionColumnInfo holds the column
 * indexes, and realm$injectObjectContext fills proxyState and columnInfo from
 * BaseRealm.objectContext; every accessor reads both fields, so that injection has to happen
 * first. The static helpers build the expected schema, copy an object into a Realm (updating the
 * row with the same id when asked, or creating one), and make an unmanaged copy limited by depth.
 * Identity (equals, hashCode) comes from the Realm path, table name and row index, not from field
 * values. All schema, column and display names are resolved at runtime through
 * NativeBridge.lookupString.
 */
package unnamed;

import com.talvenia.selravio.data.models.transaction.Transaction;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Subclasses Transaction so callers keep using the model type while the overridden
 * realmGet$/realmSet$ methods go to the database row. Each field follows the same pattern: a
 * column index field in TransactionColumnInfo, a line in its constructor and in copy(), a property
 * in createExpectedSchemaInfo, a getter and setter pair, and a line in copy, update,
 * createDetachedCopy and toString. Adding or removing a field means changing all of these places
 * in the same position, because the schema builder and the column lookup are kept in matching
 * order.
 */
public class TransactionProxy extends Transaction implements TransactionRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one long column index per persisted field, looked up once from the schema by name so
     * the accessors can address columns by number without a name lookup per call. There are 32
     * fields here, and that count must equal the super(32) below and the 32 properties in
     * createExpectedSchemaInfo.
     */
    public static final class TransactionColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; copyOrUpdate also reads it, through realm.getSchema(),
         * to search the table for an existing row with the same id.
         */
        long idColumn;
        long expiresAtColumn;
        long idStringColumn;
        long accountIdColumn;
        long transactionTypeColumn;
        long preauthTypeColumn;
        long jsonResponseColumn;
        long transactionTypeDetailsColumn;
        long preauthTypeDetailsColumn;
        long subjectColumn;
        long amountColumn;
        long currencyColumn;
        long bookingDateColumn;
        long valueDateColumn;
        long bookingCodeColumn;
        long returnTransactionIdColumn;
        long createdAtColumn;
        long updatedAtColumn;
        long isNewColumn;
        long ccSequenceColumn;
        long internalTransferIdColumn;
        long remoteAccountIdColumn;
        long remoteBicColumn;
        long remoteIbanColumn;
        long remoteNameColumn;
        long remoteNickColumn;
        long remoteSubjectColumn;
        long ccCategoryColumn;
        long ccMerchantCategoryColumn;
        long ccMerchantNameColumn;
        long ccTypeColumn;
        long contactNameColumn;

        /**
         * Resolves every column index from the schema of the object type named by lookup 5263. The
         * names come in consecutive pairs (5264/5265, 5266/5267, and so on through 5326/5327), one
         * pair per field, in the same order as the field declarations above.
         */
        TransactionColumnInfo(OsSchemaInfo schemaInfo) {
            // The 32 passed up is the number of columns this info will hold, one for each
            // addColumnDetails call that follows.
            super(32);
            // All 32 lookups below go through this single object schema, so a type name that the
            // schema does not contain fails here, before any column is read.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(5263));
            // Each addColumnDetails call takes two looked-up names for one property and returns
            // the long stored in the matching field. The return value is the only thing the
            // accessors use later.
            this.idColumn = addColumnDetails(NativeBridge.lookupString(5264), NativeBridge.lookupString(5265), objectSchemaInfo);
            this.expiresAtColumn = addColumnDetails(NativeBridge.lookupString(5266), NativeBridge.lookupString(5267), objectSchemaInfo);
            this.idStringColumn = addColumnDetails(NativeBridge.lookupString(5268), NativeBridge.lookupString(5269), objectSchemaInfo);
            this.accountIdColumn = addColumnDetails(NativeBridge.lookupString(5270), NativeBridge.lookupString(5271), objectSchemaInfo);
            this.transactionTypeColumn = addColumnDetails(NativeBridge.lookupString(5272), NativeBridge.lookupString(5273), objectSchemaInfo);
            this.preauthTypeColumn = addColumnDetails(NativeBridge.lookupString(5274), NativeBridge.lookupString(5275), objectSchemaInfo);
            this.jsonResponseColumn = addColumnDetails(NativeBridge.lookupString(5276), NativeBridge.lookupString(5277), objectSchemaInfo);
            this.transactionTypeDetailsColumn = addColumnDetails(NativeBridge.lookupString(5278), NativeBridge.lookupString(5279), objectSchemaInfo);
            this.preauthTypeDetailsColumn = addColumnDetails(NativeBridge.lookupString(5280), NativeBridge.lookupString(5281), objectSchemaInfo);
            this.subjectColumn = addColumnDetails(NativeBridge.lookupString(5282), NativeBridge.lookupString(5283), objectSchemaInfo);
            this.amountColumn = addColumnDetails(NativeBridge.lookupString(5284), NativeBridge.lookupString(5285), objectSchemaInfo);
            this.currencyColumn = addColumnDetails(NativeBridge.lookupString(5286), NativeBridge.lookupString(5287), objectSchemaInfo);
            this.bookingDateColumn = addColumnDetails(NativeBridge.lookupString(5288), NativeBridge.lookupString(5289), objectSchemaInfo);
            this.valueDateColumn = addColumnDetails(NativeBridge.lookupString(5290), NativeBridge.lookupString(5291), objectSchemaInfo);
            this.bookingCodeColumn = addColumnDetails(NativeBridge.lookupString(5292), NativeBridge.lookupString(5293), objectSchemaInfo);
            this.returnTransactionIdColumn = addColumnDetails(NativeBridge.lookupString(5294), NativeBridge.lookupString(5295), objectSchemaInfo);
            this.createdAtColumn = addColumnDetails(NativeBridge.lookupString(5296), NativeBridge.lookupString(5297), objectSchemaInfo);
            this.updatedAtColumn = addColumnDetails(NativeBridge.lookupString(5298), NativeBridge.lookupString(5299), objectSchemaInfo);
            this.isNewColumn = addColumnDetails(NativeBridge.lookupString(5300), NativeBridge.lookupString(5301), objectSchemaInfo);
            this.ccSequenceColumn = addColumnDetails(NativeBridge.lookupString(5302), NativeBridge.lookupString(5303), objectSchemaInfo);
            this.internalTransferIdColumn = addColumnDetails(NativeBridge.lookupString(5304), NativeBridge.lookupString(5305), objectSchemaInfo);
            this.remoteAccountIdColumn = addColumnDetails(NativeBridge.lookupString(5306), NativeBridge.lookupString(5307), objectSchemaInfo);
            this.remoteBicColumn = addColumnDetails(NativeBridge.lookupString(5308), NativeBridge.lookupString(5309), objectSchemaInfo);
            this.remoteIbanColumn = addColumnDetails(NativeBridge.lookupString(5310), NativeBridge.lookupString(5311), objectSchemaInfo);
            this.remoteNameColumn = addColumnDetails(NativeBridge.lookupString(5312), NativeBridge.lookupString(5313), objectSchemaInfo);
            this.remoteNickColumn = addColumnDetails(NativeBridge.lookupString(5314), NativeBridge.lookupString(5315), objectSchemaInfo);
            this.remoteSubjectColumn = addColumnDetails(NativeBridge.lookupString(5316), NativeBridge.lookupString(5317), objectSchemaInfo);
            this.ccCategoryColumn = addColumnDetails(NativeBridge.lookupString(5318), NativeBridge.lookupString(5319), objectSchemaInfo);
            this.ccMerchantCategoryColumn = addColumnDetails(NativeBridge.lookupString(5320), NativeBridge.lookupString(5321), objectSchemaInfo);
            this.ccMerchantNameColumn = addColumnDetails(NativeBridge.lookupString(5322), NativeBridge.lookupString(5323), objectSchemaInfo);
            this.ccTypeColumn = addColumnDetails(NativeBridge.lookupString(5324), NativeBridge.lookupString(5325), objectSchemaInfo);
            // The last pair, 5326/5327, belongs to the 32nd field. A new field needs its own pair
            // appended here and the super(32) count raised to match.
            this.contactNameColumn = addColumnDetails(NativeBridge.lookupString(5326), NativeBridge.lookupString(5327), objectSchemaInfo);
        }

        /**
         * Copies every column index from src to dst, field by field. A field left out here keeps
         * its old index in dst, and accessors would then read or write the wrong column. So every
         * new field in this class needs a matching line here.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast without a check, so passing a ColumnInfo of any other model
            // type throws ClassCastException before anything is copied.
            final TransactionColumnInfo srcInfo = (TransactionColumnInfo) src;
            final TransactionColumnInfo dstInfo = (TransactionColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.expiresAtColumn = srcInfo.expiresAtColumn;
            dstInfo.idStringColumn = srcInfo.idStringColumn;
            dstInfo.accountIdColumn = srcInfo.accountIdColumn;
            dstInfo.transactionTypeColumn = srcInfo.transactionTypeColumn;
            dstInfo.preauthTypeColumn = srcInfo.preauthTypeColumn;
            dstInfo.jsonResponseColumn = srcInfo.jsonResponseColumn;
            dstInfo.transactionTypeDetailsColumn = srcInfo.transactionTypeDetailsColumn;
            dstInfo.preauthTypeDetailsColumn = srcInfo.preauthTypeDetailsColumn;
            dstInfo.subjectColumn = srcInfo.subjectColumn;
            dstInfo.amountColumn = srcInfo.amountColumn;
            dstInfo.currencyColumn = srcInfo.currencyColumn;
            dstInfo.bookingDateColumn = srcInfo.bookingDateColumn;
            dstInfo.valueDateColumn = srcInfo.valueDateColumn;
            dstInfo.bookingCodeColumn = srcInfo.bookingCodeColumn;
            dstInfo.returnTransactionIdColumn = srcInfo.returnTransactionIdColumn;
            dstInfo.createdAtColumn = srcInfo.createdAtColumn;
            dstInfo.updatedAtColumn = srcInfo.updatedAtColumn;
            dstInfo.isNewColumn = srcInfo.isNewColumn;
            dstInfo.ccSequenceColumn = srcInfo.ccSequenceColumn;
            dstInfo.internalTransferIdColumn = srcInfo.internalTransferIdColumn;
            dstInfo.remoteAccountIdColumn = srcInfo.remoteAccountIdColumn;
            dstInfo.remoteBicColumn = srcInfo.remoteBicColumn;
            dstInfo.remoteIbanColumn = srcInfo.remoteIbanColumn;
            dstInfo.remoteNameColumn = srcInfo.remoteNameColumn;
            dstInfo.remoteNickColumn = srcInfo.remoteNickColumn;
            dstInfo.remoteSubjectColumn = srcInfo.remoteSubjectColumn;
            dstInfo.ccCategoryColumn = srcInfo.ccCategoryColumn;
            dstInfo.ccMerchantCategoryColumn = srcInfo.ccMerchantCategoryColumn;
            dstInfo.ccMerchantNameColumn = srcInfo.ccMerchantNameColumn;
            dstInfo.ccTypeColumn = srcInfo.ccTypeColumn;
            dstInfo.contactNameColumn = srcInfo.contactNameColumn;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by getSchemaInfo, so every
     * caller sees the same expected schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();
    /**
     * Set only in realm$injectObjectContext, from the column info of the current object context.
     * Every getter and setter dereferences it, so until injection any accessor call throws
     * NullPointerException.
     */
    private TransactionColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its row, and the construction flags. It stays null until
     * realm$injectObjectContext runs, and hashCode, equals and all accessors dereference it.
     */
    private ProxyState<Transaction> proxyState;

    /**
     * The body relies on proxyState having been assigned before it runs. The field has no
     * initializer, so a value assigned while the superclass constructor runs is not cleared
     * afterwards. Marking construction finished here switches every setter from its construction
     * branch to the normal branch, which checks validity and writes straight to the row.
     */
    public TransactionProxy() {
        // After this call realmSet$id stops being a no-op and throws, and the other setters stop
        // consulting the accept-default-value flag.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and the two construction options from the object context
     * into this proxy. copyOrUpdate sets that context just before calling new TransactionProxy()
     * and clears it right after, so the values seen here belong to that one construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the injection idempotent: once proxyState exists, a second call keeps the first
        // binding instead of rebinding to whatever the context holds now.
        if (proxyState != null) {
            return;
        }
        // Reads the context that copyOrUpdate fills with threadState.set. If no caller has set it,
        // the getters used below return whatever the context holds at that time.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        columnInfo = (TransactionColumnInfo) realmObjectContext.getColumnInfo();
        // proxyState is created before its realm and row are set, so the lines that follow only
        // fill in an object that already exists.
        proxyState = new ProxyState<Transaction>(this);
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        proxyState.setRow$realm(realmObjectContext.getRow());
        // Copies the flag that the setters check while construction is unfinished. copyOrUpdate
        // passes false, so any setter call made during that construction leaves the row untouched.
        proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Returns the primary key string of the bound row. checkIfValid runs first, so reading from a
     * closed Realm, or from a Realm used on the wrong thread, fails there instead of reading stale
     * native data. The schema declares this column as not required, so null can come back and is a
     * legal key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    /**
     * Ignores the value while the object is still being built, because the key was fixed when the
     * row was created (copy passes it to createObjectInternal). After construction it always
     * throws, so the primary key of a managed Transaction can never be changed through this proxy.
     * This is why copy and update copy every field except id.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // checkIfValid runs before the throw, so on a closed Realm the validity error is
            // raised instead of the RealmException with looked-up message 8772.
            throw new io.realm.exceptions.RealmException(NativeBridge.lookupString(8772));
        }
    }

    /**
     * Reads the string in the expiresAtColumn of the bound row. The schema marks this property as
     * not required, so a stored null comes back as null, not as an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$expires_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expiresAtColumn);
    }

    /**
     * Follows the pattern shared by every nullable string setter in this class. While the object
     * is under construction it writes only when default values are accepted. Once built, it checks
     * validity and then writes straight to the row. Both branches send null to setNull, because
     * setString does not accept it.
     */
    @Override
    public void realmSet$expires_at(String value) {
        // This branch runs only before setConstructionFinished. In copyOrUpdate that window is the
        // TransactionProxy constructor, and acceptDefaultValue is false there, so nothing is
        // written.
        if (proxyState.isUnderConstruction()) {
            // When default values are accepted, the write goes through the Table with the row
            // index and a final true flag, which marks the value as a default rather than an
            // ordinary write.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.expiresAtColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.expiresAtColumn, row.getIndex(), value, true);
                }
            }
        } else {
            // Outside construction every write starts with checkIfValid, so writing to an object
            // whose Realm is closed fails before reaching the row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // A null value clears the column instead of storing an empty string. A later
                // realmGet$expires_at then returns null again.
                proxyState.getRow$realm().setNull(columnInfo.expiresAtColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.expiresAtColumn, value);
            }
        }
    }

    /**
     * Reads a long column. The schema declares this property as INTEGER and required, so the row
     * always holds a number and no null check is needed. The value comes back unchanged as a Java
     * long.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id_string() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idStringColumn);
    }

    /**
     * A primitive long cannot be null, so unlike the string setters there is only one write per
     * branch. The column is required in the schema, which fits a setter that never stores null.
     */
    @Override
    public void realmSet$id_string(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                // The trailing true marks this as a default-value write, the same flag the string
                // setters pass in their construction branch.
                row.getTable().setLong(columnInfo.idStringColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idStringColumn, value);
        }
    }

    /**
     * Reads the accountIdColumn string, checking validity first. The schema declares it nullable,
     * so a row that never had a value set returns null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$account_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.accountIdColumn);
    }

    /**
     * Stores the value in accountIdColumn with the same construction and null handling as
     * realmSet$expires_at. An empty string is stored as a string, and only null clears the column.
     */
    @Override
    public void realmSet$account_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.accountIdColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.accountIdColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.accountIdColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.accountIdColumn, value);
            }
        }
    }

    /**
     * Reads the transactionTypeColumn string from the bound row. As with the other getters,
     * nothing is cached on the proxy, so each call reads the current row value, including writes
     * made after this object was created.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$transaction_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionTypeColumn);
    }

    /**
     * Writes transactionTypeColumn. Outside construction the write lands in the row immediately,
     * so it must happen inside whatever write transaction the Realm requires. This method does not
     * open one.
     */
    @Override
    public void realmSet$transaction_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.transactionTypeColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.transactionTypeColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.transactionTypeColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.transactionTypeColumn, value);
            }
        }
    }

    /**
     * Returns the preauthTypeColumn string. The index comes from columnInfo, so if copy() in
     * TransactionColumnInfo left this field stale, this getter would read another column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$preauth_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.preauthTypeColumn);
    }

    @Override
    public void realmSet$preauth_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.preauthTypeColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.preauthTypeColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.preauthTypeColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.preauthTypeColumn, value);
            }
        }
    }

    /**
     * Returns the raw stored string from jsonResponseColumn. No parsing happens here, so the value
     * is whatever text the setter last stored, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$jsonResponse() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jsonResponseColumn);
    }

    /**
     * Stores the text unchanged in jsonResponseColumn, with null clearing the column. The length
     * is not checked here, so large strings go straight to the row.
     */
    @Override
    public void realmSet$jsonResponse(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.jsonResponseColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.jsonResponseColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.jsonResponseColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.jsonResponseColumn, value);
            }
        }
    }

    /**
     * Reads transactionTypeDetailsColumn, a nullable string, after the same validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$transaction_type_details() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionTypeDetailsColumn);
    }

    /**
     * Writes transactionTypeDetailsColumn. In the construction branch a null value uses setNull
     * with the default flag, so even clearing counts as a default-value write.
     */
    @Override
    public void realmSet$transaction_type_details(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.transactionTypeDetailsColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.transactionTypeDetailsColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.transactionTypeDetailsColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.transactionTypeDetailsColumn, value);
            }
        }
    }

    /**
     * Reads preauthTypeDetailsColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$preauth_type_details() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.preauthTypeDetailsColumn);
    }

    /**
     * Writes preauthTypeDetailsColumn with the null handling shared by the string setters.
     */
    @Override
    public void realmSet$preauth_type_details(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.preauthTypeDetailsColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.preauthTypeDetailsColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.preauthTypeDetailsColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.preauthTypeDetailsColumn, value);
            }
        }
    }

    /**
     * Reads subjectColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subject() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectColumn);
    }

    /**
     * Writes subjectColumn. Both copy and update call this with the source's getter result, so a
     * null on the source clears the managed column.
     */
    @Override
    public void realmSet$subject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subjectColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subjectColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectColumn, value);
            }
        }
    }

    /**
     * Reads amountColumn as a long. The schema position for this field is INTEGER and required, so
     * the getter never needs a null branch. The stored number goes back unchanged, with no scaling
     * or conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.amountColumn);
    }

    /**
     * Stores the long as given in amountColumn, with no range or sign checks. Negative values and
     * zero are written like any other number.
     */
    @Override
    public void realmSet$amount(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.amountColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.amountColumn, value);
        }
    }

    /**
     * Reads currencyColumn, a nullable string. The stored text is returned as is, without checks
     * on its format.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyColumn);
    }

    /**
     * Writes currencyColumn. Any string is accepted, and null clears the column.
     */
    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.currencyColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.currencyColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.currencyColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.currencyColumn, value);
            }
        }
    }

    /**
     * Reads bookingDateColumn. The schema stores it as STRING, so any date format is whatever the
     * writer supplied, and no parsing happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$booking_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookingDateColumn);
    }

    /**
     * Writes bookingDateColumn as plain text, with null clearing it.
     */
    @Override
    public void realmSet$booking_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.bookingDateColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.bookingDateColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bookingDateColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bookingDateColumn, value);
            }
        }
    }

    /**
     * Reads valueDateColumn, which is stored as a nullable string like booking_date.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$value_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueDateColumn);
    }

    /**
     * Writes valueDateColumn with the shared null handling.
     */
    @Override
    public void realmSet$value_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.valueDateColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.valueDateColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.valueDateColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.valueDateColumn, value);
            }
        }
    }

    /**
     * Reads bookingCodeColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$booking_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookingCodeColumn);
    }

    /**
     * Writes bookingCodeColumn. Under construction, nothing is written unless default values are
     * accepted.
     */
    @Override
    public void realmSet$booking_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.bookingCodeColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.bookingCodeColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bookingCodeColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bookingCodeColumn, value);
            }
        }
    }

    /**
     * Reads returnTransactionIdColumn. This is a plain string column, not a link, so no related
     * object is resolved, and the value can name a row that does not exist.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$return_transaction_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.returnTransactionIdColumn);
    }

    /**
     * Writes returnTransactionIdColumn. Because this is only a string, copy and update copy it
     * without following it to another object or looking it up in the cache.
     */
    @Override
    public void realmSet$return_transaction_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.returnTransactionIdColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.returnTransactionIdColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.returnTransactionIdColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.returnTransactionIdColumn, value);
            }
        }
    }

    /**
     * Reads createdAtColumn as a string. Nothing here sets it automatically, so it holds only what
     * a setter stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColumn);
    }

    /**
     * Writes createdAtColumn. update copies it from the source, so an update replaces the stored
     * value with the source's, even when that value is null.
     */
    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.createdAtColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdAtColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.createdAtColumn, value);
            }
        }
    }

    /**
     * Reads updatedAtColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtColumn);
    }

    /**
     * Writes updatedAtColumn with the shared null handling.
     */
    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.updatedAtColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.updatedAtColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updatedAtColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.updatedAtColumn, value);
            }
        }
    }

    /**
     * Reads isNewColumn as a boolean. Its schema position is BOOLEAN and required, so the row
     * always holds true or false.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$is_new() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNewColumn);
    }

    /**
     * Writes the boolean into isNewColumn. Like the long setters it has no null branch, because
     * the parameter is a primitive and the column is required.
     */
    @Override
    public void realmSet$is_new(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isNewColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isNewColumn, value);
        }
    }

    /**
     * Reads ccSequenceColumn, stored as a nullable string even though its value may look numeric.
     * The id_string field, by contrast, is the one stored as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cc_sequence() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ccSequenceColumn);
    }

    /**
     * Writes ccSequenceColumn as text, with null clearing the column.
     */
    @Override
    public void realmSet$cc_sequence(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.ccSequenceColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.ccSequenceColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ccSequenceColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ccSequenceColumn, value);
            }
        }
    }

    /**
     * Reads internalTransferIdColumn, a nullable string with no link to another table.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$internal_transfer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.internalTransferIdColumn);
    }

    /**
     * Writes internalTransferIdColumn with the shared null handling.
     */
    @Override
    public void realmSet$internal_transfer_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.internalTransferIdColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.internalTransferIdColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.internalTransferIdColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.internalTransferIdColumn, value);
            }
        }
    }

    /**
     * Reads remoteAccountIdColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remote_account_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteAccountIdColumn);
    }

    /**
     * Writes remoteAccountIdColumn. Under construction the write goes through the Table with the
     * row index; afterwards it goes through the row itself.
     */
    @Override
    public void realmSet$remote_account_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remoteAccountIdColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remoteAccountIdColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remoteAccountIdColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.remoteAccountIdColumn, value);
            }
        }
    }

    /**
     * Reads remoteBicColumn, a nullable string. Its format is not checked.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remote_bic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteBicColumn);
    }

    /**
     * Writes remoteBicColumn with the shared null handling.
     */
    @Override
    public void realmSet$remote_bic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remoteBicColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remoteBicColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remoteBicColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.remoteBicColumn, value);
            }
        }
    }

    /**
     * Reads remoteIbanColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remote_iban() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteIbanColumn);
    }

    /**
     * Writes remoteIbanColumn. Any string is accepted, and null clears the column.
     */
    @Override
    public void realmSet$remote_iban(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remoteIbanColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remoteIbanColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remoteIbanColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.remoteIbanColumn, value);
            }
        }
    }

    /**
     * Reads remoteNameColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remote_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteNameColumn);
    }

    /**
     * Writes remoteNameColumn with the shared null handling.
     */
    @Override
    public void realmSet$remote_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remoteNameColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remoteNameColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remoteNameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.remoteNameColumn, value);
            }
        }
    }

    /**
     * Reads remoteNickColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remote_nick() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteNickColumn);
    }

    /**
     * Writes remoteNickColumn with the shared null handling.
     */
    @Override
    public void realmSet$remote_nick(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remoteNickColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remoteNickColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remoteNickColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.remoteNickColumn, value);
            }
        }
    }

    /**
     * Reads remoteSubjectColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remote_subject() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteSubjectColumn);
    }

    /**
     * Writes remoteSubjectColumn with the shared null handling.
     */
    @Override
    public void realmSet$remote_subject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remoteSubjectColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remoteSubjectColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remoteSubjectColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.remoteSubjectColumn, value);
            }
        }
    }

    /**
     * Reads ccCategoryColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cc_category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ccCategoryColumn);
    }

    /**
     * Writes ccCategoryColumn with the shared null handling.
     */
    @Override
    public void realmSet$cc_category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.ccCategoryColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.ccCategoryColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ccCategoryColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ccCategoryColumn, value);
            }
        }
    }

    /**
     * Reads ccMerchantCategoryColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cc_merchant_category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ccMerchantCategoryColumn);
    }

    /**
     * Writes ccMerchantCategoryColumn with the shared null handling.
     */
    @Override
    public void realmSet$cc_merchant_category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.ccMerchantCategoryColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.ccMerchantCategoryColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ccMerchantCategoryColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ccMerchantCategoryColumn, value);
            }
        }
    }

    /**
     * Reads ccMerchantNameColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cc_merchant_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ccMerchantNameColumn);
    }

    /**
     * Writes ccMerchantNameColumn with the shared null handling.
     */
    @Override
    public void realmSet$cc_merchant_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.ccMerchantNameColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.ccMerchantNameColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ccMerchantNameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ccMerchantNameColumn, value);
            }
        }
    }

    /**
     * Reads ccTypeColumn, a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cc_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ccTypeColumn);
    }

    /**
     * Writes ccTypeColumn with the shared null handling.
     */
    @Override
    public void realmSet$cc_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.ccTypeColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.ccTypeColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ccTypeColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ccTypeColumn, value);
            }
        }
    }

    /**
     * Reads contactNameColumn, the last of the 32 columns, as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contact_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contactNameColumn);
    }

    /**
     * Writes contactNameColumn. This is the last field that copy, update and createDetachedCopy
     * set, so a new field added after it must also be added to those three lists.
     */
    @Override
    public void realmSet$contact_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.contactNameColumn, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.contactNameColumn, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contactNameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contactNameColumn, value);
            }
        }
    }

    /**
     * Describes the table the code expects: one call per persisted property, in the same order as
     * the column fields. The three flags after the type are, in turn, primary key, indexed, and
     * required. By position, only the 3rd, 11th and 19th properties are INTEGER or BOOLEAN, which
     * matches the long getters for id_string and amount and the boolean getter for is_new.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // 32 persisted and 0 computed properties. The 32 must equal the number of
        // addPersistedProperty calls below, or the built schema will not match what
        // TransactionColumnInfo resolves.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(8739), 32, 0);
        // The first property is the only one marked primary key, and it is also indexed. It is not
        // required, so a null id is allowed, which is why copyOrUpdate searches with findFirstNull
        // when the id is null.
        builder.addPersistedProperty(NativeBridge.lookupString(8740), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8741), RealmFieldType.STRING, false, false, false);
        // The INTEGER property is marked required because the Java side is a primitive long with
        // no null value. The same holds for the 11th (INTEGER) and 19th (BOOLEAN) properties.
        builder.addPersistedProperty(NativeBridge.lookupString(8742), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(8743), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8744), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8745), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8746), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8747), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8748), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8749), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8750), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(8751), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8752), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8753), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8754), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8755), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8756), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8757), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8758), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(8759), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8760), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8761), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8762), RealmFieldType.STRING, false, false, false);
        // The 24th property is one of the two non-key columns that are indexed. The other is the
        // 26th, two lines down. Indexing speeds up equality queries on a column and costs extra
        // work on each write to it.
        builder.addPersistedProperty(NativeBridge.lookupString(8763), RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8764), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8765), RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8766), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8767), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8768), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8769), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8770), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(8771), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema object built at class initialisation. Callers share this one
     * instance, so nothing should modify it.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh TransactionColumnInfo on each call. Each call repeats all 32 name lookups
     * against the given schema.
     */
    public static TransactionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransactionColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed Transaction for object. An object already managed by this same Realm comes
     * back unchanged. An object managed by a Realm on another thread is rejected. Otherwise, when
     * update is true and a row with the same id exists, that row is overwritten through update. In
     * every other case copy creates a new row. Example: update true and id "A" with no matching
     * row, so rowIndex stays NO_MATCH, canUpdate becomes false, and copy inserts a row keyed "A".
     */
    public static Transaction copyOrUpdate(Realm realm, Transaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies bound to a Realm pass this test. A plain unmanaged Transaction, or a proxy
        // whose realm is still null, goes on to the copy path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared first, so an object from a Realm on another thread fails
            // here even when both Realms use the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path on the same thread means the object already lives in this Realm, so it
            // is returned without copying. Managed objects from another file on this thread fall
            // through and are copied field by field.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The shared object context is fetched now but used only when an existing row is found. It
        // is what realm$injectObjectContext reads during new TransactionProxy().
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so the same source met
        // twice within one copy returns the same managed object instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        }

        Transaction realmObject = null;
        boolean canUpdate = update;
        // With update false the primary key is never searched, so copy runs even if a row with
        // this id already exists.
        if (canUpdate) {
            Table table = realm.getTable(Transaction.class);
            // The key column index is taken from the Realm's own schema info, not from a proxy
            // field, because the source may be a plain unmanaged object with no columnInfo.
            long pkColumnIndex = ((TransactionColumnInfo) realm.getSchema().getColumnInfo(Transaction.class)).idColumn;
            String value = ((TransactionRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null key is a legal value in this schema, so a null id is matched against a null
            // cell instead of being skipped.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No existing row means there is nothing to update, so the flag is dropped and the
            // final line routes to copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled just before the constructor so that
                    // realm$injectObjectContext binds the new proxy to the found row. The
                    // acceptDefaultValue of false keeps construction-time setter calls from
                    // writing, and the empty list means no fields are excluded.
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Transaction.class), false, Collections.<String> emptyList());
                    realmObject = new TransactionProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared in finally, even if construction or caching throws.
                    // This stops a later construction on this thread from picking up this row.
                    threadState.clear();
                }
            }
        }
        // Either overwrites the found row with the source's fields, or inserts a new row. update
        // is handed the proxy built above, and copy builds its own.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id and then copies the other 31 fields one by one
     * through the setters. The id is not set afterwards, because after construction realmSet$id
     * throws. A cached source returns its earlier managed copy, so repeated calls in one pass do
     * not insert duplicates.
     */
    public static Transaction copy(Realm realm, Transaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        }

        // createObjectInternal receives the primary key, so the row has its key from the start.
        // The false and empty-list arguments match those copyOrUpdate uses when binding to an
        // existing row.
        Transaction realmObject = realm.createObjectInternal(Transaction.class, ((TransactionRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String> emptyList());
        // The new object is cached before its fields are filled. A repeat lookup for the same
        // source during this pass then finds it, not a second insert.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        TransactionRealmProxyInterface realmObjectSource = (TransactionRealmProxyInterface) newObject;
        TransactionRealmProxyInterface realmObjectCopy = (TransactionRealmProxyInterface) realmObject;

        // Each line reads a source getter and writes the matching setter. For a managed source
        // this reads its row; for an unmanaged one it calls the model's own accessors. The order
        // follows the column order, starting after id.
        realmObjectCopy.realmSet$expires_at(realmObjectSource.realmGet$expires_at());
        realmObjectCopy.realmSet$id_string(realmObjectSource.realmGet$id_string());
        realmObjectCopy.realmSet$account_id(realmObjectSource.realmGet$account_id());
        realmObjectCopy.realmSet$transaction_type(realmObjectSource.realmGet$transaction_type());
        realmObjectCopy.realmSet$preauth_type(realmObjectSource.realmGet$preauth_type());
        realmObjectCopy.realmSet$jsonResponse(realmObjectSource.realmGet$jsonResponse());
        realmObjectCopy.realmSet$transaction_type_details(realmObjectSource.realmGet$transaction_type_details());
        realmObjectCopy.realmSet$preauth_type_details(realmObjectSource.realmGet$preauth_type_details());
        realmObjectCopy.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$currency(realmObjectSource.realmGet$currency());
        realmObjectCopy.realmSet$booking_date(realmObjectSource.realmGet$booking_date());
        realmObjectCopy.realmSet$value_date(realmObjectSource.realmGet$value_date());
        realmObjectCopy.realmSet$booking_code(realmObjectSource.realmGet$booking_code());
        realmObjectCopy.realmSet$return_transaction_id(realmObjectSource.realmGet$return_transaction_id());
        realmObjectCopy.realmSet$created_at(realmObjectSource.realmGet$created_at());
        realmObjectCopy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        realmObjectCopy.realmSet$is_new(realmObjectSource.realmGet$is_new());
        realmObjectCopy.realmSet$cc_sequence(realmObjectSource.realmGet$cc_sequence());
        realmObjectCopy.realmSet$internal_transfer_id(realmObjectSource.realmGet$internal_transfer_id());
        realmObjectCopy.realmSet$remote_account_id(realmObjectSource.realmGet$remote_account_id());
        realmObjectCopy.realmSet$remote_bic(realmObjectSource.realmGet$remote_bic());
        realmObjectCopy.realmSet$remote_iban(realmObjectSource.realmGet$remote_iban());
        realmObjectCopy.realmSet$remote_name(realmObjectSource.realmGet$remote_name());
        realmObjectCopy.realmSet$remote_nick(realmObjectSource.realmGet$remote_nick());
        realmObjectCopy.realmSet$remote_subject(realmObjectSource.realmGet$remote_subject());
        realmObjectCopy.realmSet$cc_category(realmObjectSource.realmGet$cc_category());
        realmObjectCopy.realmSet$cc_merchant_category(realmObjectSource.realmGet$cc_merchant_category());
        realmObjectCopy.realmSet$cc_merchant_name(realmObjectSource.realmGet$cc_merchant_name());
        realmObjectCopy.realmSet$cc_type(realmObjectSource.realmGet$cc_type());
        realmObjectCopy.realmSet$contact_name(realmObjectSource.realmGet$contact_name());
        return realmObject;
    }

    /**
     * Overwrites every field except id on an existing managed object with the source's values,
     * including nulls, so fields left empty on the source are cleared in the row. id is skipped
     * because the target was found by that same key, and realmSet$id throws once construction is
     * finished.
     */
    static Transaction update(Realm realm, Transaction realmObject, Transaction newObject, Map<RealmModel, RealmObjectProxy> cache) {
        TransactionRealmProxyInterface realmObjectTarget = (TransactionRealmProxyInterface) realmObject;
        TransactionRealmProxyInterface realmObjectSource = (TransactionRealmProxyInterface) newObject;
        // The copy order is the same as in copy, and the two lists must stay in step when fields
        // change.
        realmObjectTarget.realmSet$expires_at(realmObjectSource.realmGet$expires_at());
        realmObjectTarget.realmSet$id_string(realmObjectSource.realmGet$id_string());
        realmObjectTarget.realmSet$account_id(realmObjectSource.realmGet$account_id());
        realmObjectTarget.realmSet$transaction_type(realmObjectSource.realmGet$transaction_type());
        realmObjectTarget.realmSet$preauth_type(realmObjectSource.realmGet$preauth_type());
        realmObjectTarget.realmSet$jsonResponse(realmObjectSource.realmGet$jsonResponse());
        realmObjectTarget.realmSet$transaction_type_details(realmObjectSource.realmGet$transaction_type_details());
        realmObjectTarget.realmSet$preauth_type_details(realmObjectSource.realmGet$preauth_type_details());
        realmObjectTarget.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectTarget.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectTarget.realmSet$currency(realmObjectSource.realmGet$currency());
        realmObjectTarget.realmSet$booking_date(realmObjectSource.realmGet$booking_date());
        realmObjectTarget.realmSet$value_date(realmObjectSource.realmGet$value_date());
        realmObjectTarget.realmSet$booking_code(realmObjectSource.realmGet$booking_code());
        realmObjectTarget.realmSet$return_transaction_id(realmObjectSource.realmGet$return_transaction_id());
        realmObjectTarget.realmSet$created_at(realmObjectSource.realmGet$created_at());
        realmObjectTarget.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        realmObjectTarget.realmSet$is_new(realmObjectSource.realmGet$is_new());
        realmObjectTarget.realmSet$cc_sequence(realmObjectSource.realmGet$cc_sequence());
        realmObjectTarget.realmSet$internal_transfer_id(realmObjectSource.realmGet$internal_transfer_id());
        realmObjectTarget.realmSet$remote_account_id(realmObjectSource.realmGet$remote_account_id());
        realmObjectTarget.realmSet$remote_bic(realmObjectSource.realmGet$remote_bic());
        realmObjectTarget.realmSet$remote_iban(realmObjectSource.realmGet$remote_iban());
        realmObjectTarget.realmSet$remote_name(realmObjectSource.realmGet$remote_name());
        realmObjectTarget.realmSet$remote_nick(realmObjectSource.realmGet$remote_nick());
        realmObjectTarget.realmSet$remote_subject(realmObjectSource.realmGet$remote_subject());
        realmObjectTarget.realmSet$cc_category(realmObjectSource.realmGet$cc_category());
        realmObjectTarget.realmSet$cc_merchant_category(realmObjectSource.realmGet$cc_merchant_category());
        realmObjectTarget.realmSet$cc_merchant_name(realmObjectSource.realmGet$cc_merchant_name());
        realmObjectTarget.realmSet$cc_type(realmObjectSource.realmGet$cc_type());
        realmObjectTarget.realmSet$contact_name(realmObjectSource.realmGet$contact_name());
        return realmObject;
    }

    /**
     * Builds a plain Transaction that holds all 32 values, including id, and no longer reads from
     * the row. A null object, or a depth past maxDepth, gives null. The cache remembers the
     * shallowest depth at which each source was copied. A source met again at that depth or deeper
     * reuses the earlier copy. A source met at a shallower depth is refilled and its minDepth
     * lowered. Example: first copied at depth 2, then met at depth 1; since 1 >= 2 is false, the
     * fields are copied again and minDepth becomes 1.
     */
    public static Transaction createDetachedCopy(Transaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth equal to maxDepth is still copied; only currentDepth greater than maxDepth stops.
        // Example: maxDepth 0 copies the top object at depth 0 and nothing deeper.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Transaction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Transaction();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached entry at the same or a shallower depth already holds everything this call
            // would copy, so it is returned without reading the row again.
            if (currentDepth >= cachedObject.minDepth) {
                return (Transaction) cachedObject.object;
            }
            // The cached object is reused rather than replaced, so references handed out earlier
            // see the refilled values.
            unmanagedObject = (Transaction) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        TransactionRealmProxyInterface realmObjectSource = (TransactionRealmProxyInterface) realmObject;
        TransactionRealmProxyInterface unmanagedCopy = (TransactionRealmProxyInterface) unmanagedObject;
        // The id can be set here because unmanagedObject is a plain Transaction, not a
        // TransactionProxy, so the throwing realmSet$id override in this class does not apply to
        // it.
        unmanagedCopy.realmSet$id(realmObjectSource.realmGet$id());
        unmanagedCopy.realmSet$expires_at(realmObjectSource.realmGet$expires_at());
        unmanagedCopy.realmSet$id_string(realmObjectSource.realmGet$id_string());
        unmanagedCopy.realmSet$account_id(realmObjectSource.realmGet$account_id());
        unmanagedCopy.realmSet$transaction_type(realmObjectSource.realmGet$transaction_type());
        unmanagedCopy.realmSet$preauth_type(realmObjectSource.realmGet$preauth_type());
        unmanagedCopy.realmSet$jsonResponse(realmObjectSource.realmGet$jsonResponse());
        unmanagedCopy.realmSet$transaction_type_details(realmObjectSource.realmGet$transaction_type_details());
        unmanagedCopy.realmSet$preauth_type_details(realmObjectSource.realmGet$preauth_type_details());
        unmanagedCopy.realmSet$subject(realmObjectSource.realmGet$subject());
        unmanagedCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        unmanagedCopy.realmSet$currency(realmObjectSource.realmGet$currency());
        unmanagedCopy.realmSet$booking_date(realmObjectSource.realmGet$booking_date());
        unmanagedCopy.realmSet$value_date(realmObjectSource.realmGet$value_date());
        unmanagedCopy.realmSet$booking_code(realmObjectSource.realmGet$booking_code());
        unmanagedCopy.realmSet$return_transaction_id(realmObjectSource.realmGet$return_transaction_id());
        unmanagedCopy.realmSet$created_at(realmObjectSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        unmanagedCopy.realmSet$is_new(realmObjectSource.realmGet$is_new());
        unmanagedCopy.realmSet$cc_sequence(realmObjectSource.realmGet$cc_sequence());
        unmanagedCopy.realmSet$internal_transfer_id(realmObjectSource.realmGet$internal_transfer_id());
        unmanagedCopy.realmSet$remote_account_id(realmObjectSource.realmGet$remote_account_id());
        unmanagedCopy.realmSet$remote_bic(realmObjectSource.realmGet$remote_bic());
        unmanagedCopy.realmSet$remote_iban(realmObjectSource.realmGet$remote_iban());
        unmanagedCopy.realmSet$remote_name(realmObjectSource.realmGet$remote_name());
        unmanagedCopy.realmSet$remote_nick(realmObjectSource.realmGet$remote_nick());
        unmanagedCopy.realmSet$remote_subject(realmObjectSource.realmGet$remote_subject());
        unmanagedCopy.realmSet$cc_category(realmObjectSource.realmGet$cc_category());
        unmanagedCopy.realmSet$cc_merchant_category(realmObjectSource.realmGet$cc_merchant_category());
        unmanagedCopy.realmSet$cc_merchant_name(realmObjectSource.realmGet$cc_merchant_name());
        unmanagedCopy.realmSet$cc_type(realmObjectSource.realmGet$cc_type());
        unmanagedCopy.realmSet$contact_name(realmObjectSource.realmGet$contact_name());

        return unmanagedObject;
    }

    /**
     * Returns looked-up text 8773 when the object is no longer valid, without touching any column.
     * Otherwise every field is read through its getter, in column order. Each field adds one
     * looked-up piece before its value and two after it. Null strings are replaced by a per-field
     * looked-up placeholder (8871 onward), and the long and boolean fields are appended directly
     * since they cannot be null.
     */
    @Override
    public String toString() {
        // The validity check comes first because every getter below calls checkIfValid and would
        // throw on a deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return NativeBridge.lookupString(8773);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(8774));
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // two reads of the row happen per string field.
        stringBuilder.append(NativeBridge.lookupString(8775)).append(realmGet$id() != null ? realmGet$id() : NativeBridge.lookupString(8871));
        stringBuilder.append(NativeBridge.lookupString(8776));
        stringBuilder.append(NativeBridge.lookupString(8777));
        stringBuilder.append(NativeBridge.lookupString(8778)).append(realmGet$expires_at() != null ? realmGet$expires_at() : NativeBridge.lookupString(8872));
        stringBuilder.append(NativeBridge.lookupString(8779));
        stringBuilder.append(NativeBridge.lookupString(8780));
        // id_string is a primitive long, so it is appended without a null placeholder. amount and
        // is_new below are handled the same way.
        stringBuilder.append(NativeBridge.lookupString(8781)).append(realmGet$id_string());
        stringBuilder.append(NativeBridge.lookupString(8782));
        stringBuilder.append(NativeBridge.lookupString(8783));
        stringBuilder.append(NativeBridge.lookupString(8784)).append(realmGet$account_id() != null ? realmGet$account_id() : NativeBridge.lookupString(8873));
        stringBuilder.append(NativeBridge.lookupString(8785));
        stringBuilder.append(NativeBridge.lookupString(8786));
        stringBuilder.append(NativeBridge.lookupString(8787)).append(realmGet$transaction_type() != null ? realmGet$transaction_type() : NativeBridge.lookupString(8874));
        stringBuilder.append(NativeBridge.lookupString(8788));
        stringBuilder.append(NativeBridge.lookupString(8789));
        stringBuilder.append(NativeBridge.lookupString(8790)).append(realmGet$preauth_type() != null ? realmGet$preauth_type() : NativeBridge.lookupString(8875));
        stringBuilder.append(NativeBridge.lookupString(8791));
        stringBuilder.append(NativeBridge.lookupString(8792));
        stringBuilder.append(NativeBridge.lookupString(8793)).append(realmGet$jsonResponse() != null ? realmGet$jsonResponse() : NativeBridge.lookupString(8876));
        stringBuilder.append(NativeBridge.lookupString(8794));
        stringBuilder.append(NativeBridge.lookupString(8795));
        stringBuilder.append(NativeBridge.lookupString(8796)).append(realmGet$transaction_type_details() != null ? realmGet$transaction_type_details() : NativeBridge.lookupString(8877));
        stringBuilder.append(NativeBridge.lookupString(8797));
        stringBuilder.append(NativeBridge.lookupString(8798));
        stringBuilder.append(NativeBridge.lookupString(8799)).append(realmGet$preauth_type_details() != null ? realmGet$preauth_type_details() : NativeBridge.lookupString(8878));
        stringBuilder.append(NativeBridge.lookupString(8800));
        stringBuilder.append(NativeBridge.lookupString(8801));
        stringBuilder.append(NativeBridge.lookupString(8802)).append(realmGet$subject() != null ? realmGet$subject() : NativeBridge.lookupString(8879));
        stringBuilder.append(NativeBridge.lookupString(8803));
        stringBuilder.append(NativeBridge.lookupString(8804));
        stringBuilder.append(NativeBridge.lookupString(8805)).append(realmGet$amount());
        stringBuilder.append(NativeBridge.lookupString(8806));
        stringBuilder.append(NativeBridge.lookupString(8807));
        stringBuilder.append(NativeBridge.lookupString(8808)).append(realmGet$currency() != null ? realmGet$currency() : NativeBridge.lookupString(8880));
        stringBuilder.append(NativeBridge.lookupString(8809));
        stringBuilder.append(NativeBridge.lookupString(8810));
        stringBuilder.append(NativeBridge.lookupString(8811)).append(realmGet$booking_date() != null ? realmGet$booking_date() : NativeBridge.lookupString(8881));
        stringBuilder.append(NativeBridge.lookupString(8812));
        stringBuilder.append(NativeBridge.lookupString(8813));
        stringBuilder.append(NativeBridge.lookupString(8814)).append(realmGet$value_date() != null ? realmGet$value_date() : NativeBridge.lookupString(8882));
        stringBuilder.append(NativeBridge.lookupString(8815));
        stringBuilder.append(NativeBridge.lookupString(8816));
        stringBuilder.append(NativeBridge.lookupString(8817)).append(realmGet$booking_code() != null ? realmGet$booking_code() : NativeBridge.lookupString(8883));
        stringBuilder.append(NativeBridge.lookupString(8818));
        stringBuilder.append(NativeBridge.lookupString(8819));
        stringBuilder.append(NativeBridge.lookupString(8820)).append(realmGet$return_transaction_id() != null ? realmGet$return_transaction_id() : NativeBridge.lookupString(8884));
        stringBuilder.append(NativeBridge.lookupString(8821));
        stringBuilder.append(NativeBridge.lookupString(8822));
        stringBuilder.append(NativeBridge.lookupString(8823)).append(realmGet$created_at() != null ? realmGet$created_at() : NativeBridge.lookupString(8885));
        stringBuilder.append(NativeBridge.lookupString(8824));
        stringBuilder.append(NativeBridge.lookupString(8825));
        stringBuilder.append(NativeBridge.lookupString(8826)).append(realmGet$updated_at() != null ? realmGet$updated_at() : NativeBridge.lookupString(8886));
        stringBuilder.append(NativeBridge.lookupString(8827));
        stringBuilder.append(NativeBridge.lookupString(8828));
        stringBuilder.append(NativeBridge.lookupString(8829)).append(realmGet$is_new());
        stringBuilder.append(NativeBridge.lookupString(8830));
        stringBuilder.append(NativeBridge.lookupString(8831));
        stringBuilder.append(NativeBridge.lookupString(8832)).append(realmGet$cc_sequence() != null ? realmGet$cc_sequence() : NativeBridge.lookupString(8887));
        stringBuilder.append(NativeBridge.lookupString(8833));
        stringBuilder.append(NativeBridge.lookupString(8834));
        stringBuilder.append(NativeBridge.lookupString(8835)).append(realmGet$internal_transfer_id() != null ? realmGet$internal_transfer_id() : NativeBridge.lookupString(8888));
        stringBuilder.append(NativeBridge.lookupString(8836));
        stringBuilder.append(NativeBridge.lookupString(8837));
        stringBuilder.append(NativeBridge.lookupString(8838)).append(realmGet$remote_account_id() != null ? realmGet$remote_account_id() : NativeBridge.lookupString(8889));
        stringBuilder.append(NativeBridge.lookupString(8839));
        stringBuilder.append(NativeBridge.lookupString(8840));
        stringBuilder.append(NativeBridge.lookupString(8841)).append(realmGet$remote_bic() != null ? realmGet$remote_bic() : NativeBridge.lookupString(8890));
        stringBuilder.append(NativeBridge.lookupString(8842));
        stringBuilder.append(NativeBridge.lookupString(8843));
        stringBuilder.append(NativeBridge.lookupString(8844)).append(realmGet$remote_iban() != null ? realmGet$remote_iban() : NativeBridge.lookupString(8891));
        stringBuilder.append(NativeBridge.lookupString(8845));
        stringBuilder.append(NativeBridge.lookupString(8846));
        stringBuilder.append(NativeBridge.lookupString(8847)).append(realmGet$remote_name() != null ? realmGet$remote_name() : NativeBridge.lookupString(8892));
        stringBuilder.append(NativeBridge.lookupString(8848));
        stringBuilder.append(NativeBridge.lookupString(8849));
        stringBuilder.append(NativeBridge.lookupString(8850)).append(realmGet$remote_nick() != null ? realmGet$remote_nick() : NativeBridge.lookupString(8893));
        stringBuilder.append(NativeBridge.lookupString(8851));
        stringBuilder.append(NativeBridge.lookupString(8852));
        stringBuilder.append(NativeBridge.lookupString(8853)).append(realmGet$remote_subject() != null ? realmGet$remote_subject() : NativeBridge.lookupString(8894));
        stringBuilder.append(NativeBridge.lookupString(8854));
        stringBuilder.append(NativeBridge.lookupString(8855));
        stringBuilder.append(NativeBridge.lookupString(8856)).append(realmGet$cc_category() != null ? realmGet$cc_category() : NativeBridge.lookupString(8895));
        stringBuilder.append(NativeBridge.lookupString(8857));
        stringBuilder.append(NativeBridge.lookupString(8858));
        stringBuilder.append(NativeBridge.lookupString(8859)).append(realmGet$cc_merchant_category() != null ? realmGet$cc_merchant_category() : NativeBridge.lookupString(8896));
        stringBuilder.append(NativeBridge.lookupString(8860));
        stringBuilder.append(NativeBridge.lookupString(8861));
        stringBuilder.append(NativeBridge.lookupString(8862)).append(realmGet$cc_merchant_name() != null ? realmGet$cc_merchant_name() : NativeBridge.lookupString(8897));
        stringBuilder.append(NativeBridge.lookupString(8863));
        stringBuilder.append(NativeBridge.lookupString(8864));
        stringBuilder.append(NativeBridge.lookupString(8865)).append(realmGet$cc_type() != null ? realmGet$cc_type() : NativeBridge.lookupString(8898));
        stringBuilder.append(NativeBridge.lookupString(8866));
        stringBuilder.append(NativeBridge.lookupString(8867));
        stringBuilder.append(NativeBridge.lookupString(8868)).append(realmGet$contact_name() != null ? realmGet$contact_name() : NativeBridge.lookupString(8899));
        stringBuilder.append(NativeBridge.lookupString(8869));
        stringBuilder.append(NativeBridge.lookupString(8870));
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding that copyOrUpdate inspects on other objects to find their Realm. It
     * returns null for a proxy whose context was never injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values, so the hash stays stable while columns
     * change and matches equals, which compares the same three parts. It starts from 17 and
     * multiplies by 31 at each step, with null strings counted as 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long currentRowIndex = proxyState.getRow$realm().getIndex();

        // The order of the three parts matters: the path, then the table name, then the row index.
        // Changing that order changes every hash value.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves. Example:
        // index 5 gives 5 ^ 0 = 5. Index 4294967297 (high 1, low 1) gives 4294967296, whose int
        // cast is 0.
        result = 31 * result + (int) (currentRowIndex ^ (currentRowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, even as separate Java instances. Field values are never compared, so two rows with
     * identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared exactly, so a plain Transaction or any other subclass is never
        // equal to this proxy, even with the same data.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TransactionProxy aTransaction = (TransactionProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aTransaction.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTransaction.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // The row index is compared last, after the path and table name already match, so equal
        // indices in different tables or files do not count as equal.
        if (proxyState.getRow$realm().getIndex() != aTransaction.proxyState.getRow$realm().getIndex()) {
            return false;
        }

        return true;
    }
}
