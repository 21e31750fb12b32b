/*
 * Contract for reflecting on record classes: detecting them, listing component names, and finding
 * accessors and the canonical constructor. Subclasses must call the marker constructor, because
 * the no-argument one is private.
 */
package app.mibetec;

public abstract class RecordSupport {

    public RecordSupport(ConstructorMarker marker) {
        this();
    }

    private RecordSupport() {}

    public abstract java.lang.reflect.Method getAccessor(java.lang.Class<?> recordClass, java.lang.reflect.Field field);
    public abstract <T> java.lang.reflect.Constructor<T> getCanonicalRecordConstructor(java.lang.Class<T> recordClass);
    public abstract java.lang.String[] getRecordComponentNames(java.lang.Class<?> recordClass);
    public abstract boolean isRecord(java.lang.Class<?> recordClass);
}
