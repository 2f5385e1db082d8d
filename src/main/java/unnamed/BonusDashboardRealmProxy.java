/*
 * Maps a bonus dashboard model onto one Realm table row: each getter reads a column of the row
 * held in proxyState, and each setter writes one, using column indices that the nested column-info
 * class resolves from the schema. Before any access, realm$injectObjectContext must have filled
 * columnInfo and proxyState from the thread-local object context, which copyOrUpdate sets just
 * before it constructs a proxy and clears afterwards. The static methods move whole objects across
 * the managed boundary. copyOrUpdate finds an existing row by primary key and hands it to update,
 * or otherwise calls copy to create a new row. createDetachedCopy goes the other way and builds an
 * unmanaged copy down to a depth limit. All three pass a shared cache map along, so an object
 * reached twice, including through a cycle, maps to a single result.
 */
package unnamed;

import com.talvenia.selravio.data.entities.bonus.ExchangeableItem;
import com.talvenia.selravio.data.models.bonus.Badge;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.bonus.BonusLevel;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import strings.StringTable;

/**
 * Realm proxy for {@link BonusDashboard}: reads and writes the dashboard's fields through its managed row.
 */
public class BonusDashboardRealmProxy extends BonusDashboard implements BonusRealmInterface, RealmObjectProxy {

    /**
     * Holds the column index of each of the ten dashboard fields, so getters and setters address a
     * column by a stored number instead of looking it up by name on every access.
     */
    public static final class BonusDashboardColumnInfo extends ColumnInfo {
        long customerIdIndex;
        long rewardBalanceIndex;
        long currentMonthRewardableTurnoverIndex;
        long redemptionAllowedIndex;
        long levelUpdateReasonIndex;
        long currentLevelIndex;
        long upcomingLevelIndex;
        long availableLevelsIndex;
        long exchangeableItemsIndex;
        long badgesIndex;

        /**
         * Passes the column count of ten to the base class. Each addColumnDetails call then looks
         * up one column in this class's object schema and returns its index, which is kept in the
         * matching field. The schema for this class must already be present in schemaInfo.
         */
        BonusDashboardColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(StringTable.get(464));
            this.customerIdIndex = addColumnDetails(StringTable.get(465), StringTable.get(466), objectSchemaInfo);
            this.rewardBalanceIndex = addColumnDetails(StringTable.get(467), StringTable.get(468), objectSchemaInfo);
            this.currentMonthRewardableTurnoverIndex = addColumnDetails(StringTable.get(469), StringTable.get(470), objectSchemaInfo);
            this.redemptionAllowedIndex = addColumnDetails(StringTable.get(471), StringTable.get(472), objectSchemaInfo);
            this.levelUpdateReasonIndex = addColumnDetails(StringTable.get(473), StringTable.get(474), objectSchemaInfo);
            this.currentLevelIndex = addColumnDetails(StringTable.get(475), StringTable.get(476), objectSchemaInfo);
            this.upcomingLevelIndex = addColumnDetails(StringTable.get(477), StringTable.get(478), objectSchemaInfo);
            this.availableLevelsIndex = addColumnDetails(StringTable.get(479), StringTable.get(480), objectSchemaInfo);
            this.exchangeableItemsIndex = addColumnDetails(StringTable.get(481), StringTable.get(482), objectSchemaInfo);
            this.badgesIndex = addColumnDetails(StringTable.get(483), StringTable.get(484), objectSchemaInfo);
        }

        /**
         * Copies all ten indices from src to dst. Both arguments must be this subtype, or the
         * casts throw ClassCastException. Because every field is listed by hand, a new column
         * needs a line here as well as in the constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BonusDashboardColumnInfo src = (BonusDashboardColumnInfo) rawSrc;
            final BonusDashboardColumnInfo dst = (BonusDashboardColumnInfo) rawDst;
            dst.customerIdIndex = src.customerIdIndex;
            dst.rewardBalanceIndex = src.rewardBalanceIndex;
            dst.currentMonthRewardableTurnoverIndex = src.currentMonthRewardableTurnoverIndex;
            dst.redemptionAllowedIndex = src.redemptionAllowedIndex;
            dst.levelUpdateReasonIndex = src.levelUpdateReasonIndex;
            dst.currentLevelIndex = src.currentLevelIndex;
            dst.upcomingLevelIndex = src.upcomingLevelIndex;
            dst.availableLevelsIndex = src.availableLevelsIndex;
            dst.exchangeableItemsIndex = src.exchangeableItemsIndex;
            dst.badgesIndex = src.badgesIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext. Every getter and setter dereferences these two fields
     * without a null check.
     */
    private BonusDashboardColumnInfo columnInfo;
    private ProxyState<BonusDashboard> proxyState;
    /**
     * Caches for the three list fields. Each is built by its getter on the first read and then
     * returned on every later read.
     */
    private RealmList<BonusLevel> availableLevels;
    private RealmList<ExchangeableItem> exchangeableItems;
    private RealmList<Badge> badges;

    /**
     * Marks construction as finished on proxyState. From then on, each setter takes its direct
     * row-write branch instead of the under-construction branch.
     */
    public BonusDashboardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy, because the null check on proxyState turns later calls into
     * no-ops. It takes the realm, row, column info, default-value flag and excluded-field set from
     * the thread-local context that copyOrUpdate fills with threadState.set, so that context must
     * be set on this thread before the call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // The cast requires that the context was set up with this model's column info. Column info
        // for a different table would throw ClassCastException here.
        columnInfo = (BonusDashboardColumnInfo) threadState.getColumnInfo();
        // proxyState is created before its parts are set, because each following line writes into
        // it.
        proxyState = new ProxyState<BonusDashboard>(this);
        proxyState.setRealm(threadState.getRealm());
        proxyState.setRow(threadState.getRow());
        // The default-value flag and the excluded-field set are consulted only by setters on their
        // under-construction branch.
        proxyState.setAcceptDefaultValue(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields(threadState.getExcludeFields());
    }

    /**
     * Lets static helpers and the link setters read another proxy's realm and row index.
     * copyOrUpdate relies on this to tell managed objects from unmanaged ones.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customerId() {
        // Every getter calls checkIfValid before touching the row, so a closed realm, or one used
        // from the wrong thread, fails here instead of inside the row read.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.customerIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$reward_balance() {
        proxyState.getRealm().checkIfValid();
        // The row stores a long, which is narrowed to int and keeps only the low 32 bits. For
        // example, a stored 4294967297 reads as 1.
        return (int) proxyState.getRow().getLong(columnInfo.rewardBalanceIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$current_month_rewardable_turnover() {
        proxyState.getRealm().checkIfValid();
        // Same narrowing as reward_balance: any stored value outside the int range comes back as
        // its low 32 bits.
        return (int) proxyState.getRow().getLong(columnInfo.currentMonthRewardableTurnoverIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$redemption_allowed() {
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.redemptionAllowedIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$level_update_reason() {
        proxyState.getRealm().checkIfValid();
        // Can return null, because the schema builds this string column as not required.
        return (java.lang.String) proxyState.getRow().getString(columnInfo.levelUpdateReasonIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public BonusLevel realmGet$current_level() {
        // The result is not cached, unlike the list fields. Each read checks the link again, so a
        // link cleared elsewhere reads as null on the next call.
        proxyState.getRealm().checkIfValid();
        // An empty link returns null before getLink is called.
        if (proxyState.getRow().isNullLink(columnInfo.currentLevelIndex)) {
            return null;
        }
        // getLink gives the target row index, and createObjectFromRow wraps it as a managed
        // BonusLevel with default values off and no excluded fields, the same two settings
        // copyOrUpdate passes to threadState.set.
        return (BonusLevel) proxyState.getRealm().createObjectFromRow(BonusLevel.class, proxyState.getRow().getLink(columnInfo.currentLevelIndex), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    @Override
    public BonusLevel realmGet$upcoming_level() {
        // Same pattern as current_level, applied to the upcoming-level column.
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.upcomingLevelIndex)) {
            return null;
        }
        return (BonusLevel) proxyState.getRealm().createObjectFromRow(BonusLevel.class, proxyState.getRow().getLink(columnInfo.upcomingLevelIndex), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<BonusLevel> realmGet$available_levels() {
        // On the first call, this getter wraps the row's link-list handle in a RealmList and
        // stores it in availableLevels. Later calls skip getModelList and return that same
        // instance.
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (availableLevels != null) {
            return availableLevels;
        } else {
            OsList osList = proxyState.getRow().getModelList(columnInfo.availableLevelsIndex);
            availableLevels = new RealmList<BonusLevel>(BonusLevel.class, osList, proxyState.getRealm());
            return availableLevels;
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<ExchangeableItem> realmGet$exchangeableItems() {
        // Same caching scheme as available_levels, using the exchangeableItems field.
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (exchangeableItems != null) {
            return exchangeableItems;
        } else {
            OsList osList = proxyState.getRow().getModelList(columnInfo.exchangeableItemsIndex);
            exchangeableItems = new RealmList<ExchangeableItem>(ExchangeableItem.class, osList, proxyState.getRealm());
            return exchangeableItems;
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Badge> realmGet$badges() {
        // Same caching scheme as available_levels, using the badges field.
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (badges != null) {
            return badges;
        } else {
            OsList osList = proxyState.getRow().getModelList(columnInfo.badgesIndex);
            badges = new RealmList<Badge>(Badge.class, osList, proxyState.getRealm());
            return badges;
        }
    }

    @Override
    public void realmSet$customerId(String value) {
        // Under construction the call is ignored, because the key is supplied when the row is
        // created: copy passes it to createObjectInternal.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm().checkIfValid();
        // On a constructed proxy, any call throws RealmException after the validity check,
        // whatever the value, so the primary key of a managed row cannot be changed through this
        // proxy.
        throw new RealmException(StringTable.get(6637));
    }

    @Override
    public void realmSet$reward_balance(int value) {
        // Scalar setters share three branches. A constructed proxy checks validity and writes to
        // its row. A proxy under construction with default values accepted writes through the
        // table. Under construction without that flag, the value is dropped silently.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.rewardBalanceIndex, value);
        } else if (proxyState.getAcceptDefaultValue()) {
            Row row = proxyState.getRow();
            // On the under-construction branch the write goes through the table, using the row's
            // index and passing true as the final argument, and no validity check is made.
            row.getTable().setLong(columnInfo.rewardBalanceIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$current_month_rewardable_turnover(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            // The int is widened to long for storage, so no value is lost on write.
            proxyState.getRow().setLong(columnInfo.currentMonthRewardableTurnoverIndex, value);
        } else if (proxyState.getAcceptDefaultValue()) {
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.currentMonthRewardableTurnoverIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$redemption_allowed(boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.redemptionAllowedIndex, value);
        } else if (proxyState.getAcceptDefaultValue()) {
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.redemptionAllowedIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$level_update_reason(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            // A null value clears the column with setNull, and the return that follows ensures
            // setString never receives null.
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.levelUpdateReasonIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.levelUpdateReasonIndex, value);
        } else if (proxyState.getAcceptDefaultValue()) {
            Row row = proxyState.getRow();
            // The under-construction branch treats null the same way, clearing the column through
            // the table with true as the final flag.
            if (value == null) {
                row.getTable().setNull(columnInfo.levelUpdateReasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.levelUpdateReasonIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$current_level(BonusLevel value) {
        // On a constructed proxy, null clears the link. Any other value must pass checkValidObject
        // before its row index is stored.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().nullifyLink(columnInfo.currentLevelIndex);
                return;
            }
            // proxyState.checkValidObject(value) is called before the row index of value is read. The link stores
            // only that index.
            proxyState.checkValidObject(value);
            proxyState.getRow().setLink(columnInfo.currentLevelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow().getIndex());
            return;
        }
        // Under construction with default values accepted: a field in the excluded set is skipped,
        // an unmanaged value is first copied into the realm, and the link is then written through
        // the table.
        if (proxyState.getAcceptDefaultValue()) {
            BonusLevel bonusLevelObject = value;
            // The exclusion check comes before any copy, so an excluded field never triggers
            // copyToRealm.
            if (proxyState.getExcludeFields().contains(StringTable.get(6636))) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm gives back a managed object that replaces the unmanaged value. The
                // cast throws ClassCastException if this proxy's realm is another BaseRealm
                // subtype.
                bonusLevelObject = ((Realm) proxyState.getRealm()).copyToRealm(value);
            }
            Row row = proxyState.getRow();
            // This is null only when value itself was null, because a non-null unmanaged value has
            // been replaced by its managed copy.
            if (bonusLevelObject == null) {
                row.nullifyLink(columnInfo.currentLevelIndex);
                return;
            }
            proxyState.checkValidObject(bonusLevelObject);
            // The managed copy is validated like a caller-supplied object before its row index is
            // linked.
            row.getTable().setLink(columnInfo.currentLevelIndex, row.getIndex(), ((RealmObjectProxy) bonusLevelObject).realmGet$proxyState().getRow().getIndex(), true);
        }
    }

    @Override
    public void realmSet$upcoming_level(BonusLevel value) {
        // Same branches as realmSet$current_level, applied to the upcoming-level column and
        // checked against its own excluded-field name.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().nullifyLink(columnInfo.upcomingLevelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow().setLink(columnInfo.upcomingLevelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow().getIndex());
            return;
        }
        // A proxy under construction without default values accepted falls past this test and
        // writes nothing.
        if (proxyState.getAcceptDefaultValue()) {
            BonusLevel bonusLevelObject = value;
            if (proxyState.getExcludeFields().contains(StringTable.get(6639))) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                bonusLevelObject = ((Realm) proxyState.getRealm()).copyToRealm(value);
            }
            Row row = proxyState.getRow();
            if (bonusLevelObject == null) {
                row.nullifyLink(columnInfo.upcomingLevelIndex);
                return;
            }
            proxyState.checkValidObject(bonusLevelObject);
            row.getTable().setLink(columnInfo.upcomingLevelIndex, row.getIndex(), ((RealmObjectProxy) bonusLevelObject).realmGet$proxyState().getRow().getIndex(), true);
        }
    }

    @Override
    public void realmSet$available_levels(RealmList<BonusLevel> value) {
        // Under construction, an unmanaged list is replaced by a new list. In the new list each
        // unmanaged element is copied into the realm, while managed and null elements are kept as
        // they are. A managed list passes through unchanged, and both routes then reach the shared
        // write below.
        if (proxyState.isUnderConstruction()) {
            // On this path, nothing is written unless proxyState.getAcceptDefaultValue() is true and the field is not
            // in the excluded set from proxyState.getExcludeFields().
            if (!proxyState.getAcceptDefaultValue() || proxyState.getExcludeFields().contains(StringTable.get(6634))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm();
                RealmList<BonusLevel> availableLevelsList = new RealmList<BonusLevel>();
                Iterator<BonusLevel> it = value.iterator();
                while (it.hasNext()) {
                    BonusLevel item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        availableLevelsList.add(item);
                    } else {
                        availableLevelsList.add(realm.copyToRealm(item));
                    }
                }
                // Only the local reference changes, so the caller's list keeps its original
                // unmanaged elements.
                value = availableLevelsList;
            }
        }
        // Shared write. A null value or a size mismatch clears the stored list and appends each
        // row index in order. Equal sizes overwrite slot by slot with setRow. Example: 3 stored
        // and 2 given leads to removeAll and then two addRow calls; 3 stored and 3 given leads to
        // setRow at 0, 1 and 2.
        proxyState.getRealm().checkIfValid();
        OsList osList = proxyState.getRow().getModelList(columnInfo.availableLevelsIndex);
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            // A null value leaves the stored list empty instead of untouched.
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                BonusLevel bonusLevelObject = value.get(i);
                // Each element is checked before its row index is read, because the list stores
                // only indices, just as a single link does.
                proxyState.checkValidObject(bonusLevelObject);
                osList.addRow(((RealmObjectProxy) bonusLevelObject).realmGet$proxyState().getRow().getIndex());
            }
            return;
        }
        // Also reached for an empty value against an empty stored list, where the loop runs zero
        // times and nothing changes.
        int objects = value.size();
        for (int i2 = 0; i2 < objects; i2++) {
            BonusLevel linkedObject = value.get(i2);
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i2, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow().getIndex());
        }
    }

    @Override
    public void realmSet$exchangeableItems(RealmList<ExchangeableItem> value) {
        // Same pattern as realmSet$available_levels, applied to the exchangeable-items column and
        // checked against its own excluded-field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue() || proxyState.getExcludeFields().contains(StringTable.get(6638))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm();
                RealmList<ExchangeableItem> exchangeableItemsList = new RealmList<ExchangeableItem>();
                Iterator<ExchangeableItem> it = value.iterator();
                while (it.hasNext()) {
                    ExchangeableItem item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        exchangeableItemsList.add(item);
                    } else {
                        exchangeableItemsList.add(realm.copyToRealm(item));
                    }
                }
                value = exchangeableItemsList;
            }
        }
        proxyState.getRealm().checkIfValid();
        OsList osList = proxyState.getRow().getModelList(columnInfo.exchangeableItemsIndex);
        // An empty value against 4 stored entries fails the size test, so the list is cleared and
        // nothing is appended.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                ExchangeableItem exchangeableItemsObject = value.get(i);
                proxyState.checkValidObject(exchangeableItemsObject);
                osList.addRow(((RealmObjectProxy) exchangeableItemsObject).realmGet$proxyState().getRow().getIndex());
            }
            return;
        }
        int objects = value.size();
        for (int i2 = 0; i2 < objects; i2++) {
            ExchangeableItem linkedObject = value.get(i2);
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i2, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow().getIndex());
        }
    }

    @Override
    public void realmSet$badges(RealmList<Badge> value) {
        // Same pattern as realmSet$available_levels, applied to the badges column and checked
        // against its own excluded-field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue() || proxyState.getExcludeFields().contains(StringTable.get(6635))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm();
                RealmList<Badge> badgeList = new RealmList<Badge>();
                Iterator<Badge> it = value.iterator();
                while (it.hasNext()) {
                    Badge item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        badgeList.add(item);
                    } else {
                        badgeList.add(realm.copyToRealm(item));
                    }
                }
                value = badgeList;
            }
        }
        proxyState.getRealm().checkIfValid();
        OsList osList = proxyState.getRow().getModelList(columnInfo.badgesIndex);
        if (value == null || value.size() != osList.size()) {
            // Clearing happens before the null return, so both null and a size change start from
            // an empty stored list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                Badge badgeObject = value.get(i);
                proxyState.checkValidObject(badgeObject);
                osList.addRow(((RealmObjectProxy) badgeObject).realmGet$proxyState().getRow().getIndex());
            }
            return;
        }
        int objects = value.size();
        for (int i2 = 0; i2 < objects; i2++) {
            Badge linkedObject = value.get(i2);
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i2, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow().getIndex());
        }
    }

    /**
     * Describes the table this proxy expects: ten persisted properties and no computed ones. The
     * boolean arguments to addPersistedProperty are primary key, indexed and required. The first
     * string is therefore the indexed primary key and may be null, the two integers and the
     * boolean are required, and the second string may be null. The five link properties each name
     * a target class: two single links and three lists.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(StringTable.get(6618), 10, 0);
        builder.addPersistedProperty(StringTable.get(6619), RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty(StringTable.get(6620), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(StringTable.get(6621), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(StringTable.get(6622), RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(StringTable.get(6623), RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(StringTable.get(6624), RealmFieldType.OBJECT, StringTable.get(6625));
        builder.addPersistedLinkProperty(StringTable.get(6626), RealmFieldType.OBJECT, StringTable.get(6627));
        builder.addPersistedLinkProperty(StringTable.get(6628), RealmFieldType.LIST, StringTable.get(6629));
        builder.addPersistedLinkProperty(StringTable.get(6630), RealmFieldType.LIST, StringTable.get(6631));
        builder.addPersistedLinkProperty(StringTable.get(6632), RealmFieldType.LIST, StringTable.get(6633));
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-info object against the given schema on each call; the schema must
     * already hold this class's table info.
     */
    public static BonusDashboardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BonusDashboardColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An object that is no longer valid, for example after its row was deleted or its realm
        // closed, yields a fixed string and no field is read.
        if (!RealmObject.isValid(this)) {
            return StringTable.get(6640);
        }
        // Every label and separator comes from the string table. Each value is placed between
        // fixed pieces, in the same order as the schema properties.
        StringBuilder stringBuilder = new StringBuilder(StringTable.get(6641));
        stringBuilder.append(StringTable.get(6642));
        // The getter is called twice, once for the null test and once to append, and a null value
        // is replaced by a fixed marker.
        stringBuilder.append(realmGet$customerId() != null ? realmGet$customerId() : StringTable.get(6680));
        stringBuilder.append(StringTable.get(6643));
        stringBuilder.append(StringTable.get(6644));
        stringBuilder.append(StringTable.get(6645));
        stringBuilder.append(realmGet$reward_balance());
        stringBuilder.append(StringTable.get(6646));
        stringBuilder.append(StringTable.get(6647));
        stringBuilder.append(StringTable.get(6648));
        stringBuilder.append(realmGet$current_month_rewardable_turnover());
        stringBuilder.append(StringTable.get(6649));
        stringBuilder.append(StringTable.get(6650));
        stringBuilder.append(StringTable.get(6651));
        stringBuilder.append(realmGet$redemption_allowed());
        stringBuilder.append(StringTable.get(6652));
        stringBuilder.append(StringTable.get(6653));
        stringBuilder.append(StringTable.get(6654));
        stringBuilder.append(realmGet$level_update_reason() != null ? realmGet$level_update_reason() : StringTable.get(6681));
        stringBuilder.append(StringTable.get(6655));
        stringBuilder.append(StringTable.get(6656));
        stringBuilder.append(StringTable.get(6657));
        // A linked level shows only as one of two markers depending on whether it is null, so
        // printing never walks into linked objects.
        stringBuilder.append(realmGet$current_level() != null ? StringTable.get(6658) : StringTable.get(6682));
        stringBuilder.append(StringTable.get(6659));
        stringBuilder.append(StringTable.get(6660));
        stringBuilder.append(StringTable.get(6661));
        stringBuilder.append(realmGet$upcoming_level() != null ? StringTable.get(6662) : StringTable.get(6683));
        stringBuilder.append(StringTable.get(6663));
        stringBuilder.append(StringTable.get(6664));
        stringBuilder.append(StringTable.get(6665));
        // Lists print only their size, which reads through the cached RealmList held by the
        // getter.
        stringBuilder.append(StringTable.get(6666)).append(realmGet$available_levels().size()).append(StringTable.get(6667));
        stringBuilder.append(StringTable.get(6668));
        stringBuilder.append(StringTable.get(6669));
        stringBuilder.append(StringTable.get(6670));
        stringBuilder.append(StringTable.get(6671)).append(realmGet$exchangeableItems().size()).append(StringTable.get(6672));
        stringBuilder.append(StringTable.get(6673));
        stringBuilder.append(StringTable.get(6674));
        stringBuilder.append(StringTable.get(6675));
        stringBuilder.append(StringTable.get(6676)).append(realmGet$badges().size()).append(StringTable.get(6677));
        stringBuilder.append(StringTable.get(6678));
        stringBuilder.append(StringTable.get(6679));
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and row index in the 31-multiplier scheme, so two
        // proxies on the same row hash alike. With a null path and null name, each adding 0, and
        // row 5, result goes 17, then 527, then 16337, then 506452.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The index is folded by XOR of its high and low halves. Row 4294967297 folds to
        // 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class; a subclass or an unmanaged BonusDashboard is never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        BonusDashboardRealmProxy aBonusDashboard = (BonusDashboardRealmProxy) o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aBonusDashboard.proxyState.getRealm().getPath();
        // The null-aware comparison treats two null paths as equal and treats null against a
        // non-null path as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aBonusDashboard.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared: equality means the same row index in the same table of
        // a realm at the same path, matching the three values hashCode uses.
        if (proxyState.getRow().getIndex() != aBonusDashboard.proxyState.getRow().getIndex()) return false;

        return true;
    }

    /**
     * Creates an unmanaged copy of the specified dashboard object, following linked objects
     * down to {@code maxDepth}. Objects already copied are taken from {@code cache}.
     */
    public static BonusDashboard createDetachedCopy(BonusDashboard realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for null input. With maxDepth 0, for example, the
        // top object is copied at depth 0, but its three lists are set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        BonusDashboard unmanagedObject;
        // The cache is keyed by the managed object. A new entry is stored before any field is
        // filled, so a cycle leading back here finds the entry and returns the half-built copy
        // instead of recursing without end.
        CacheData<RealmModel> cacheEntry = cache.get(realmObject);

        if (cacheEntry == null) {
            unmanagedObject = new BonusDashboard();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. Reached at a
            // shallower depth, the copy is refilled and minDepth is lowered. Example: cached with
            // minDepth 2 and reached at depth 1, the test 1 >= 2 fails, the fields are copied
            // again and minDepth becomes 1; reached at depth 3, the cached copy is returned.
            if (currentDepth >= cacheEntry.minDepth) {
                return (BonusDashboard) cacheEntry.object;
            }
            unmanagedObject = (BonusDashboard) cacheEntry.object;
            cacheEntry.minDepth = currentDepth;
        }
        ((BonusRealmInterface) unmanagedObject).realmSet$customerId(((BonusRealmInterface) realmObject).realmGet$customerId());
        ((BonusRealmInterface) unmanagedObject).realmSet$reward_balance(((BonusRealmInterface) realmObject).realmGet$reward_balance());
        ((BonusRealmInterface) unmanagedObject).realmSet$current_month_rewardable_turnover(((BonusRealmInterface) realmObject).realmGet$current_month_rewardable_turnover());
        ((BonusRealmInterface) unmanagedObject).realmSet$redemption_allowed(((BonusRealmInterface) realmObject).realmGet$redemption_allowed());
        ((BonusRealmInterface) unmanagedObject).realmSet$level_update_reason(((BonusRealmInterface) realmObject).realmGet$level_update_reason());

        // Deep copy of current_level
        ((BonusRealmInterface) unmanagedObject).realmSet$current_level(BonusLevelProxy.copyWithDepth(((BonusRealmInterface) realmObject).realmGet$current_level(), currentDepth + 1, maxDepth, cache));

        // Deep copy of upcoming_level
        ((BonusRealmInterface) unmanagedObject).realmSet$upcoming_level(BonusLevelProxy.copyWithDepth(((BonusRealmInterface) realmObject).realmGet$upcoming_level(), currentDepth + 1, maxDepth, cache));

        // Deep copy of available_levels
        if (currentDepth == maxDepth) {
            ((BonusRealmInterface) unmanagedObject).realmSet$available_levels(null);
        } else {
            // Reached only below maxDepth; at maxDepth the list is set to null, not to an empty
            // list. Elements are added to unmanagedlist after it has been handed to the setter.
            RealmList<BonusLevel> managedlist = ((BonusRealmInterface) realmObject).realmGet$available_levels();
            RealmList<BonusLevel> unmanagedlist = new RealmList<BonusLevel>();
            ((BonusRealmInterface) unmanagedObject).realmSet$available_levels(unmanagedlist);
            int nextDepth = currentDepth + 1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied at nextDepth with the shared cache, so an element
                // reachable from several places maps to one copy.
                BonusLevel item = BonusLevelProxy.copyWithDepth(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }

        // Deep copy of exchangeableItems
        if (currentDepth == maxDepth) {
            ((BonusRealmInterface) unmanagedObject).realmSet$exchangeableItems(null);
        } else {
            // Same scheme as available_levels, except that elements go through the exchangeable
            // item proxy's detached copy.
            RealmList<ExchangeableItem> managedlist = ((BonusRealmInterface) realmObject).realmGet$exchangeableItems();
            RealmList<ExchangeableItem> unmanagedlist = new RealmList<ExchangeableItem>();
            ((BonusRealmInterface) unmanagedObject).realmSet$exchangeableItems(unmanagedlist);
            int nextDepth = currentDepth + 1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                ExchangeableItem item = ExchangeableItemProxy.createDetachedCopy(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }

        // Deep copy of badges
        if (currentDepth == maxDepth) {
            ((BonusRealmInterface) unmanagedObject).realmSet$badges(null);
        } else {
            // Same scheme as available_levels, except that elements go through the badge proxy's
            // detached copy.
            RealmList<Badge> managedlist = ((BonusRealmInterface) realmObject).realmGet$badges();
            RealmList<Badge> unmanagedlist = new RealmList<Badge>();
            ((BonusRealmInterface) unmanagedObject).realmSet$badges(unmanagedlist);
            int nextDepth = currentDepth + 1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                Badge item = BadgeRealmProxy.createDetachedCopy(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Returns the object itself when it is already a proxy of a realm at the same path, and
     * rejects a proxy from another thread's realm with IllegalArgumentException. Otherwise it
     * returns an object already mapped in cache. If update is true and a row with the same primary
     * key exists, it returns a new proxy on that row, filled by update. In every other case it
     * returns a new row from copy.
     */
    public static BonusDashboard copyOrUpdate(Realm realm, BonusDashboard object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm();
            // The thread check runs before the path check, so an object from a same-path realm on
            // another thread is still rejected.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // The cache is consulted after the thread and path checks, so a proxy from this same realm
        // path never needs an entry.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BonusDashboard) cachedRealmObject;
        } else {
            BonusDashboard realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(BonusDashboard.class);
                long pkColumnIndex = ((BonusDashboardColumnInfo) realm.getSchema().getColumnInfo(BonusDashboard.class)).customerIdIndex;
                String value = ((BonusRealmInterface) object).realmGet$customerId();
                long rowIndex;
                // A null key is found with findFirstNull because the key column may be null. A
                // result of -1 from either search means no row, which falls back to copy.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // threadState.set must come before the proxy constructor, because
                        // realm$injectObjectContext takes the row and column info from this
                        // thread-local. The finally block clears it even if construction throws,
                        // so no later construction on this thread picks up this row.
                        threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BonusDashboard.class), false, Collections.<String> emptyList());
                        realmObject = new BonusDashboardRealmProxy();
                        // The new proxy is cached before update runs, so a link chain that leads
                        // back to object resolves to this same proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadState.clear();
                    }
                }
            }
            // canUpdate is false either when update was false or when no row matched the key.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's primary key, copies the scalar fields, and resolves each
     * linked object either from cache or by a recursive copyOrUpdate with the same update flag. A
     * null source list leaves the new row's list untouched; any other list is cleared and refilled
     * in source order.
     */
    public static BonusDashboard copy(Realm realm, BonusDashboard newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BonusDashboard) cachedRealmObject;
        } else {
            // The primary key is supplied at creation. realmSet$customerId is never called
            // afterwards, because on a constructed proxy it throws.
            BonusDashboard realmObject = realm.createObjectInternal(BonusDashboard.class, ((BonusRealmInterface) newObject).realmGet$customerId(), false, Collections.<String>emptyList());
            // Caching before the links are copied lets a link chain that returns to newObject find
            // realmObject in cache.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((BonusRealmInterface) realmObject).realmSet$reward_balance(((BonusRealmInterface) newObject).realmGet$reward_balance());
            ((BonusRealmInterface) realmObject).realmSet$current_month_rewardable_turnover(((BonusRealmInterface) newObject).realmGet$current_month_rewardable_turnover());
            ((BonusRealmInterface) realmObject).realmSet$redemption_allowed(((BonusRealmInterface) newObject).realmGet$redemption_allowed());
            ((BonusRealmInterface) realmObject).realmSet$level_update_reason(((BonusRealmInterface) newObject).realmGet$level_update_reason());

            BonusLevel currentlevelObj = ((BonusRealmInterface) newObject).realmGet$current_level();
            if (currentlevelObj == null) {
                ((BonusRealmInterface) realmObject).realmSet$current_level(null);
            } else {
                // The cache is checked before recursing, so a level shared by both links or by the
                // list resolves to one managed object.
                BonusLevel cachelevel = (BonusLevel) cache.get(currentlevelObj);
                if (cachelevel != null) {
                    ((BonusRealmInterface) realmObject).realmSet$current_level(cachelevel);
                } else {
                    ((BonusRealmInterface) realmObject).realmSet$current_level(BonusLevelProxy.copyOrUpdate(realm, currentlevelObj, update, cache));
                }
            }

            BonusLevel upcominglevelObj = ((BonusRealmInterface) newObject).realmGet$upcoming_level();
            if (upcominglevelObj == null) {
                ((BonusRealmInterface) realmObject).realmSet$upcoming_level(null);
            } else {
                BonusLevel cachelevel = (BonusLevel) cache.get(upcominglevelObj);
                if (cachelevel != null) {
                    ((BonusRealmInterface) realmObject).realmSet$upcoming_level(cachelevel);
                } else {
                    ((BonusRealmInterface) realmObject).realmSet$upcoming_level(BonusLevelProxy.copyOrUpdate(realm, upcominglevelObj, update, cache));
                }
            }

            // Each element is looked up in cache first and otherwise copied or updated, keeping
            // the order of the source list.
            RealmList<BonusLevel> availablelevelsList = ((BonusRealmInterface) newObject).realmGet$available_levels();
            if (availablelevelsList != null) {
                RealmList<BonusLevel> availablelevelsRealmList = ((BonusRealmInterface) realmObject).realmGet$available_levels();
                availablelevelsRealmList.clear();
                for (int i = 0; i < availablelevelsList.size(); i++) {
                    BonusLevel availablelevelsItem = availablelevelsList.get(i);
                    BonusLevel cachebonusLevel = (BonusLevel) cache.get(availablelevelsItem);
                    if (cachebonusLevel != null) {
                        availablelevelsRealmList.add(cachebonusLevel);
                    } else {
                        availablelevelsRealmList.add(BonusLevelProxy.copyOrUpdate(realm, availablelevelsItem, update, cache));
                    }
                }
            }

            // Same list handling as available_levels, using the exchangeable item proxy for
            // elements that are not cached.
            RealmList<ExchangeableItem> exchangeableItemsList = ((BonusRealmInterface) newObject).realmGet$exchangeableItems();
            if (exchangeableItemsList != null) {
                RealmList<ExchangeableItem> exchangeableItemsRealmList = ((BonusRealmInterface) realmObject).realmGet$exchangeableItems();
                exchangeableItemsRealmList.clear();
                for (int i = 0; i < exchangeableItemsList.size(); i++) {
                    ExchangeableItem exchangeableItemsItem = exchangeableItemsList.get(i);
                    ExchangeableItem cacheexchangeableItem = (ExchangeableItem) cache.get(exchangeableItemsItem);
                    if (cacheexchangeableItem != null) {
                        exchangeableItemsRealmList.add(cacheexchangeableItem);
                    } else {
                        exchangeableItemsRealmList.add(ExchangeableItemProxy.copyOrUpdate(realm, exchangeableItemsItem, update, cache));
                    }
                }
            }

            // Same list handling as available_levels, using the badge proxy for elements that are
            // not cached.
            RealmList<Badge> badgesList = ((BonusRealmInterface) newObject).realmGet$badges();
            if (badgesList != null) {
                RealmList<Badge> badgesRealmList = ((BonusRealmInterface) realmObject).realmGet$badges();
                badgesRealmList.clear();
                for (int i = 0; i < badgesList.size(); i++) {
                    Badge badgesItem = badgesList.get(i);
                    Badge cachebadge = (Badge) cache.get(badgesItem);
                    if (cachebadge != null) {
                        badgesRealmList.add(cachebadge);
                    } else {
                        badgesRealmList.add(BadgeRealmProxy.copyOrUpdate(realm, badgesItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Overwrites every field except the primary key on an existing managed object. Nested objects
     * go through copyOrUpdate with update set to true, so rows they match are updated as well. A
     * null single link clears that link.
     */
    static BonusDashboard update(Realm realm, BonusDashboard realmObject, BonusDashboard newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((BonusRealmInterface) realmObject).realmSet$reward_balance(((BonusRealmInterface) newObject).realmGet$reward_balance());
        ((BonusRealmInterface) realmObject).realmSet$current_month_rewardable_turnover(((BonusRealmInterface) newObject).realmGet$current_month_rewardable_turnover());
        ((BonusRealmInterface) realmObject).realmSet$redemption_allowed(((BonusRealmInterface) newObject).realmGet$redemption_allowed());
        ((BonusRealmInterface) realmObject).realmSet$level_update_reason(((BonusRealmInterface) newObject).realmGet$level_update_reason());

        BonusLevel currentlevelObj = ((BonusRealmInterface) newObject).realmGet$current_level();
        if (currentlevelObj == null) {
            ((BonusRealmInterface) realmObject).realmSet$current_level(null);
        } else {
            BonusLevel cachelevel = (BonusLevel) cache.get(currentlevelObj);
            if (cachelevel != null) {
                ((BonusRealmInterface) realmObject).realmSet$current_level(cachelevel);
            } else {
                ((BonusRealmInterface) realmObject).realmSet$current_level(BonusLevelProxy.copyOrUpdate(realm, currentlevelObj, true, cache));
            }
        }

        BonusLevel upcominglevelObj = ((BonusRealmInterface) newObject).realmGet$upcoming_level();
        if (upcominglevelObj == null) {
            ((BonusRealmInterface) realmObject).realmSet$upcoming_level(null);
        } else {
            BonusLevel cachelevel = (BonusLevel) cache.get(upcominglevelObj);
            if (cachelevel != null) {
                ((BonusRealmInterface) realmObject).realmSet$upcoming_level(cachelevel);
            } else {
                ((BonusRealmInterface) realmObject).realmSet$upcoming_level(BonusLevelProxy.copyOrUpdate(realm, upcominglevelObj, true, cache));
            }
        }

        RealmList<BonusLevel> availablelevelsList = ((BonusRealmInterface) newObject).realmGet$available_levels();
        // The managed list is read before the size test, and the getter caches the list on this
        // proxy.
        RealmList<BonusLevel> availablelevelsRealmList = ((BonusRealmInterface) realmObject).realmGet$available_levels();
        // Equal sizes replace the entries slot by slot with set; a different size or a null source
        // clears the list and appends. Example: 2 given and 2 stored means two set calls; 2 given
        // and 3 stored means clear and then two adds; a null source leaves the list empty.
        if (availablelevelsList != null && availablelevelsList.size() == availablelevelsRealmList.size()) {
            int objects = availablelevelsList.size();
            for (int i = 0; i < objects; i++) {
                BonusLevel availablelevelsItem = availablelevelsList.get(i);
                BonusLevel cachebonusLevel = (BonusLevel) cache.get(availablelevelsItem);
                if (cachebonusLevel != null) {
                    availablelevelsRealmList.set(i, cachebonusLevel);
                } else {
                    availablelevelsRealmList.set(i, BonusLevelProxy.copyOrUpdate(realm, availablelevelsItem, true, cache));
                }
            }
        } else {
            availablelevelsRealmList.clear();
            if (availablelevelsList != null) {
                for (int i = 0; i < availablelevelsList.size(); i++) {
                    BonusLevel availablelevelsItem = availablelevelsList.get(i);
                    BonusLevel cachebonusLevel = (BonusLevel) cache.get(availablelevelsItem);
                    if (cachebonusLevel != null) {
                        availablelevelsRealmList.add(cachebonusLevel);
                    } else {
                        availablelevelsRealmList.add(BonusLevelProxy.copyOrUpdate(realm, availablelevelsItem, true, cache));
                    }
                }
            }
        }

        RealmList<ExchangeableItem> exchangeableItemsList = ((BonusRealmInterface) newObject).realmGet$exchangeableItems();
        RealmList<ExchangeableItem> exchangeableItemsRealmList = ((BonusRealmInterface) realmObject).realmGet$exchangeableItems();
        // Same size rule as available_levels, using the exchangeable item proxy with update set to
        // true.
        if (exchangeableItemsList != null && exchangeableItemsList.size() == exchangeableItemsRealmList.size()) {
            int objects = exchangeableItemsList.size();
            for (int i = 0; i < objects; i++) {
                ExchangeableItem exchangeableItemsItem = exchangeableItemsList.get(i);
                ExchangeableItem cacheexchangeableItem = (ExchangeableItem) cache.get(exchangeableItemsItem);
                if (cacheexchangeableItem != null) {
                    exchangeableItemsRealmList.set(i, cacheexchangeableItem);
                } else {
                    exchangeableItemsRealmList.set(i, ExchangeableItemProxy.copyOrUpdate(realm, exchangeableItemsItem, true, cache));
                }
            }
        } else {
            exchangeableItemsRealmList.clear();
            if (exchangeableItemsList != null) {
                for (int i = 0; i < exchangeableItemsList.size(); i++) {
                    ExchangeableItem exchangeableItemsItem = exchangeableItemsList.get(i);
                    ExchangeableItem cacheexchangeableItem = (ExchangeableItem) cache.get(exchangeableItemsItem);
                    if (cacheexchangeableItem != null) {
                        exchangeableItemsRealmList.add(cacheexchangeableItem);
                    } else {
                        exchangeableItemsRealmList.add(ExchangeableItemProxy.copyOrUpdate(realm, exchangeableItemsItem, true, cache));
                    }
                }
            }
        }

        RealmList<Badge> badgesList = ((BonusRealmInterface) newObject).realmGet$badges();
        RealmList<Badge> badgesRealmList = ((BonusRealmInterface) realmObject).realmGet$badges();
        // Same size rule as available_levels, using the badge proxy with update set to true.
        if (badgesList != null && badgesList.size() == badgesRealmList.size()) {
            int objects = badgesList.size();
            for (int i = 0; i < objects; i++) {
                Badge badgesItem = badgesList.get(i);
                Badge cachebadge = (Badge) cache.get(badgesItem);
                if (cachebadge != null) {
                    badgesRealmList.set(i, cachebadge);
                } else {
                    badgesRealmList.set(i, BadgeRealmProxy.copyOrUpdate(realm, badgesItem, true, cache));
                }
            }
        } else {
            badgesRealmList.clear();
            if (badgesList != null) {
                for (int i = 0; i < badgesList.size(); i++) {
                    Badge badgesItem = badgesList.get(i);
                    Badge cachebadge = (Badge) cache.get(badgesItem);
                    if (cachebadge != null) {
                        badgesRealmList.add(cachebadge);
                    } else {
                        badgesRealmList.add(BadgeRealmProxy.copyOrUpdate(realm, badgesItem, true, cache));
                    }
                }
            }
        }
        // Returns the same managed instance it was given, now holding newObject's values.
        return realmObject;
    }

}
