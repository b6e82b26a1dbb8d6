// Stands in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The value at a location when it was read. getValue(Class) fills a class with a no-argument constructor
 * through its setters (or public fields), keyed by property name or @PropertyName; unknown keys are skipped.
 * getValue() gives a node keyed 0, 1, 2 ... as a list, as the SDK does.
 */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(convert(value, valueType));
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }

    /** A node as the SDK gives it: a map, or a list (null where none is held) when its keys are integers below twice their count. */
    @SuppressWarnings("unchecked")
    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        int max = -1;
        boolean indexed = true;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            map.put(e.getKey(), plain(e.getValue()));
            indexed = indexed && e.getKey().matches("0|[1-9]\\d{0,8}");
            if (indexed) max = Math.max(max, Integer.parseInt(e.getKey()));
        }
        if (!indexed || max >= 2 * map.size()) return map;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) list.add(map.get(String.valueOf(i)));
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        Class<?> c = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null || c == Object.class) return value;
        if (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Boolean.class || c == String.class) {
            if (value instanceof Number && c != Boolean.class && c != boolean.class && c != String.class) {
                Number n = (Number) value;
                if (c == int.class || c == Integer.class) return n.intValue();
                if (c == long.class || c == Long.class) return n.longValue();
                if (c == double.class || c == Double.class) return n.doubleValue();
                if (c == float.class || c == Float.class) return n.floatValue();
            }
            if (c.isInstance(value) || (c == boolean.class && value instanceof Boolean)) return value;
            throw new IllegalArgumentException("Failed to convert a " + value.getClass().getName() + " to " + c.getName());
        }
        if (c.isEnum()) return Enum.valueOf((Class<Enum>) c, (String) value);
        if (!(value instanceof Map)) throw new IllegalArgumentException("Failed to convert a " + value.getClass().getName() + " to " + c.getName());
        Map<String, Object> map = (Map<String, Object>) value;
        Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[c == Map.class ? 1 : 0] : Object.class;
        if (List.class.isAssignableFrom(c)) {
            List<Object> list = new ArrayList<>();
            for (Object v : map.values()) list.add(convert(v, item));
            return list;
        }
        if (Map.class.isAssignableFrom(c)) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), convert(e.getValue(), item));
            return out;
        }
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            Map<String, Method> setters = new HashMap<>();
            for (Method m : c.getMethods()) {
                if (m.getName().startsWith("set") && m.getName().length() > 3 && m.getParameterTypes().length == 1) {
                    PropertyName name = m.getAnnotation(PropertyName.class);
                    String n = m.getName().substring(3);
                    setters.put(name != null ? name.value() : Character.toLowerCase(n.charAt(0)) + n.substring(1), m);
                }
            }
            Map<String, Field> fields = new HashMap<>();
            for (Field f : c.getFields()) {
                PropertyName name = f.getAnnotation(PropertyName.class);
                if (!Modifier.isStatic(f.getModifiers())) fields.put(name != null ? name.value() : f.getName(), f);
            }
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Method setter = setters.get(e.getKey());
                Field field = fields.get(e.getKey());
                if (setter != null) setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                else if (field != null) field.set(bean, convert(e.getValue(), field.getGenericType()));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + c.getName() + " from the database", e);
        }
    }
}
