// Stand-in for Realm's RealmResults class (part of an in-memory object store), as the app's Realm
// library cannot run on the JVM.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Live, read-only result of RealmQuery.findAll(). The query re-runs on access after any commit,
 * rollback or write outside a transaction; while a transaction is open the rows stay as they were,
 * except that deleted objects drop out at once. iterator() walks a copy, so a for-each loop is not
 * disturbed by writes made inside it.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long version;

    RealmResults(Supplier<List<E>> query) {
        this.query = query;
        this.rows = query.get();
        this.version = Realm.version;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    /** Deletes every object currently in these results from the store. */
    public void deleteAllFromRealm() {
        for (E object : new ArrayList<>(rows())) {
            object.deleteFromRealm();
        }
    }

    private List<E> rows() {
        if (version != Realm.version) {
            rows = query.get();
            version = Realm.version;
        }
        rows.removeIf(o -> !o.managed);
        return rows;
    }
}
