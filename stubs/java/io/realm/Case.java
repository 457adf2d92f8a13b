// Stand-in for io.realm.Case (Realm Java 10): case handling of string conditions in RealmQuery.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
