package unnamed;

/** Stand-in: Realm's Realm under the flattened name the app opens it by (see Realm). */
public class coq extends LocalDatabase {

    /** A block run inside a write transaction. */
    public interface a {
        void execute(coq realm);
    }

    public coq(String path) {
        super(path);
    }

    public void a(final a transaction) {
        a(new Transaction() {
            @Override
            public void execute(Realm realm) {
                transaction.execute(coq.this);
            }
        });
    }

    public void b(a transaction) {
        a(transaction);
    }

    /** Writes an object (insert, or update by primary key) inside the open transaction. */
    public <E extends RealmModel> void saveObject(E object) {
        copyToRealmOrUpdate(object);
    }
}
