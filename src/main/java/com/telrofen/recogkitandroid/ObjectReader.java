/*
 * Rebuilds an object graph from a DataInputStream in which every object is preceded by an integer
 * handle. readObject returns the cached object for a handle it has already seen, so shared and
 * cyclic references resolve to one instance. For a new handle it reads a type id, which picks
 * either a class that reads its own fields through this reader or a built-in collection or scalar
 * type. readArray and the primitive readers consume values that carry no handle.
 */
package com.telrofen.recogkitandroid;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectReader {
    private DataInputStream input;
    /**
     * Type ids mapped to the collection and scalar classes handled by readObjectOfType.
     */
    private Map<Integer, Class> valueTypes;
    /**
     * Type ids mapped to classes that are built with their no-argument constructor and filled
     * through StreamReadable.readFrom.
     */
    private Map<Integer, Class> customTypes;
    // Objects already read, by their handle in the stream.
    private Map<Integer, Object> objects = new HashMap();

    public Object readArray(Class cls) throws IOException {
        Class<?> componentType = cls.getComponentType();
        int length = this.input.readInt();
        // A length of -1 stands for a null array; arrays get no handle, so two references never
        // share one array.
        if (length == -1) {
            return null;
        }
        Object newInstance = Array.newInstance(componentType, length);
        for (int i = 0; i < length; i++) {
            // Nested arrays recurse, primitive elements are read raw, and any other element is
            // read as a full object with its own handle.
            if (componentType.isArray()) {
                Array.set(newInstance, i, readArray(componentType));
            } else if (componentType == Boolean.TYPE) {
                Array.setBoolean(newInstance, i, readBoolean());
            } else if (componentType == Byte.TYPE) {
                Array.setByte(newInstance, i, readByte());
            } else if (componentType == Character.TYPE) {
                Array.setChar(newInstance, i, readChar());
            } else if (componentType == Short.TYPE) {
                Array.setShort(newInstance, i, readShort());
            } else if (componentType == Integer.TYPE) {
                Array.setInt(newInstance, i, readInt());
            } else if (componentType == Long.TYPE) {
                Array.setLong(newInstance, i, readLong());
            } else if (componentType == Float.TYPE) {
                Array.setFloat(newInstance, i, readFloat());
            } else if (componentType == Double.TYPE) {
                Array.setDouble(newInstance, i, readDouble());
            } else {
                Array.set(newInstance, i, readObject());
            }
        }
        return newInstance;
    }

    public Object readObject() {
        try {
            int handle = this.input.readInt();
            Object obj = this.objects.get(Integer.valueOf(handle));
            // Handle 0 is never stored, so it reads as null without any type id.
            if (handle != 0 && obj == null) {
                int typeId = this.input.readInt();
                Class customType = this.customTypes.get(Integer.valueOf(typeId));
                // customTypes is checked first, so an id present in both maps builds the custom
                // class; an id in neither map gives a null class, which fails inside
                // readObjectOfType.
                if (customType == null) {
                    obj = readObjectOfType(handle, this.valueTypes.get(Integer.valueOf(typeId)));
                } else {
                    obj = customType.newInstance();
                    // The instance is registered before readFrom runs, so fields that point back
                    // to it get this same object.
                    this.objects.put(Integer.valueOf(handle), obj);
                    ((StreamReadable) obj).readFrom(this);
                }
            }
            return obj;
        } catch (Exception e) {
            // Any failure, including end of stream, is wrapped in IOException and thrown without a
            // throws clause.
            throw ObjectReader.<RuntimeException>sneakyThrow(new IOException(e));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public char readChar() throws IOException {
        return this.input.readChar();
    }

    public int readInt() throws IOException {
        return this.input.readInt();
    }

    public short readShort() throws IOException {
        return this.input.readShort();
    }

    public long readLong() throws IOException {
        return this.input.readLong();
    }

    public byte readByte() throws IOException {
        return this.input.readByte();
    }

    public float readFloat() throws IOException {
        return this.input.readFloat();
    }

    public double readDouble() throws IOException {
        return this.input.readDouble();
    }

    public boolean readBoolean() throws IOException {
        return this.input.readBoolean();
    }

    /**
     * Collections are registered under their handle before their elements are read, so an element
     * may refer back to its container; scalars are registered after they are read. Example: a list
     * holding itself reads as handle 5, its type id, size 1, then handle 5 again, which returns
     * the list.
     */
    private Object readObjectOfType(int handle, Class cls) throws IOException, IllegalAccessException, InstantiationException {
        Object valueOf;
        if (Map.class.isAssignableFrom(cls)) {
            Map map = (Map) cls.newInstance();
            this.objects.put(Integer.valueOf(handle), map);
            int size = this.input.readInt();
            for (int i = 0; i < size; i++) {
                // Each entry is a key object followed by its value object.
                map.put(readObject(), readObject());
            }
            return map;
        } else if (List.class.isAssignableFrom(cls)) {
            List list = (List) cls.newInstance();
            this.objects.put(Integer.valueOf(handle), list);
            int size = this.input.readInt();
            for (int i = 0; i < size; i++) {
                list.add(readObject());
            }
            return list;
        } else if (Set.class.isAssignableFrom(cls)) {
            Set set = (Set) cls.newInstance();
            this.objects.put(Integer.valueOf(handle), set);
            int size = this.input.readInt();
            for (int i = 0; i < size; i++) {
                // Duplicate elements collapse, so the set can end up smaller than size.
                set.add(readObject());
            }
            return set;
        } else {
            if (cls == Boolean.class) {
                valueOf = Boolean.valueOf(readBoolean());
            } else if (cls == Byte.class) {
                valueOf = Byte.valueOf(readByte());
            } else if (cls == Character.class) {
                valueOf = Character.valueOf(readChar());
            } else if (cls == Short.class) {
                valueOf = Short.valueOf(readShort());
            } else if (cls == Integer.class) {
                valueOf = Integer.valueOf(readInt());
            } else if (cls == Long.class) {
                valueOf = Long.valueOf(readLong());
            } else if (cls == Float.class) {
                valueOf = Float.valueOf(readFloat());
            } else if (cls == Double.class) {
                valueOf = Double.valueOf(readDouble());
            } else if (cls == BigDecimal.class) {
                // BigDecimal, BigInteger and String values are read with readUTF, which reads a
                // two-byte length followed by modified UTF-8 text.
                valueOf = new BigDecimal(this.input.readUTF());
            } else if (cls != BigInteger.class) {
                if (cls == String.class) {
                    valueOf = this.input.readUTF();
                } else {
                    throw new IllegalArgumentException("Unsupported class:" + cls);
                }
            } else {
                valueOf = new BigInteger(this.input.readUTF());
            }
            this.objects.put(Integer.valueOf(handle), valueOf);
            return valueOf;
        }
    }

    /**
     * Every read goes through one DataInputStream, so numbers are big-endian, as DataInput defines
     * them.
     */
    public ObjectReader(InputStream inputStream, Map customTypes, Map valueTypes) {
        this.input = new DataInputStream(inputStream);
        this.customTypes = customTypes;
        this.valueTypes = valueTypes;
    }
}
