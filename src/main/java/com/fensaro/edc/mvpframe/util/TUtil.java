/*
 * Creates an object, by reflection, of a type named as a generic argument of a class's direct
 * superclass. Example: for class P extends Base<A, B>, getT(new P(), 1) calls B's no-argument
 * constructor.
 */
package com.fensaro.edc.mvpframe.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {

    /**
     * A new instance of the i-th type argument of o's superclass, or null when there is none or it
     * can't be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        // Only the direct superclass is read. A subclass of P sees P, which has no type arguments,
        // and so gets null.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // Type variables and parameterized arguments such as List<X> are not Class objects and
        // give null. Only the upper bound is checked, so i must not be negative.
        if (i >= args.length || !(args[i] instanceof Class)) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor. An abstract class or interface throws
            // InstantiationException, which gives null.
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
