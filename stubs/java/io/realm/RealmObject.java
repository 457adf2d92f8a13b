// Stand-in for io.realm.RealmObject (Realm Java 10): base class of the stored model classes.
// The in-memory Realm stand-in keeps the objects themselves, so it needs nothing from them.
package io.realm;

public abstract class RealmObject {
}
