/*
 * Reads and writes a field by name through reflection, searching the object's class first and then
 * each superclass, so the most specific declaration wins when names repeat. Private fields are
 * made accessible before use. Reflection failures, including a missing field reported as
 * type.name, are rethrown wrapped in an unchecked RuntimeException.
 */
package mbg.plugin.utils;

import java.lang.reflect.Field;

public class BeanUtils {

    public static Object getDeclaredField(Object bean, String name) {
        try {
            return findField(bean.getClass(), name).get(bean);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setDeclaredField(Object bean, String name, Object value) {
        try {
            findField(bean.getClass(), name).set(bean, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
