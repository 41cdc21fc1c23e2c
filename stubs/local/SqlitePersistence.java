// Compile-only stand-in for Firestore's SQLitePersistence (its class initialisation): only the unreached
// database.TaskResultMapper and database.AppInfoFunctions use it; nothing in the app calls it.
package local;

public final class SqlitePersistence {
    public static final int CLASS_INIT = 0;
}
