/*
 * Keeps a map from MethodKey to LifecycleEvent and builds the inverse index byValue: for each
 * event, the list of keys mapped to it, in the source map's iteration order. dispatch calls each
 * key's method by reflection on o, walking the list from last to first, so a list [a, b] calls b
 * and then a. The key's index picks the arguments: 0 passes none, 1 passes host, 2 passes host and
 * the event, and any other value calls nothing. An exception thrown by a target method is rethrown
 * in a RuntimeException carrying its cause, and an access failure is wrapped as well.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Deprecated
public final class ObserverRegistry {

    public final Map<MethodKey, LifecycleEvent> observers;
    public final HashMap byValue;

    public ObserverRegistry(Map<MethodKey, LifecycleEvent> map) {
        observers = map;
        byValue = new HashMap();

        for (Map.Entry<MethodKey, LifecycleEvent> entry : map.entrySet()) {
            LifecycleEvent value = entry.getValue();
            List list = (List) byValue.get(value);

            if (list == null) {
                list = new ArrayList();
                byValue.put(value, list);
            }

            list.add(entry.getKey());
        }
    }

    public static void dispatch(List<MethodKey> list, EntryHost host, LifecycleEvent key, Object o) {
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                MethodKey method = list.get(i);
                Objects.requireNonNull(method);
                try {
                    int count = method.index;
                    if (count != 0) {
                        if (count != 1) {
                            if (count == 2) {
                                method.method.invoke(o, host, key);
                            }
                        } else {
                            method.method.invoke(o, host);
                        }
                    } else {
                        method.method.invoke(o);
                    }
                } catch (InvocationTargetException e) {
                    if (e != null) {
                        throw new RuntimeException("Failed to call observer method", e.getCause());
                    }
                    new ErrorReporter().report();
                    return;
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
