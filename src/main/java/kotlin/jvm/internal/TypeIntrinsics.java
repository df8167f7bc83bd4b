/*
 * Runtime type checks run before casts to Kotlin function and collection types. When a check
 * fails, it throws a ClassCastException with a readable message. isFunctionOfArity works out an
 * object's arity, and beforeCheckcastToFunctionOfArity rejects any mismatch. throwCce builds the
 * message, passes the exception to Intrinsics.sanitizeStackTrace and throws it. arrayIterator
 * wraps a non-null array in an ArrayIterator.
 */
package kotlin.jvm.internal;

import B7.ArrayIterator;
import P6.Function;
import d7.Function0;
import d7.Function1;
import d7.Function2;
import d7.Function3;
import e7.ReadOnlyMarker;
import e7.SafeIterator;
import H0.Function4;
import java.util.LinkedHashMap;
import java.util.Map;
import n5.Function5;
import s6.Strings;

public abstract class TypeIntrinsics {

    public static Map asMutableMap(LinkedHashMap map) {
        // A map marked SafeIterator is rejected unless it also carries ReadOnlyMarker; any other
        // LinkedHashMap is returned unchanged.
        if ((map instanceof SafeIterator) && !(map instanceof ReadOnlyMarker)) {
            throwCce(map, "kotlin.collections.MutableMap");
        }
        return map;
    }

    public static void beforeCheckcastToFunctionOfArity(int arity, Object o) {
        // A null reference passes unchecked, because null can be cast to any reference type.
        if (o != null && !isFunctionOfArity(arity, o)) {
            throwCce(o, "kotlin.jvm.functions.Function" + arity);
        }
    }

    // Only function objects whose arity (declared or implied by their interface) matches are accepted.
    public static boolean isFunctionOfArity(int arity, Object o) {
        // FunctionBase is checked first, so its own getArity wins over any FunctionN interface the
        // object also implements; an object matching none gets -1, which equals no valid requested
        // arity.
        int realArity =
                o instanceof FunctionBase ? ((FunctionBase) o).getArity() :
                        o instanceof Function0 ? 0 :
                                o instanceof Function1 ? 1 :
                                        o instanceof Function2 ? 2 :
                                                o instanceof Function3 ? 3 :
                                                        o instanceof Function4 ? 4 :
                                                                o instanceof Function5 ? 5 : -1;
        // A matching arity is not enough on its own: the object must also implement Function, so
        // an object that implements Function2 but not Function is rejected for arity 2.
        return
                o instanceof Function &&
                        realArity == arity;
    }

    public static void throwCce(Object o, String klassName) {
        // A null object is named as the text "null" in the message rather than failing on
        // getClass.
        final String objClassName = o == null ? "null" : o.getClass().getName();
        ClassCastException e = new ClassCastException(Strings.concat(objClassName, " cannot be cast to ", klassName));
        // The exception is handed to Intrinsics.sanitizeStackTrace together with this class's name
        // before it is thrown.
        Intrinsics.sanitizeStackTrace(e, TypeIntrinsics.class.getName());
        throw e;
    }

    public static final ArrayIterator arrayIterator(Object[] array) {
        // A null array fails this parameter check, which names the array parameter, before any
        // iterator is created.
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayIterator(array);
    }

}
