package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Deprecated
public final class ObserverRegistry {

    public final Map<ObserverMethod, ObserverKey> observers;
    public final HashMap byValue;

    public ObserverRegistry(Map<ObserverMethod, ObserverKey> map) {
        observers = map;
        byValue = new HashMap();

        for (Map.Entry<ObserverMethod, ObserverKey> entry : map.entrySet()) {
            ObserverKey value = entry.getValue();
            List list = (List) byValue.get(value);

            if (list == null) {
                list = new ArrayList();
                byValue.put(value, list);
            }

            list.add(entry.getKey());
        }
    }

    public static void dispatch(List<ObserverMethod> list, EntryHost host, ObserverKey key, Object o) {
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                ObserverMethod method = list.get(i);
                Objects.requireNonNull(method);
                try {
                    int count = method.callType;
                    if (count != 0) {
                        if (count != 1) {
                            if (count == 2) {
                                method.javaMethod.invoke(o, host, key);
                            }
                        } else {
                            method.javaMethod.invoke(o, host);
                        }
                    } else {
                        method.javaMethod.invoke(o);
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
