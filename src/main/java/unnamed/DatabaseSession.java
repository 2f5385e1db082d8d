/*
 * Adds nothing to LocalDatabase; its only constructor passes the path straight through.
 */
package unnamed;

/**
 * A session on the local database that a screen keeps open while it shows (the login screen
 * opens one in onCreate and reopens it when it finds it closed).
 */
public class DatabaseSession extends LocalDatabase {
    public DatabaseSession(String path) {
        super(path);
    }
}
