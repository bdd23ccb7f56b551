/*
 * Reads a named field of any object by reflection and returns null instead of throwing when
 * anything goes wrong.
 */
package app.image;

import java.lang.reflect.Field;

public final class FieldReflector {

    public static final <T> T getFieldValue(Object $this$getFieldValue, String field) {
        if ($this$getFieldValue == null) {
            return null;
        } else {
            try {
                // Only fields declared on the object's own runtime class are found, not inherited
                // ones; a missing field, a null receiver or an access error all end in null.
                Field f = $this$getFieldValue.getClass().getDeclaredField(field);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }

                Object value = f.get($this$getFieldValue);
                // The instanceof test only rejects null; the cast is unchecked, so a wrong T fails
                // at the caller's assignment instead of here.
                return value instanceof Object ? (T) value : null;
            } catch (Exception exception) {
                return null;
            }
        }
    }
}
