/*
 * Works out how one field of a class can be read or written by reflection: directly when it is
 * public, or through getter and setter methods found by their conventional names. The constructor
 * does all the discovery, and the query methods only report what it found. Static or transient
 * fields, and fields left with no accessor after filtering, keep every accessor and the type null.
 */
package app;

import net.minidev.asm.ASMUtil;

import o.MethodFilter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FieldAccessor {
    protected Field field;
    protected Method getter;
    protected int modifiers;
    protected String name;
    protected Method setter;
    protected Class<?> type;

    public int getModifiers() {
        return this.modifiers;
    }

    public boolean hasNoSetter() {
        return this.setter == null;
    }

    public boolean isEnum() {
        return this.type.isEnum();
    }

    public String getName() {
        return this.name;
    }

    public Class<?> getType() {
        return this.type;
    }

    public boolean hasAnyAccessor() {
        // True if any of the public field, getter or setter survived discovery and filtering.
        return (this.field == null && this.getter == null && this.setter == null) ? false : true;
    }

    public boolean hasGetterOrField() {
        return (this.field == null && this.getter == null) ? false : true;
    }

    public boolean canReadValue() {
        return (this.field == null && this.getter == null) ? false : true;
    }

    public FieldAccessor(Class<?> cls, Field field, MethodFilter methodFilter) {
        this.name = field.getName();
        int modifiers = field.getModifiers();
        // 136 = static (0x08) | transient (0x80): such fields are skipped
        if ((modifiers & 136) > 0) {
            return;
        }
        // only public fields are accessed directly
        if ((modifiers & 1) > 0) {
            this.field = field;
        }
        // The setter must take exactly the field's type; getDeclaredMethod sees only methods
        // declared on cls itself, not inherited ones, and a failed lookup just leaves the setter
        // null.
        String setterName = ASMUtil.getSetterName(field.getName());
        try {
            this.setter = cls.getDeclaredMethod(setterName, field.getType());
        } catch (Exception ignored) {
        }
        // Only primitive boolean fields try the "is" form first, then fall back to the plain
        // getter name; boxed Boolean uses the getter name only.
        boolean equals = field.getType().equals(Boolean.TYPE);
        String getterName = equals ? ASMUtil.getIsName(field.getName()) : ASMUtil.getGetterName(field.getName());
        try {
            this.getter = cls.getDeclaredMethod(getterName, new Class[0]);
        } catch (Exception ignored) {
        }
        if (this.getter == null && equals) {
            try {
                this.getter = cls.getDeclaredMethod(ASMUtil.getGetterName(field.getName()), new Class[0]);
            } catch (Exception ignored) {
            }
        }
        // Returning here leaves type null, so this accessor reports no way to read or write.
        if (this.field == null && this.getter == null && this.setter == null) {
            return;
        }
        Method method = this.getter;
        // The filter can veto discovered methods; a public field stays usable even if both methods
        // are rejected.
        if (method != null && !methodFilter.accept(method)) {
            this.getter = null;
        }
        Method method2 = this.setter;
        if (method2 != null && !methodFilter.accept(method2)) {
            this.setter = null;
        }
        if (this.getter == null && this.setter == null && this.field == null) {
            return;
        }
        this.type = field.getType();
        field.getGenericType();
    }
}
