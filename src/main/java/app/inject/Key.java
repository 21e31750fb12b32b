/*
 * Pairs a dependency's type with a qualifier annotation class so that the two together identify a
 * binding. Equality and hashing both use both fields. forType fills in NoQualifier when no
 * qualifier applies.
 */
package app.inject;

import java.lang.annotation.Annotation;

/**
 * A key for identifying a dependency across the object graph.
 */
public final class Key {

    public final Class<? extends Annotation> qualifier;
    public final Class<?> type;

    public Key(Class<? extends Annotation> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /**
     * Example: forType(String.class) builds a key whose toString is just java.lang.String.
     */
    public static Key forType(Class<?> type) {
        return new Key(NoQualifier.class, type);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Key other = (Key) object;

        if (!type.equals(other.type)) {
            return false;
        }

        return qualifier.equals(other.qualifier);

    }

    @Override
    public int hashCode() {
        // Mixes the type and qualifier hashes with multiplier 31, so keys that are equal under
        // equals hash alike.
        int result = type.hashCode();
        result = 31 * result + qualifier.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Unqualified keys print the bare type name; qualified ones print an @ sign, the qualifier
        // name, a space, then the type name.
        if (qualifier == NoQualifier.class) {
            return type.getName();
        }
        return '@' + qualifier.getName() + ' ' + type.getName();
    }
}
