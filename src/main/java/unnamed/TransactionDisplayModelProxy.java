/*
 * Maps the TransactionDisplayModel entity onto a Realm table row. A nested ColumnInfo resolves one
 * column index for each of the 36 persisted properties, and the proxy's realmGet$ and realmSet$
 * accessors read and write those columns through a ProxyState that holds the Realm, the row and
 * the construction flags. Static helpers move data in and out: copyOrUpdate finds an existing row
 * by the id primary key and overwrites it through update, or inserts a new row through copy, while
 * createDetachedCopy reads a managed row back into a plain unmanaged entity. Construction depends
 * on call order: the per-thread BaseRealm.ThreadState must be set before a proxy is instantiated,
 * because injectObjectContext pulls columnInfo and the row from it, and it is cleared right after.
 * buildSchemaInfo describes the expected table once at class load, and equals and hashCode
 * identify a proxy by Realm path, table name and row index rather than by field values.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Extends the entity so a proxy can stand wherever the entity is expected while every accessor is
 * redirected to the stored row. TransactionRealmInterface is the accessor contract that copy,
 * update and createDetachedCopy cast both source and target to, so plain entities and proxies are
 * handled by the same calls.
 */
public class TransactionDisplayModelProxy extends com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel
    implements RealmObjectProxy, TransactionRealmInterface {

    /**
     * Holds one long column index per persisted property, each resolved against the schema of the
     * opened Realm. Adding a property means adding a field here, a line in the constructor, a line
     * in copy and a line in buildSchemaInfo, and raising both 36 counts; a field missed in any of
     * these places keeps a wrong or zero index.
     */
    public static final class TransactionDisplayModelColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column; copyOrUpdate reads it from the schema's column info to
         * search the table for an existing row with the same id before deciding between update and
         * copy.
         */
        long idIndex;
        long ibanIndex;
        long bicIndex;
        long transaction_typeIndex;
        long value_dateIndex;
        long booking_dateIndex;
        long created_atIndex;
        long headerDetailsIndex;
        long remote_nickIndex;
        long subjectIndex;
        long p2p_recipientIndex;
        long remote_nameIndex;
        long updatet_atIndex;
        long order_dateIndex;
        long transaction_idIndex;
        long titleIndex;
        long subtitleIndex;
        long detailsIndex;
        long iconIndex;
        long currencyIndex;
        long cc_sequenceIndex;
        long cc_typeIndex;
        long cc_foreign_currencyIndex;
        long cc_foreign_exchange_rateIndex;
        long cc_merchant_categoryIndex;
        long cc_categoryIndex;
        long cc_merchant_nameIndex;
        long account_idIndex;
        /**
         * From here the indexes point at non-string columns: four are read with getLong, then
         * is_preauthIndex with getBoolean and orderAtIndex with getDate, before the last two
         * string columns.
         */
        long cc_foreign_amountIndex;
        long amountIndex;
        long timestampIndex;
        long categoryPFMIndex;
        long is_preauthIndex;
        long orderAtIndex;
        long displayTypeIndex;
        long bonusRewardsAmountIndex;

        /**
         * Receives the schema of the opened Realm and resolves every index from it. super(36)
         * sizes the base class for the 36 columns added below, so the capacity and the number of
         * addColumnDetails calls have to change together.
         */
        TransactionDisplayModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(36);
            // The object schema is looked up once and reused for all 36 column lookups below; its
            // key, like every name in this class, comes from NativeBridge.lookupString.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeBridge.lookupString(8419));
            // Each addColumnDetails call registers one property with the base class under two
            // looked-up names and returns its column index; the returned value is the only thing
            // the accessors later use to reach that column.
            this.idIndex = addColumnDetails(NativeBridge.lookupString(8420), NativeBridge.lookupString(8421), objectSchemaInfo);
            this.ibanIndex = addColumnDetails(NativeBridge.lookupString(8422), NativeBridge.lookupString(8423), objectSchemaInfo);
            this.bicIndex = addColumnDetails(NativeBridge.lookupString(8424), NativeBridge.lookupString(8425), objectSchemaInfo);
            this.transaction_typeIndex = addColumnDetails(NativeBridge.lookupString(8426), NativeBridge.lookupString(8427), objectSchemaInfo);
            this.value_dateIndex = addColumnDetails(NativeBridge.lookupString(8428), NativeBridge.lookupString(8429), objectSchemaInfo);
            this.booking_dateIndex = addColumnDetails(NativeBridge.lookupString(8430), NativeBridge.lookupString(8431), objectSchemaInfo);
            this.created_atIndex = addColumnDetails(NativeBridge.lookupString(8432), NativeBridge.lookupString(8433), objectSchemaInfo);
            this.headerDetailsIndex = addColumnDetails(NativeBridge.lookupString(8434), NativeBridge.lookupString(8435), objectSchemaInfo);
            this.remote_nickIndex = addColumnDetails(NativeBridge.lookupString(8436), NativeBridge.lookupString(8437), objectSchemaInfo);
            this.subjectIndex = addColumnDetails(NativeBridge.lookupString(8438), NativeBridge.lookupString(8439), objectSchemaInfo);
            this.p2p_recipientIndex = addColumnDetails(NativeBridge.lookupString(8440), NativeBridge.lookupString(8441), objectSchemaInfo);
            this.remote_nameIndex = addColumnDetails(NativeBridge.lookupString(8442), NativeBridge.lookupString(8443), objectSchemaInfo);
            this.updatet_atIndex = addColumnDetails(NativeBridge.lookupString(8444), NativeBridge.lookupString(8445), objectSchemaInfo);
            this.order_dateIndex = addColumnDetails(NativeBridge.lookupString(8446), NativeBridge.lookupString(8447), objectSchemaInfo);
            this.transaction_idIndex = addColumnDetails(NativeBridge.lookupString(8448), NativeBridge.lookupString(8449), objectSchemaInfo);
            this.titleIndex = addColumnDetails(NativeBridge.lookupString(8450), NativeBridge.lookupString(8451), objectSchemaInfo);
            this.subtitleIndex = addColumnDetails(NativeBridge.lookupString(8452), NativeBridge.lookupString(8453), objectSchemaInfo);
            this.detailsIndex = addColumnDetails(NativeBridge.lookupString(8454), NativeBridge.lookupString(8455), objectSchemaInfo);
            this.iconIndex = addColumnDetails(NativeBridge.lookupString(8456), NativeBridge.lookupString(8457), objectSchemaInfo);
            this.currencyIndex = addColumnDetails(NativeBridge.lookupString(8458), NativeBridge.lookupString(8459), objectSchemaInfo);
            this.cc_sequenceIndex = addColumnDetails(NativeBridge.lookupString(8460), NativeBridge.lookupString(8461), objectSchemaInfo);
            this.cc_typeIndex = addColumnDetails(NativeBridge.lookupString(8462), NativeBridge.lookupString(8463), objectSchemaInfo);
            this.cc_foreign_currencyIndex = addColumnDetails(NativeBridge.lookupString(8464), NativeBridge.lookupString(8465), objectSchemaInfo);
            this.cc_foreign_exchange_rateIndex = addColumnDetails(NativeBridge.lookupString(8466), NativeBridge.lookupString(8467), objectSchemaInfo);
            this.cc_merchant_categoryIndex = addColumnDetails(NativeBridge.lookupString(8468), NativeBridge.lookupString(8469), objectSchemaInfo);
            this.cc_categoryIndex = addColumnDetails(NativeBridge.lookupString(8470), NativeBridge.lookupString(8471), objectSchemaInfo);
            this.cc_merchant_nameIndex = addColumnDetails(NativeBridge.lookupString(8472), NativeBridge.lookupString(8473), objectSchemaInfo);
            this.account_idIndex = addColumnDetails(NativeBridge.lookupString(8474), NativeBridge.lookupString(8475), objectSchemaInfo);
            this.cc_foreign_amountIndex = addColumnDetails(NativeBridge.lookupString(8476), NativeBridge.lookupString(8477), objectSchemaInfo);
            this.amountIndex = addColumnDetails(NativeBridge.lookupString(8478), NativeBridge.lookupString(8479), objectSchemaInfo);
            this.timestampIndex = addColumnDetails(NativeBridge.lookupString(8480), NativeBridge.lookupString(8481), objectSchemaInfo);
            this.categoryPFMIndex = addColumnDetails(NativeBridge.lookupString(8482), NativeBridge.lookupString(8483), objectSchemaInfo);
            this.is_preauthIndex = addColumnDetails(NativeBridge.lookupString(8484), NativeBridge.lookupString(8485), objectSchemaInfo);
            this.orderAtIndex = addColumnDetails(NativeBridge.lookupString(8486), NativeBridge.lookupString(8487), objectSchemaInfo);
            this.displayTypeIndex = addColumnDetails(NativeBridge.lookupString(8488), NativeBridge.lookupString(8489), objectSchemaInfo);
            this.bonusRewardsAmountIndex = addColumnDetails(NativeBridge.lookupString(8490), NativeBridge.lookupString(8491), objectSchemaInfo);
        }

        /**
         * Overwrites every index of dst with the matching index of src, so an existing column info
         * can be refreshed in place. A field left out of this list would keep its old index after
         * such a refresh and the matching accessor would touch the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts happen before any assignment, so an argument of another ColumnInfo
            // subclass throws ClassCastException before dst is changed, never leaving it half
            // updated.
            final TransactionDisplayModelColumnInfo srcInfo = (TransactionDisplayModelColumnInfo) src;
            final TransactionDisplayModelColumnInfo dstInfo = (TransactionDisplayModelColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.ibanIndex = srcInfo.ibanIndex;
            dstInfo.bicIndex = srcInfo.bicIndex;
            dstInfo.transaction_typeIndex = srcInfo.transaction_typeIndex;
            dstInfo.value_dateIndex = srcInfo.value_dateIndex;
            dstInfo.booking_dateIndex = srcInfo.booking_dateIndex;
            dstInfo.created_atIndex = srcInfo.created_atIndex;
            dstInfo.headerDetailsIndex = srcInfo.headerDetailsIndex;
            dstInfo.remote_nickIndex = srcInfo.remote_nickIndex;
            dstInfo.subjectIndex = srcInfo.subjectIndex;
            dstInfo.p2p_recipientIndex = srcInfo.p2p_recipientIndex;
            dstInfo.remote_nameIndex = srcInfo.remote_nameIndex;
            dstInfo.updatet_atIndex = srcInfo.updatet_atIndex;
            dstInfo.order_dateIndex = srcInfo.order_dateIndex;
            dstInfo.transaction_idIndex = srcInfo.transaction_idIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.subtitleIndex = srcInfo.subtitleIndex;
            dstInfo.detailsIndex = srcInfo.detailsIndex;
            dstInfo.iconIndex = srcInfo.iconIndex;
            dstInfo.currencyIndex = srcInfo.currencyIndex;
            dstInfo.cc_sequenceIndex = srcInfo.cc_sequenceIndex;
            dstInfo.cc_typeIndex = srcInfo.cc_typeIndex;
            dstInfo.cc_foreign_currencyIndex = srcInfo.cc_foreign_currencyIndex;
            dstInfo.cc_foreign_exchange_rateIndex = srcInfo.cc_foreign_exchange_rateIndex;
            dstInfo.cc_merchant_categoryIndex = srcInfo.cc_merchant_categoryIndex;
            dstInfo.cc_categoryIndex = srcInfo.cc_categoryIndex;
            dstInfo.cc_merchant_nameIndex = srcInfo.cc_merchant_nameIndex;
            dstInfo.account_idIndex = srcInfo.account_idIndex;
            dstInfo.cc_foreign_amountIndex = srcInfo.cc_foreign_amountIndex;
            dstInfo.amountIndex = srcInfo.amountIndex;
            dstInfo.timestampIndex = srcInfo.timestampIndex;
            dstInfo.categoryPFMIndex = srcInfo.categoryPFMIndex;
            dstInfo.is_preauthIndex = srcInfo.is_preauthIndex;
            dstInfo.orderAtIndex = srcInfo.orderAtIndex;
            dstInfo.displayTypeIndex = srcInfo.displayTypeIndex;
            dstInfo.bonusRewardsAmountIndex = srcInfo.bonusRewardsAmountIndex;
        }
    }

    /**
     * Built once when the class is initialised and then shared; getSchemaInfo hands out this same
     * instance every time rather than building the schema again.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = buildSchemaInfo();

    /**
     * Resolved column indexes for the Realm this proxy is attached to; assigned only in
     * injectObjectContext and read by every accessor to turn a property into a column index.
     */
    private TransactionDisplayModelProxy.TransactionDisplayModelColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the under-construction flag, acceptDefaultValue and the exclude
     * list; every accessor branches on it, and equals and hashCode identify the proxy through it.
     */
    private ProxyState<com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel> proxyState;

    /**
     * The constructor only touches proxyState, which injectObjectContext() fills in from the per-thread state.
     * Instances are created by copyOrUpdate and copy after that state has been prepared.
     */
    public TransactionDisplayModelProxy() {
        // After this call setters take their managed branch, which validates the Realm and writes
        // straight to the row; realmSet$id from this point throws instead of returning quietly.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns early when proxyState is already set, so a second call keeps the first context
     * instead of rebinding the proxy to whatever the thread state holds now. Otherwise it copies
     * the realm, row, acceptDefaultValue and exclude list from the thread-local state, which the
     * caller must have filled in with threadState.set beforehand, as copyOrUpdate does.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // BaseRealm.objectContext holds one state per thread, so the values read here are whatever
        // the current thread last passed to set; a proxy built on another thread sees that
        // thread's state instead.
        final BaseRealm.ThreadState threadState = (BaseRealm.ThreadState) BaseRealm.objectContext.get();
        // The cast assumes the thread state was set with this model's column info; column info of
        // another model would throw ClassCastException here.
        this.columnInfo = (TransactionDisplayModelProxy.TransactionDisplayModelColumnInfo) threadState.getColumnInfo();
        // Until the constructor calls setConstructionFinished on this new state, setters on this
        // proxy take their under-construction branch.
        this.proxyState = new ProxyState<com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel>(this);
        this.proxyState.setRealm(threadState.getRealm());
        this.proxyState.setRow(threadState.getRow());
        // acceptDefaultValue decides whether setters called while under construction write at all;
        // copyOrUpdate passes false, so nothing assigned during that construction reaches the
        // existing row.
        this.proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
        this.proxyState.setExcludeFields(threadState.getExcludeFields());
    }

    /**
     * copyOrUpdate calls this on incoming objects to tell managed proxies, whose state has a
     * Realm, from plain entities, and to compare thread ids and paths.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * checkIfValid runs before the row is touched, so reading through a closed Realm or from the
     * wrong thread fails in the Realm check rather than on the row. Every getter below keeps this
     * order.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.idIndex);
    }

    /**
     * Unlike the other setters, this one never writes. In the proxyState.isUnderConstruction() branch it returns
     * without storing anything. Otherwise it throws a RealmException, so the id of a managed row
     * cannot be changed through the proxy.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm().checkIfValid();
        throw new RealmException(NativeBridge.lookupString(6268));
    }


    /**
     * Each call reads the row again with no caching, so two consecutive calls can differ if the
     * row changed in between; toString, for example, calls each non-null String getter twice.
     */
    @Override
    public String realmGet$iban() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.ibanIndex);
    }

    /**
     * Every String setter follows this shape. When proxyState.isUnderConstruction() is true, the value is written
     * through the table with the row index, and only if proxyState.getAcceptDefaultValue() is also true. Otherwise the
     * value is written straight to the row. In both branches a null value goes through the
     * dedicated null call rather than the string call.
     */
    @Override
    public void realmSet$iban(String value) {
        // The under-construction branch skips checkIfValid; only the managed branch validates the
        // Realm before writing.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    // The trailing true passes the write to Table as a default value rather than
                    // an ordinary change; the managed branch below has no such flag.
                    row.getTable().setNull(columnInfo.ibanIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.ibanIndex, row.getIndex(), value, true);
                }
            }
        } else {
            // Validation comes before the null check, so a closed Realm fails even when the value
            // is null.
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.ibanIndex);
            } else {
                // The managed write goes through the Row bound in injectObjectContext, and Realm
                // accepts such a write only inside an open write transaction.
                proxyState.getRow().setString(columnInfo.ibanIndex, value);
            }
        }
    }


    @Override
    public String realmGet$bic() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.bicIndex);
    }

    @Override
    public void realmSet$bic(String value) {
        // With acceptDefaultValue false the value is dropped without any error; a proxy built in
        // that mode that has bic set during construction keeps whatever the row already held.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.bicIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.bicIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.bicIndex);
            } else {
                proxyState.getRow().setString(columnInfo.bicIndex, value);
            }
        }
    }


    @Override
    public String realmGet$transaction_type() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.transaction_typeIndex);
    }

    @Override
    public void realmSet$transaction_type(String value) {
        // There are two write paths: under construction the row index is taken from the Row and
        // passed to its Table, while the managed branch calls setString on the Row itself; for a
        // given column index both reach the same cell.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.transaction_typeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.transaction_typeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.transaction_typeIndex);
            } else {
                proxyState.getRow().setString(columnInfo.transaction_typeIndex, value);
            }
        }
    }


    @Override
    public String realmGet$value_date() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.value_dateIndex);
    }

    @Override
    public void realmSet$value_date(String value) {
        // value_date is read and written with getString and setString, so the text is stored
        // exactly as given with no date parsing or validation; null clears the cell.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.value_dateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.value_dateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.value_dateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.value_dateIndex, value);
            }
        }
    }


    @Override
    public String realmGet$booking_date() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.booking_dateIndex);
    }

    @Override
    public void realmSet$booking_date(String value) {
        // Same string handling as value_date; an empty string is stored as an empty string, which
        // is distinct from the null that setNull writes.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.booking_dateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.booking_dateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.booking_dateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.booking_dateIndex, value);
            }
        }
    }


    @Override
    public String realmGet$created_at() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.created_atIndex);
    }

    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.created_atIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.created_atIndex);
            } else {
                proxyState.getRow().setString(columnInfo.created_atIndex, value);
            }
        }
    }


    @Override
    public String realmGet$headerDetails() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.headerDetailsIndex);
    }

    @Override
    public void realmSet$headerDetails(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.headerDetailsIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.headerDetailsIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.headerDetailsIndex);
            } else {
                proxyState.getRow().setString(columnInfo.headerDetailsIndex, value);
            }
        }
    }


    @Override
    public String realmGet$remote_nick() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.remote_nickIndex);
    }

    @Override
    public void realmSet$remote_nick(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remote_nickIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remote_nickIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.remote_nickIndex);
            } else {
                proxyState.getRow().setString(columnInfo.remote_nickIndex, value);
            }
        }
    }


    @Override
    public String realmGet$subject() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.subjectIndex);
    }

    @Override
    public void realmSet$subject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subjectIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subjectIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.subjectIndex);
            } else {
                proxyState.getRow().setString(columnInfo.subjectIndex, value);
            }
        }
    }


    @Override
    public String realmGet$p2p_recipient() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.p2p_recipientIndex);
    }

    @Override
    public void realmSet$p2p_recipient(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.p2p_recipientIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.p2p_recipientIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.p2p_recipientIndex);
            } else {
                proxyState.getRow().setString(columnInfo.p2p_recipientIndex, value);
            }
        }
    }


    @Override
    public String realmGet$remote_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.remote_nameIndex);
    }

    @Override
    public void realmSet$remote_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remote_nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remote_nameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.remote_nameIndex);
            } else {
                proxyState.getRow().setString(columnInfo.remote_nameIndex, value);
            }
        }
    }


    @Override
    public String realmGet$updatet_at() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.updatet_atIndex);
    }

    @Override
    public void realmSet$updatet_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.updatet_atIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.updatet_atIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.updatet_atIndex);
            } else {
                proxyState.getRow().setString(columnInfo.updatet_atIndex, value);
            }
        }
    }


    @Override
    public String realmGet$order_date() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.order_dateIndex);
    }

    @Override
    public void realmSet$order_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.order_dateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.order_dateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.order_dateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.order_dateIndex, value);
            }
        }
    }


    /**
     * transaction_id is an ordinary string column separate from id; copyOrUpdate matches existing
     * rows only on id, never on this value.
     */
    @Override
    public String realmGet$transaction_id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.transaction_idIndex);
    }

    @Override
    public void realmSet$transaction_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.transaction_idIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.transaction_idIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.transaction_idIndex);
            } else {
                proxyState.getRow().setString(columnInfo.transaction_idIndex, value);
            }
        }
    }


    @Override
    public String realmGet$title() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.titleIndex);
            } else {
                proxyState.getRow().setString(columnInfo.titleIndex, value);
            }
        }
    }


    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.subtitleIndex);
    }

    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subtitleIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subtitleIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.subtitleIndex);
            } else {
                proxyState.getRow().setString(columnInfo.subtitleIndex, value);
            }
        }
    }


    @Override
    public String realmGet$details() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.detailsIndex);
    }

    @Override
    public void realmSet$details(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.detailsIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.detailsIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.detailsIndex);
            } else {
                proxyState.getRow().setString(columnInfo.detailsIndex, value);
            }
        }
    }


    @Override
    public String realmGet$icon() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.iconIndex);
    }

    @Override
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.iconIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.iconIndex);
            } else {
                proxyState.getRow().setString(columnInfo.iconIndex, value);
            }
        }
    }


    @Override
    public String realmGet$currency() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.currencyIndex);
    }

    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.currencyIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.currencyIndex);
            } else {
                proxyState.getRow().setString(columnInfo.currencyIndex, value);
            }
        }
    }


    @Override
    public String realmGet$cc_sequence() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cc_sequenceIndex);
    }

    @Override
    public void realmSet$cc_sequence(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cc_sequenceIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cc_sequenceIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cc_sequenceIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cc_sequenceIndex, value);
            }
        }
    }


    @Override
    public String realmGet$cc_type() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cc_typeIndex);
    }

    @Override
    public void realmSet$cc_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cc_typeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cc_typeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cc_typeIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cc_typeIndex, value);
            }
        }
    }


    @Override
    public String realmGet$cc_foreign_currency() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cc_foreign_currencyIndex);
    }

    @Override
    public void realmSet$cc_foreign_currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cc_foreign_currencyIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cc_foreign_currencyIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cc_foreign_currencyIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cc_foreign_currencyIndex, value);
            }
        }
    }


    @Override
    public String realmGet$cc_foreign_exchange_rate() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cc_foreign_exchange_rateIndex);
    }

    @Override
    public void realmSet$cc_foreign_exchange_rate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cc_foreign_exchange_rateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cc_foreign_exchange_rateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cc_foreign_exchange_rateIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cc_foreign_exchange_rateIndex, value);
            }
        }
    }


    @Override
    public String realmGet$cc_merchant_category() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cc_merchant_categoryIndex);
    }

    @Override
    public void realmSet$cc_merchant_category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cc_merchant_categoryIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cc_merchant_categoryIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cc_merchant_categoryIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cc_merchant_categoryIndex, value);
            }
        }
    }


    @Override
    public String realmGet$cc_category() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cc_categoryIndex);
    }

    @Override
    public void realmSet$cc_category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cc_categoryIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cc_categoryIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cc_categoryIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cc_categoryIndex, value);
            }
        }
    }


    @Override
    public String realmGet$cc_merchant_name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cc_merchant_nameIndex);
    }

    @Override
    public void realmSet$cc_merchant_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cc_merchant_nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cc_merchant_nameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cc_merchant_nameIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cc_merchant_nameIndex, value);
            }
        }
    }


    /**
     * account_id is the last of the 28 string properties in sequence; buildSchemaInfo lists the
     * first INTEGER property right after it.
     */
    @Override
    public String realmGet$account_id() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.account_idIndex);
    }

    @Override
    public void realmSet$account_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.account_idIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.account_idIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.account_idIndex);
            } else {
                proxyState.getRow().setString(columnInfo.account_idIndex, value);
            }
        }
    }


    /**
     * Every INTEGER property in buildSchemaInfo is marked required, so this long getter and setter
     * map one to one onto the column and there is no null case to handle.
     */
    @Override
    public long realmGet$cc_foreign_amount() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.cc_foreign_amountIndex);
    }

    @Override
    public void realmSet$cc_foreign_amount(long value) {
        // Unlike the String setters there is no null branch: the parameter is a primitive and the
        // column is required.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.cc_foreign_amountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.cc_foreign_amountIndex, value);
        }
    }


    @Override
    public long realmGet$amount() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.amountIndex);
    }

    /**
     * amount is stored as a whole long; no scaling or rounding is applied on the way in or out.
     */
    @Override
    public void realmSet$amount(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.amountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.amountIndex, value);
        }
    }


    @Override
    public long realmGet$timestamp() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.timestampIndex);
    }

    /**
     * The number passed in is stored and read back unchanged; no unit conversion happens in either
     * accessor.
     */
    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setLong(columnInfo.timestampIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.timestampIndex, value);
        }
    }


    @Override
    public int realmGet$categoryPFM() {
        proxyState.getRealm().checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits: a stored 7 reads as 7,
        // while a stored 4294967297 would read as 1. Values written through realmSet$categoryPFM
        // always fit, since they start as int.
        return (int) proxyState.getRow().getLong(columnInfo.categoryPFMIndex);
    }

    @Override
    public void realmSet$categoryPFM(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                // The int argument widens to long without loss, so every value set here
                // round-trips through the getter's cast unchanged.
                row.getTable().setLong(columnInfo.categoryPFMIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.categoryPFMIndex, value);
        }
    }


    @Override
    public boolean realmGet$is_preauth() {
        proxyState.getRealm().checkIfValid();
        // The only BOOLEAN property in buildSchemaInfo is marked required, so the getter returns a
        // primitive and never has a null case.
        return proxyState.getRow().getBoolean(columnInfo.is_preauthIndex);
    }

    @Override
    public void realmSet$is_preauth(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                row.getTable().setBoolean(columnInfo.is_preauthIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.is_preauthIndex, value);
        }
    }


    @Override
    public Date realmGet$orderAt() {
        proxyState.getRealm().checkIfValid();
        // isNull is checked first because the DATE column is nullable; for a null cell the getter
        // returns null instead of calling getDate.
        return proxyState.getRow().isNull(columnInfo.orderAtIndex) ? null : proxyState.getRow().getDate(columnInfo.orderAtIndex);
    }

    @Override
    public void realmSet$orderAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.orderAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.orderAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.orderAtIndex);
            } else {
                proxyState.getRow().setDate(columnInfo.orderAtIndex, value);
            }
        }
    }


    /**
     * displayType is held as a nullable string; nothing in this class interprets its value.
     */
    @Override
    public String realmGet$displayType() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.displayTypeIndex);
    }

    @Override
    public void realmSet$displayType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.displayTypeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.displayTypeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.displayTypeIndex);
            } else {
                proxyState.getRow().setString(columnInfo.displayTypeIndex, value);
            }
        }
    }


    /**
     * Read and written as text through getString and setString, unlike amount, which is a long; no
     * numeric conversion happens here.
     */
    @Override
    public String realmGet$bonusRewardsAmount() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.bonusRewardsAmountIndex);
    }

    @Override
    public void realmSet$bonusRewardsAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.bonusRewardsAmountIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.bonusRewardsAmountIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.bonusRewardsAmountIndex);
            } else {
                proxyState.getRow().setString(columnInfo.bonusRewardsAmountIndex, value);
            }
        }
    }


    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares 36 persisted properties and 0 computed ones, matching super(36) in the column info.
     * Each call passes a name, a type, then flags for primary key, indexed and required. Only the
     * first property is a primary key and only the first two are indexed. The four INTEGER
     * properties and the BOOLEAN are required, while every STRING and the DATE are nullable. The
     * types follow the same sequence as the accessors above: 28 STRING, 4 INTEGER, BOOLEAN, DATE,
     * then 2 STRING.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeBridge.lookupString(6231), 36, 0);
        // Primary key and indexed but not required, so a null id is allowed; copyOrUpdate accounts
        // for that by searching with findFirstNull when the id is null.
        builder.addPersistedProperty(NativeBridge.lookupString(6232), RealmFieldType.STRING, true, true, false);
        // Indexed without being a primary key: lookups on this column can use the index, but the
        // flag does not reject duplicate values.
        builder.addPersistedProperty(NativeBridge.lookupString(6233), RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6234), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6235), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6236), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6237), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6238), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6239), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6240), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6241), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6242), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6243), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6244), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6245), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6246), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6247), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6248), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6249), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6250), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6251), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6252), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6253), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6254), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6255), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6256), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6257), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6258), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6259), RealmFieldType.STRING, false, false, false);
        // The first required property; from here to the BOOLEAN the accessors use primitive types,
        // in line with the required flag.
        builder.addPersistedProperty(NativeBridge.lookupString(6260), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(6261), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(6262), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(6263), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeBridge.lookupString(6264), RealmFieldType.BOOLEAN, false, false, true);
        // The only DATE property is nullable, which is why realmGet$orderAt checks isNull before
        // reading.
        builder.addPersistedProperty(NativeBridge.lookupString(6265), RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6266), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeBridge.lookupString(6267), RealmFieldType.STRING, false, false, false);

        // build() produces the schema object that expectedObjectSchemaInfo keeps for the life of
        // the class.
        return builder.build();
    }

    /**
     * Creates fresh column info for the given schema; each call resolves all 36 indexes anew
     * through the constructor above.
     */
    public static TransactionDisplayModelProxy.TransactionDisplayModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransactionDisplayModelProxy.TransactionDisplayModelColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object for the given entity. Managed objects from the same Realm come back
     * as they are, and objects managed on another thread are rejected with
     * IllegalArgumentException. Otherwise the cache is consulted so an object already handled in
     * this operation maps to the same result. With update true the id is looked up: a hit wraps
     * that row in a new proxy and overwrites its fields through update, while a miss, or update
     * false, falls through to copy, which inserts a new row.
     */
    public static com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel copyOrUpdate(Realm realm, com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies with a non-null Realm count as managed here; a plain entity skips both
        // checks and goes straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.getProxyState().getRealm();
            // Thread ids are compared before paths, so an object from another thread is rejected
            // even when both Realms use the same path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Both Realms return the same value from getPath(), so the object is already in the target.
            // Returning it unchanged avoids writing a copy of a row onto itself.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The thread state is fetched up front but only filled in on the update branch below.
        final BaseRealm.ThreadState threadState = (BaseRealm.ThreadState) BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source met twice during one operation
        // yields the same managed object and its fields are written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cached hit returns before any lookup or write, so the update flag has no effect for a
        // source already processed.
        if (cachedRealmObject != null) {
            return (com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel) cachedRealmObject;
        } else {
            // Stays null unless an existing row is found; update is only reached when it has been
            // set.
            com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel realmObject = null;
            // canUpdate starts as the caller's flag and drops to false when no row with this id
            // exists, turning the call into an insert.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel.class);
                // The primary-key index comes from the schema's live column info, not from a
                // proxy, because no proxy exists yet at this point.
                long pkColumnIndex = ((TransactionDisplayModelColumnInfo) realm.getSchema().getColumnInfo(com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel.class)).idIndex;
                long rowIndex;
                String value = ((TransactionRealmInterface) object).realmGet$id();
                // A null id is looked up with findFirstNull, since the id column allows null; as
                // the primary key it can hold at most one null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // -1 is the not-found result of both find calls; for example an empty table yields
                // -1, so the object is inserted by copy instead.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The thread state is filled in before the proxy is constructed, because injectObjectContext()
                    // reads its column info and state from the thread state. The finally block
                    // resets it even if construction throws, so stale values never leak into the
                    // next proxy built on this thread.
                    try {
                        // acceptDefaultValue is false and the exclude list is empty, so values
                        // assigned while the proxy is being built are not written to the existing
                        // row; only update below changes it.
                        threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel.class), false, Collections.<String> emptyList());
                        realmObject = new TransactionDisplayModelProxy();
                        // The cache entry is added before update runs, so a repeated reference to
                        // the same source during this operation resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadState.clear();
                    }
                }
            }
            // copy receives the caller's update flag, not canUpdate; for example update true with
            // no matching id still passes true to copy.
            return canUpdate ? update(realm, realmObject, object, cache)
                    : copy(realm, object, update, cache);
        }
    }

    /**
     * Inserts a new row whose primary key is the source's id and copies every other field into it
     * through the proxy's setters. The id is not set again afterwards because realmSet$id on a
     * finished proxy throws, so the key has to be supplied to createObjectInternal instead. A
     * source already in the cache returns the earlier result instead of inserting a second row.
     */
    public static com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel copy(Realm realm, com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cached hit skips createObjectInternal entirely, so one source never produces two rows
        // within the lifetime of one cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel) cachedRealmObject;
        } else {
            // acceptDefaultValue is false with no excluded fields, so values assigned during the
            // new proxy's construction are not written; the setter calls below supply every
            // non-key field.
            com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel realmObject = realm.createObjectInternal(com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel.class,
                ((TransactionRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The new object is cached before its fields are filled, so a reference back to the
            // same source found while copying resolves to this object rather than creating another
            // row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Both sides are viewed through TransactionRealmInterface, so the same accessor names
            // work whether newObject is a plain entity or a proxy from another Realm on this
            // thread.
            TransactionRealmInterface realmObjectSource = (TransactionRealmInterface) newObject;
            TransactionRealmInterface realmObjectCopy = (TransactionRealmInterface) realmObject;

            realmObjectCopy.realmSet$iban(realmObjectSource.realmGet$iban());
            realmObjectCopy.realmSet$bic(realmObjectSource.realmGet$bic());
            realmObjectCopy.realmSet$transaction_type(realmObjectSource.realmGet$transaction_type());
            realmObjectCopy.realmSet$value_date(realmObjectSource.realmGet$value_date());
            realmObjectCopy.realmSet$booking_date(realmObjectSource.realmGet$booking_date());
            realmObjectCopy.realmSet$created_at(realmObjectSource.realmGet$created_at());
            realmObjectCopy.realmSet$headerDetails(realmObjectSource.realmGet$headerDetails());
            realmObjectCopy.realmSet$remote_nick(realmObjectSource.realmGet$remote_nick());
            realmObjectCopy.realmSet$subject(realmObjectSource.realmGet$subject());
            realmObjectCopy.realmSet$p2p_recipient(realmObjectSource.realmGet$p2p_recipient());
            realmObjectCopy.realmSet$remote_name(realmObjectSource.realmGet$remote_name());
            realmObjectCopy.realmSet$updatet_at(realmObjectSource.realmGet$updatet_at());
            realmObjectCopy.realmSet$order_date(realmObjectSource.realmGet$order_date());
            realmObjectCopy.realmSet$transaction_id(realmObjectSource.realmGet$transaction_id());
            realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectCopy.realmSet$subtitle(realmObjectSource.realmGet$subtitle());
            realmObjectCopy.realmSet$details(realmObjectSource.realmGet$details());
            realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
            realmObjectCopy.realmSet$currency(realmObjectSource.realmGet$currency());
            realmObjectCopy.realmSet$cc_sequence(realmObjectSource.realmGet$cc_sequence());
            realmObjectCopy.realmSet$cc_type(realmObjectSource.realmGet$cc_type());
            realmObjectCopy.realmSet$cc_foreign_currency(realmObjectSource.realmGet$cc_foreign_currency());
            realmObjectCopy.realmSet$cc_foreign_exchange_rate(realmObjectSource.realmGet$cc_foreign_exchange_rate());
            realmObjectCopy.realmSet$cc_merchant_category(realmObjectSource.realmGet$cc_merchant_category());
            realmObjectCopy.realmSet$cc_category(realmObjectSource.realmGet$cc_category());
            realmObjectCopy.realmSet$cc_merchant_name(realmObjectSource.realmGet$cc_merchant_name());
            realmObjectCopy.realmSet$account_id(realmObjectSource.realmGet$account_id());
            // From here the primitive fields are copied; their getters return primitives, so there
            // is no null to carry over and the target always receives a concrete number or
            // boolean.
            realmObjectCopy.realmSet$cc_foreign_amount(realmObjectSource.realmGet$cc_foreign_amount());
            realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
            realmObjectCopy.realmSet$timestamp(realmObjectSource.realmGet$timestamp());
            realmObjectCopy.realmSet$categoryPFM(realmObjectSource.realmGet$categoryPFM());
            realmObjectCopy.realmSet$is_preauth(realmObjectSource.realmGet$is_preauth());
            // orderAt is the only Date field; a null source value clears the target cell through
            // the setter's null branch.
            realmObjectCopy.realmSet$orderAt(realmObjectSource.realmGet$orderAt());
            realmObjectCopy.realmSet$displayType(realmObjectSource.realmGet$displayType());
            realmObjectCopy.realmSet$bonusRewardsAmount(realmObjectSource.realmGet$bonusRewardsAmount());
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged entity holding the current values of a managed row. currentDepth and
     * maxDepth bound how deep a caller follows references, and the CacheData entries record the
     * shallowest depth at which each object was filled. Example with maxDepth 1: depths 0 and 1
     * copy the fields, depth 2 returns null. A null realmObject also returns null.
     */
    public static com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel createDetachedCopy(com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // On a first visit the empty unmanaged entity goes into the cache with the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already filled at the same or a shallower depth is returned unchanged.
            // Example: cached minDepth 1 reached again at depth 2 gives 2 >= 1, so the cached copy
            // returns; reached at depth 0 instead, it is refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel) cachedObject.object;
            }
            unmanagedObject = (com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel) cachedObject.object;
            // minDepth is lowered before the refill so the cache records the shallowest depth at
            // which this object has been copied.
            cachedObject.minDepth = currentDepth;
        }
        TransactionRealmInterface unmanagedCopy = (TransactionRealmInterface) unmanagedObject;
        TransactionRealmInterface realmSource = (TransactionRealmInterface) realmObject;

        // Unlike copy and update, the id is copied here too: the target was created with new as a
        // plain entity, so its id setter is not this proxy's setter that throws.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$iban(realmSource.realmGet$iban());
        unmanagedCopy.realmSet$bic(realmSource.realmGet$bic());
        unmanagedCopy.realmSet$transaction_type(realmSource.realmGet$transaction_type());
        unmanagedCopy.realmSet$value_date(realmSource.realmGet$value_date());
        unmanagedCopy.realmSet$booking_date(realmSource.realmGet$booking_date());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$headerDetails(realmSource.realmGet$headerDetails());
        unmanagedCopy.realmSet$remote_nick(realmSource.realmGet$remote_nick());
        unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
        unmanagedCopy.realmSet$p2p_recipient(realmSource.realmGet$p2p_recipient());
        unmanagedCopy.realmSet$remote_name(realmSource.realmGet$remote_name());
        unmanagedCopy.realmSet$updatet_at(realmSource.realmGet$updatet_at());
        unmanagedCopy.realmSet$order_date(realmSource.realmGet$order_date());
        unmanagedCopy.realmSet$transaction_id(realmSource.realmGet$transaction_id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$details(realmSource.realmGet$details());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
        unmanagedCopy.realmSet$cc_sequence(realmSource.realmGet$cc_sequence());
        unmanagedCopy.realmSet$cc_type(realmSource.realmGet$cc_type());
        unmanagedCopy.realmSet$cc_foreign_currency(realmSource.realmGet$cc_foreign_currency());
        unmanagedCopy.realmSet$cc_foreign_exchange_rate(realmSource.realmGet$cc_foreign_exchange_rate());
        unmanagedCopy.realmSet$cc_merchant_category(realmSource.realmGet$cc_merchant_category());
        unmanagedCopy.realmSet$cc_category(realmSource.realmGet$cc_category());
        unmanagedCopy.realmSet$cc_merchant_name(realmSource.realmGet$cc_merchant_name());
        unmanagedCopy.realmSet$account_id(realmSource.realmGet$account_id());
        unmanagedCopy.realmSet$cc_foreign_amount(realmSource.realmGet$cc_foreign_amount());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$categoryPFM(realmSource.realmGet$categoryPFM());
        unmanagedCopy.realmSet$is_preauth(realmSource.realmGet$is_preauth());
        unmanagedCopy.realmSet$orderAt(realmSource.realmGet$orderAt());
        unmanagedCopy.realmSet$displayType(realmSource.realmGet$displayType());
        unmanagedCopy.realmSet$bonusRewardsAmount(realmSource.realmGet$bonusRewardsAmount());
        
        // The same unmanaged instance is returned on every later cache hit, so callers sharing a
        // cache share the copy.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of an existing managed object with the source's values, in
     * the same order as copy. The id is skipped because the row was found by that id and
     * realmSet$id on the finished proxy would throw. Nulls in the source are written as nulls, so
     * a missing value in newObject clears the stored one rather than keeping it. The cache is not
     * consulted here; copyOrUpdate has already registered the target.
     */
    static com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel update(Realm realm, com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel realmObject, com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        TransactionRealmInterface realmObjectTarget = (TransactionRealmInterface) realmObject;
        TransactionRealmInterface realmObjectSource = (TransactionRealmInterface) newObject;

        realmObjectTarget.realmSet$iban(realmObjectSource.realmGet$iban());
        realmObjectTarget.realmSet$bic(realmObjectSource.realmGet$bic());
        realmObjectTarget.realmSet$transaction_type(realmObjectSource.realmGet$transaction_type());
        realmObjectTarget.realmSet$value_date(realmObjectSource.realmGet$value_date());
        realmObjectTarget.realmSet$booking_date(realmObjectSource.realmGet$booking_date());
        realmObjectTarget.realmSet$created_at(realmObjectSource.realmGet$created_at());
        realmObjectTarget.realmSet$headerDetails(realmObjectSource.realmGet$headerDetails());
        realmObjectTarget.realmSet$remote_nick(realmObjectSource.realmGet$remote_nick());
        realmObjectTarget.realmSet$subject(realmObjectSource.realmGet$subject());
        realmObjectTarget.realmSet$p2p_recipient(realmObjectSource.realmGet$p2p_recipient());
        realmObjectTarget.realmSet$remote_name(realmObjectSource.realmGet$remote_name());
        realmObjectTarget.realmSet$updatet_at(realmObjectSource.realmGet$updatet_at());
        realmObjectTarget.realmSet$order_date(realmObjectSource.realmGet$order_date());
        realmObjectTarget.realmSet$transaction_id(realmObjectSource.realmGet$transaction_id());
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$subtitle(realmObjectSource.realmGet$subtitle());
        realmObjectTarget.realmSet$details(realmObjectSource.realmGet$details());
        realmObjectTarget.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectTarget.realmSet$currency(realmObjectSource.realmGet$currency());
        realmObjectTarget.realmSet$cc_sequence(realmObjectSource.realmGet$cc_sequence());
        realmObjectTarget.realmSet$cc_type(realmObjectSource.realmGet$cc_type());
        realmObjectTarget.realmSet$cc_foreign_currency(realmObjectSource.realmGet$cc_foreign_currency());
        realmObjectTarget.realmSet$cc_foreign_exchange_rate(realmObjectSource.realmGet$cc_foreign_exchange_rate());
        realmObjectTarget.realmSet$cc_merchant_category(realmObjectSource.realmGet$cc_merchant_category());
        realmObjectTarget.realmSet$cc_category(realmObjectSource.realmGet$cc_category());
        realmObjectTarget.realmSet$cc_merchant_name(realmObjectSource.realmGet$cc_merchant_name());
        realmObjectTarget.realmSet$account_id(realmObjectSource.realmGet$account_id());
        realmObjectTarget.realmSet$cc_foreign_amount(realmObjectSource.realmGet$cc_foreign_amount());
        realmObjectTarget.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectTarget.realmSet$timestamp(realmObjectSource.realmGet$timestamp());
        realmObjectTarget.realmSet$categoryPFM(realmObjectSource.realmGet$categoryPFM());
        realmObjectTarget.realmSet$is_preauth(realmObjectSource.realmGet$is_preauth());
        realmObjectTarget.realmSet$orderAt(realmObjectSource.realmGet$orderAt());
        realmObjectTarget.realmSet$displayType(realmObjectSource.realmGet$displayType());
        realmObjectTarget.realmSet$bonusRewardsAmount(realmObjectSource.realmGet$bonusRewardsAmount());
        // Returns the target that was passed in, which copyOrUpdate hands back to its caller.
        return realmObject;
    }

    /**
     * Builds a readable dump of every field in declaration order; every literal piece, from the
     * prefix and separators to the field labels and the placeholders for null values, comes from
     * NativeBridge.lookupString.
     */
    @Override
    public String toString() {
        // Validity is checked first so a deleted row or closed Realm produces a fixed looked-up
        // text instead of throwing from the getters below.
        if (!RealmObjectUtils.isValid(this)) {
            return NativeBridge.lookupString(6269);
        }
        StringBuilder stringBuilder = new StringBuilder(NativeBridge.lookupString(6270));
        // Nullable String fields are read twice when non-null, once for the test and once for the
        // append; a null value is replaced by a looked-up placeholder.
        stringBuilder.append(NativeBridge.lookupString(6271)).append((realmGet$id() != null ? realmGet$id() : NativeBridge.lookupString(6379))).append(NativeBridge.lookupString(6272));
        stringBuilder.append(NativeBridge.lookupString(6273)).append(NativeBridge.lookupString(6274)).append((realmGet$iban() != null ? realmGet$iban() : NativeBridge.lookupString(6380))).append(NativeBridge.lookupString(6275));
        stringBuilder.append(NativeBridge.lookupString(6276)).append(NativeBridge.lookupString(6277)).append((realmGet$bic() != null ? realmGet$bic() : NativeBridge.lookupString(6381))).append(NativeBridge.lookupString(6278));
        stringBuilder.append(NativeBridge.lookupString(6279)).append(NativeBridge.lookupString(6280)).append((realmGet$transaction_type() != null ? realmGet$transaction_type() : NativeBridge.lookupString(6382))).append(NativeBridge.lookupString(6281));
        stringBuilder.append(NativeBridge.lookupString(6282)).append(NativeBridge.lookupString(6283)).append((realmGet$value_date() != null ? realmGet$value_date() : NativeBridge.lookupString(6383))).append(NativeBridge.lookupString(6284));
        stringBuilder.append(NativeBridge.lookupString(6285)).append(NativeBridge.lookupString(6286)).append((realmGet$booking_date() != null ? realmGet$booking_date() : NativeBridge.lookupString(6384))).append(NativeBridge.lookupString(6287));
        stringBuilder.append(NativeBridge.lookupString(6288)).append(NativeBridge.lookupString(6289)).append((realmGet$created_at() != null ? realmGet$created_at() : NativeBridge.lookupString(6385))).append(NativeBridge.lookupString(6290));
        stringBuilder.append(NativeBridge.lookupString(6291)).append(NativeBridge.lookupString(6292)).append((realmGet$headerDetails() != null ? realmGet$headerDetails() : NativeBridge.lookupString(6386))).append(NativeBridge.lookupString(6293));
        stringBuilder.append(NativeBridge.lookupString(6294)).append(NativeBridge.lookupString(6295)).append((realmGet$remote_nick() != null ? realmGet$remote_nick() : NativeBridge.lookupString(6387))).append(NativeBridge.lookupString(6296));
        stringBuilder.append(NativeBridge.lookupString(6297)).append(NativeBridge.lookupString(6298)).append((realmGet$subject() != null ? realmGet$subject() : NativeBridge.lookupString(6388))).append(NativeBridge.lookupString(6299));
        stringBuilder.append(NativeBridge.lookupString(6300)).append(NativeBridge.lookupString(6301)).append((realmGet$p2p_recipient() != null ? realmGet$p2p_recipient() : NativeBridge.lookupString(6389))).append(NativeBridge.lookupString(6302));
        stringBuilder.append(NativeBridge.lookupString(6303)).append(NativeBridge.lookupString(6304)).append((realmGet$remote_name() != null ? realmGet$remote_name() : NativeBridge.lookupString(6390))).append(NativeBridge.lookupString(6305));
        stringBuilder.append(NativeBridge.lookupString(6306)).append(NativeBridge.lookupString(6307)).append((realmGet$updatet_at() != null ? realmGet$updatet_at() : NativeBridge.lookupString(6391))).append(NativeBridge.lookupString(6308));
        stringBuilder.append(NativeBridge.lookupString(6309)).append(NativeBridge.lookupString(6310)).append((realmGet$order_date() != null ? realmGet$order_date() : NativeBridge.lookupString(6392))).append(NativeBridge.lookupString(6311));
        stringBuilder.append(NativeBridge.lookupString(6312)).append(NativeBridge.lookupString(6313)).append((realmGet$transaction_id() != null ? realmGet$transaction_id() : NativeBridge.lookupString(6393))).append(NativeBridge.lookupString(6314));
        stringBuilder.append(NativeBridge.lookupString(6315)).append(NativeBridge.lookupString(6316)).append((realmGet$title() != null ? realmGet$title() : NativeBridge.lookupString(6394))).append(NativeBridge.lookupString(6317));
        stringBuilder.append(NativeBridge.lookupString(6318)).append(NativeBridge.lookupString(6319)).append((realmGet$subtitle() != null ? realmGet$subtitle() : NativeBridge.lookupString(6395))).append(NativeBridge.lookupString(6320));
        stringBuilder.append(NativeBridge.lookupString(6321)).append(NativeBridge.lookupString(6322)).append((realmGet$details() != null ? realmGet$details() : NativeBridge.lookupString(6396))).append(NativeBridge.lookupString(6323));
        stringBuilder.append(NativeBridge.lookupString(6324)).append(NativeBridge.lookupString(6325)).append((realmGet$icon() != null ? realmGet$icon() : NativeBridge.lookupString(6397))).append(NativeBridge.lookupString(6326));
        stringBuilder.append(NativeBridge.lookupString(6327)).append(NativeBridge.lookupString(6328)).append((realmGet$currency() != null ? realmGet$currency() : NativeBridge.lookupString(6398))).append(NativeBridge.lookupString(6329));
        stringBuilder.append(NativeBridge.lookupString(6330)).append(NativeBridge.lookupString(6331)).append((realmGet$cc_sequence() != null ? realmGet$cc_sequence() : NativeBridge.lookupString(6399))).append(NativeBridge.lookupString(6332));
        stringBuilder.append(NativeBridge.lookupString(6333)).append(NativeBridge.lookupString(6334)).append((realmGet$cc_type() != null ? realmGet$cc_type() : NativeBridge.lookupString(6400))).append(NativeBridge.lookupString(6335));
        stringBuilder.append(NativeBridge.lookupString(6336)).append(NativeBridge.lookupString(6337)).append((realmGet$cc_foreign_currency() != null ? realmGet$cc_foreign_currency() : NativeBridge.lookupString(6401))).append(NativeBridge.lookupString(6338));
        stringBuilder.append(NativeBridge.lookupString(6339)).append(NativeBridge.lookupString(6340)).append((realmGet$cc_foreign_exchange_rate() != null ? realmGet$cc_foreign_exchange_rate() : NativeBridge.lookupString(6402))).append(NativeBridge.lookupString(6341));
        stringBuilder.append(NativeBridge.lookupString(6342)).append(NativeBridge.lookupString(6343)).append((realmGet$cc_merchant_category() != null ? realmGet$cc_merchant_category() : NativeBridge.lookupString(6403))).append(NativeBridge.lookupString(6344));
        stringBuilder.append(NativeBridge.lookupString(6345)).append(NativeBridge.lookupString(6346)).append((realmGet$cc_category() != null ? realmGet$cc_category() : NativeBridge.lookupString(6404))).append(NativeBridge.lookupString(6347));
        stringBuilder.append(NativeBridge.lookupString(6348)).append(NativeBridge.lookupString(6349)).append((realmGet$cc_merchant_name() != null ? realmGet$cc_merchant_name() : NativeBridge.lookupString(6405))).append(NativeBridge.lookupString(6350));
        stringBuilder.append(NativeBridge.lookupString(6351)).append(NativeBridge.lookupString(6352)).append((realmGet$account_id() != null ? realmGet$account_id() : NativeBridge.lookupString(6406))).append(NativeBridge.lookupString(6353));
        // Primitive fields have no null case and are appended directly through the long, int and
        // boolean overloads of StringBuilder.
        stringBuilder.append(NativeBridge.lookupString(6354)).append(NativeBridge.lookupString(6355)).append(realmGet$cc_foreign_amount()).append(NativeBridge.lookupString(6356));
        stringBuilder.append(NativeBridge.lookupString(6357)).append(NativeBridge.lookupString(6358)).append(realmGet$amount()).append(NativeBridge.lookupString(6359));
        stringBuilder.append(NativeBridge.lookupString(6360)).append(NativeBridge.lookupString(6361)).append(realmGet$timestamp()).append(NativeBridge.lookupString(6362));
        stringBuilder.append(NativeBridge.lookupString(6363)).append(NativeBridge.lookupString(6364)).append(realmGet$categoryPFM()).append(NativeBridge.lookupString(6365));
        stringBuilder.append(NativeBridge.lookupString(6366)).append(NativeBridge.lookupString(6367)).append(realmGet$is_preauth()).append(NativeBridge.lookupString(6368));
        // Both branches are cast to Object because the ternary would otherwise mix Date and
        // String; a non-null Date is appended through its own toString.
        stringBuilder.append(NativeBridge.lookupString(6369)).append(NativeBridge.lookupString(6370)).append((realmGet$orderAt() != null ? (Object) realmGet$orderAt() : (Object) NativeBridge.lookupString(6407))).append(NativeBridge.lookupString(6371));
        stringBuilder.append(NativeBridge.lookupString(6372)).append(NativeBridge.lookupString(6373)).append((realmGet$displayType() != null ? realmGet$displayType() : NativeBridge.lookupString(6408))).append(NativeBridge.lookupString(6374));
        stringBuilder.append(NativeBridge.lookupString(6375)).append(NativeBridge.lookupString(6376)).append((realmGet$bonusRewardsAmount() != null ? realmGet$bonusRewardsAmount() : NativeBridge.lookupString(6409))).append(NativeBridge.lookupString(6377));
        // A closing piece is appended once after the last field.
        stringBuilder.append(NativeBridge.lookupString(6378));
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the same three values that equals compares: the value of getPath(), the
     * table name, and the row index. Two proxies over the same row therefore hash alike.
     */
    @Override
    public int hashCode() {
        // Unlike the getters, no checkIfValid call is made; the path, table name and row index are
        // read fresh from the proxy state on every call.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long currentRowIndex = proxyState.getRow().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part. Example with a null path, a
        // null table name and row index 5: 31*17 = 527, then 31*527 = 16337, then 31*16337 + 5 =
        // 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the 64-bit index into an int. Example: index
        // 4294967297 gives 4294967297 ^ 1 = 4294967296, whose int cast is 0, so it hashes like
        // index 0.
        result = 31 * result + (int) (currentRowIndex ^ (currentRowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row. That means the same getPath() value,
     * the same table name and the same row index. Field values are not compared, so two rows
     * holding identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity returns true before any Realm access, so a proxy equals itself without reading
        // its path.
        if (this == o) return true;
        // Comparing getClass() means only another TransactionDisplayModelProxy can be equal; a
        // plain entity with identical field values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TransactionDisplayModelProxy aRealmObject = (TransactionDisplayModelProxy)o;

        // Paths come from each proxy's own Realm, so proxies from two Realm instances that report
        // the same path pass this check.
        String path = proxyState.getRealm().getPath();
        String otherPath = aRealmObject.proxyState.getRealm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aRealmObject.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last; once path and table name match, the same index means the
        // same row.
        if (proxyState.getRow().getIndex() != aRealmObject.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
