/*
 * Scans the compiled model classes and fills each Parcelable one with distinct values through fill
 * and value. It writes each model into a Parcel, reads it back and compares the two by the
 * describe string built from reflected fields. seed is shared by every value call, so each filled
 * field gets a different number and a field read back into the wrong slot shows up as a mismatch.
 * A separate test puts two Serializable models in a Bundle and reads them back through a Parcel.
 */
package com.mz.smartpaw.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.mz.smartpaw.utils.Latlng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Every Parcelable model reads back from a Parcel what it wrote; Serializable ones survive a Bundle. */
@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /** Fields the models leave out of the Parcel on purpose (their comments say so). */
    private static final List<String> NOT_PARCELED = Arrays.asList("checked", "has_latest_gps", "datetype");

    /**
     * Grows on every value call and is not reset within a test, so numbers are unique across all
     * models filled in one run.
     */
    private int seed;

    @Test
    public void modelsSurviveAParcelRoundTrip() throws Exception {
        List<String> broken = new ArrayList<>();
        int checked = 0;
        // Lists the build output directory relative to the working directory, so the test depends
        // on compiled classes being there.
        for (String name : new File("target/classes/com/mz/smartpaw/models").list()) {
            // Skips non-class files, and skips nested and anonymous classes, whose file names
            // contain $.
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            Class<?> c = Class.forName("com.mz.smartpaw.models." + name.replace(".class", ""));
            if (!Parcelable.class.isAssignableFrom(c)) {
                continue;
            }
            // Depth 2 lets nested Parcelables be created two levels down. At depth 0, only int,
            // long, float, double, boolean, String and String or int array fields get values.
            Object model = fill(c, 2);
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable((Parcelable) model, 0);
            // Rewinds to the start; otherwise the read would begin after the written data.
            parcel.setDataPosition(0);
            // The class loader lets readParcelable resolve the concrete class that writeParcelable
            // recorded.
            Object back = parcel.readParcelable(c.getClassLoader());
            parcel.recycle();
            // Comparing describe strings avoids relying on models overriding equals and skips the
            // fields in NOT_PARCELED.
            if (!describe(model).equals(describe(back))) {
                broken.add(c.getSimpleName() + ": " + describe(model) + " != " + describe(back));
            }
            checked++;
        }
        // The floor of 30 catches a scan that finds few or no model classes.
        assertTrue(checked >= 30);
        assertEquals(Collections.emptyList(), broken);
    }

    @Test
    public void serializableModelsSurviveABundle() {
        PetDetailsModel pet = new PetDetailsModel();
        pet.location = new PointModel();
        // The first Latlng argument must come back as the location's coordinate type 1 after the
        // round trip.
        pet.location.setLatlng(new Latlng(1, 22.5, 114.0));
        SportHistoryDataModel.SportHistoryBean history = new SportHistoryDataModel.SportHistoryBean();
        history.pet = new PetDataModel();
        history.sport = new ArrayList<>(Collections.singletonList(new SportDataModel()));
        Bundle extras = new Bundle();
        extras.putSerializable("pet", PetLocationModel.makeByPetDetail(pet));
        extras.putSerializable("history", history);
        Parcel parcel = Parcel.obtain();
        // Writing the Bundle into a Parcel forces its values through serialization. A Bundle only
        // held in memory would keep the same objects.
        extras.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle back = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        assertEquals(1, ((PetLocationModel) back.getSerializable("pet")).getLocation().getCoordType());
        assertEquals(1, ((SportHistoryDataModel.SportHistoryBean) back.getSerializable("history")).sport.size());
    }

    private Object fill(Class<?> c, int depth) throws Exception {
        Object model;
        try {
            // Models without a no-argument constructor are built by their CREATOR from an empty
            // parcel.
            model = c.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            Parcel empty = Parcel.obtain();
            model = ((Parcelable.Creator<?>) c.getField("CREATOR").get(null)).createFromParcel(empty);
            empty.recycle();
        }
        // Covers inherited fields too. When value returns null for a field, that field keeps
        // whatever the constructor or CREATOR gave it.
        for (Field f : fields(c)) {
            Object v = value(f.getType(), f.getGenericType(), depth);
            if (v != null) {
                f.set(model, v);
            }
        }
        return model;
    }

    private Object value(Class<?> type, java.lang.reflect.Type genericType, int depth) throws Exception {
        // Every call consumes a seed number, including calls for types that end up returning null.
        int n = ++seed;
        if (type == int.class || type == Integer.class) return n;
        if (type == long.class || type == Long.class) return (long) n;
        if (type == float.class || type == Float.class) return n + 0.5f;
        if (type == double.class || type == Double.class) return n + 0.25;
        // Only the primitive boolean is handled, alternating with the parity of n. A Boolean
        // wrapper field falls through to null.
        if (type == boolean.class) return n % 2 == 0;
        if (type == String.class) return "s" + n;
        if (type == String[].class) return new String[]{"a" + n, "b" + n};
        if (type == int[].class) return new int[]{n, n + 1};
        // Below this depth limit, nested objects, arrays and lists stay as constructed.
        if (depth == 0) return null;
        // An array of Parcelables gets one filled element.
        if (type.isArray() && Parcelable.class.isAssignableFrom(type.getComponentType())) {
            Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), 1);
            java.lang.reflect.Array.set(array, 0, fill(type.getComponentType(), depth - 1));
            return array;
        }
        // A List gets one element when its element type is a plain class. A wildcard or nested
        // generic argument yields an empty list.
        if (List.class.isAssignableFrom(type) && genericType instanceof ParameterizedType) {
            java.lang.reflect.Type elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            if (elementType instanceof Class) {
                list.add(value((Class<?>) elementType, elementType, depth - 1));
            }
            return list;
        }
        if (Parcelable.class.isAssignableFrom(type)) return fill(type, depth - 1);
        return null;
    }

    /**
     * Walks up the superclass chain and collects instance fields that are not static, transient or
     * synthetic. Each field is made accessible so fill can set it and describe can read it.
     */
    private static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    private static String describe(Object o) throws Exception {
        // Leaf values print through String.valueOf, so floats and doubles must read back bit for
        // bit to compare equal.
        if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        if (o instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object e : (List<?>) o) sb.append(describe(e)).append(',');
            return sb.append(']').toString();
        }
        // Arrays are described as lists, so an array and a list holding the same elements print
        // the same.
        if (o.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < java.lang.reflect.Array.getLength(o); i++) list.add(java.lang.reflect.Array.get(o, i));
            return describe(list);
        }
        StringBuilder sb = new StringBuilder("{");
        // Fields named in NOT_PARCELED are left out, since they may differ after the round trip.
        for (Field f : fields(o.getClass())) if (!NOT_PARCELED.contains(f.getName())) sb.append(f.getName()).append('=').append(describe(f.get(o))).append(' ');
        return sb.append('}').toString();
    }
}
