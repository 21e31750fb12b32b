/*
 * Implements RecordSupport by calling the record reflection API through Method objects that are
 * looked up once, at construction. Construction throws NoSuchMethodException when Class lacks
 * isRecord or getRecordComponents. Each query catches ReflectiveOperationException and throws
 * whatever RecordReflectionErrors builds from it.
 */
package app.mibetec;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectiveRecordSupport extends RecordSupport {

    private final Method isRecord;
    private final Method getRecordComponents;
    private final Method getName;
    private final Method getType;

    public ReflectiveRecordSupport(ConstructorMarker marker) throws NoSuchMethodException {
        this();
    }

    @Override
    public Method getAccessor(Class<?> cls, Field field) {
        try {
            // Record accessors are public no-argument methods named after their component, so the
            // field's name is looked up as a public method of cls.
            return cls.getMethod(field.getName());
        } catch (ReflectiveOperationException e) {
            throw RecordReflectionErrors.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public <T> Constructor<T> getCanonicalRecordConstructor(Class<T> cls) {
        try {
            // Component types are collected in declaration order. The canonical constructor takes
            // exactly these parameter types in that order, which is what getDeclaredConstructor
            // matches.
            Object[] components = (Object[]) getRecordComponents.invoke(cls);
            Class<?>[] paramTypes = new Class<?>[components.length];
            for (int i = 0; i < paramTypes.length; i++) {
                paramTypes[i] = (Class<?>) getType.invoke(components[i]);
            }
            return cls.getDeclaredConstructor(paramTypes);
        } catch (ReflectiveOperationException e) {
            throw RecordReflectionErrors.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public String[] getRecordComponentNames(Class<?> cls) {
        try {
            // Names come back in component declaration order, the same order
            // getCanonicalRecordConstructor uses for parameter types.
            Object[] components = (Object[]) getRecordComponents.invoke(cls);
            String[] names = new String[components.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = (String) getName.invoke(components[i]);
            }
            return names;
        } catch (ReflectiveOperationException e) {
            throw RecordReflectionErrors.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public boolean isRecord(Class<?> cls) {
        try {
            // The Boolean result of the reflective call is unboxed.
            return (boolean) isRecord.invoke(cls);
        } catch (ReflectiveOperationException e) {
            throw RecordReflectionErrors.createExceptionForRecordReflectionException(e);
        }
    }

    private ReflectiveRecordSupport() throws NoSuchMethodException {
        // RecordSupport ignores the marker, so null is passed.
        super(null);
        isRecord = Class.class.getMethod("isRecord");
        getRecordComponents = Class.class.getMethod("getRecordComponents");

        // Accessors are looked up on the element type of getRecordComponents()
        Class<?> recordComponentClass = getRecordComponents.getReturnType().getComponentType();
        getName = recordComponentClass.getMethod("getName");
        getType = recordComponentClass.getMethod("getType");
    }
}
