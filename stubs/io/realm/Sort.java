// Stand-in for Realm's Sort enum (part of an in-memory object store), as the app's Realm library
// cannot run on the JVM.
package io.realm;

/** Direction for RealmQuery.sort(String, Sort). */
public enum Sort {
    ASCENDING,
    DESCENDING
}
