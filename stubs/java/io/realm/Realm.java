// Stand-in for io.realm.Realm (Realm Java 10), whose native core cannot run on the host JVM.
// Objects are kept in memory, one store per configuration (app files directory + Realm name),
// in insertion order. Stored objects are handed out as they are, like managed objects.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<String, Map<Class<?>, List<Object>>> stores = new HashMap<>();
    static String filesDir;
    private static RealmConfiguration defaultConfiguration;

    final Map<Class<?>, List<Object>> store;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir().getAbsolutePath();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        return new Realm(stores.computeIfAbsent(configuration.getPath(), path -> new HashMap<>()));
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            return new RealmQuery<>(this, table(clazz), clazz);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        synchronized (store) {
            for (RealmObject object : objects) {
                table(object.getClass()).add(object);
            }
        }
    }

    public void deleteAll() {
        synchronized (store) {
            for (List<Object> table : store.values()) {
                table.clear();
            }
        }
    }

    private List<Object> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> new ArrayList<>());
    }
}
