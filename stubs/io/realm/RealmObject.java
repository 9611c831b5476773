// Stand-in for Realm's RealmObject class (part of an in-memory object store), as the app's Realm
// library cannot run on the JVM.
package io.realm;

/**
 * Base class of the stored models. An object is managed while it sits in Realm's store; the store
 * holds the instances themselves, so setters on a managed object change the stored data.
 */
public abstract class RealmObject {
    /** True while this instance is in the store. */
    boolean managed;

    /** Removes this object from the store and sets every link pointing at it to null. */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
