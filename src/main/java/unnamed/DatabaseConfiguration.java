package unnamed;

/**
 * The local database's settings as MyApplication builds them: the file's name and its encryption
 * key. Database opens and deletes the realm of that name.
 */
public final class DatabaseConfiguration {
    private final String name;
    private final byte[] encryptionKey;

    private DatabaseConfiguration(String name, byte[] encryptionKey) {
        this.name = name;
        this.encryptionKey = encryptionKey;
    }

    public String getName() {
        return name;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public static class Builder {
        private String name;
        private byte[] encryptionKey;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            this.encryptionKey = key;
            return this;
        }

        public DatabaseConfiguration build() {
            return new DatabaseConfiguration(name, encryptionKey);
        }
    }
}
