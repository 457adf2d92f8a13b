// Stand-in for io.realm.RealmConfiguration (Realm Java 10). A configuration names one in-memory
// store: the app's files directory (taken at Realm.init) plus the Realm file name.
package io.realm;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public static class Builder {

        private final String directory;
        private String name = "default.realm";

        public Builder() {
            directory = Realm.filesDir;
            if (directory == null)
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        // Schema versions, migrations and the UI-thread write rule have no meaning in memory.
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory + "/" + name);
        }
    }
}
