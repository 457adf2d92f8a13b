// Stand-in for io.realm.RealmResults (Realm Java 10): a snapshot list of stored objects. The
// elements are the stored objects themselves, so changing them changes the store.
package io.realm;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RealmResults<E> extends java.util.ArrayList<E> {

    private final Realm realm;
    private final List<Object> table;

    RealmResults(Realm realm, List<Object> table, List<E> items) {
        super(items);
        this.realm = realm;
        this.table = table;
    }

    public boolean deleteAllFromRealm() {
        synchronized (realm.store) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            gone.addAll(this);
            boolean deleted = table.removeIf(gone::contains);
            clear();
            return deleted;
        }
    }
}
