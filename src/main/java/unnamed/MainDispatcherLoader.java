/*
 * Chooses the coroutine Main dispatcher once, during class initialization. Service-loaded
 * MainDispatcherFactory implementations are gathered into a list, and the one with the highest
 * load priority is picked. That factory builds the dispatcher stored in MAIN_DISPATCHER. Any
 * failure throws IllegalStateException out of the static initializer, so the class fails to
 * initialize.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

@SuppressWarnings("unchecked")
public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher MAIN_DISPATCHER;

    static {
        String fastServiceLoader = ByteUtils.getProperty("kotlinx.coroutines.fast.service.loader");
        if (fastServiceLoader != null) {
            Boolean.parseBoolean(fastServiceLoader);
        }
        // Lookup uses the factory interface's own class loader, not the thread's context loader.
        List factories = IterableUtils.toList(IteratorSequenceKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
        // pick the first factory with the highest load priority
        Iterator i = factories.iterator();
        Object selected;
        if (!i.hasNext()) {
            selected = null;
        } else {
            selected = i.next();
            // A lone factory is taken without reading its priority.
            if (i.hasNext()) {
                int max = ((MainDispatcherFactory) selected).getLoadPriority();
                do {
                    Object candidate = i.next();
                    int k = ((MainDispatcherFactory) candidate).getLoadPriority();
                    // The strict comparison keeps the earliest factory on ties; e.g. priorities 2,
                    // 5, 5 select the second factory.
                    if (max < k) {
                        selected = candidate;
                        max = k;
                    }
                } while (i.hasNext());
            }
        }
        MainDispatcherFactory factory = (MainDispatcherFactory) selected;
        MainCoroutineDispatcher selectedDispatcher = null;
        if (factory != null) {
            try {
                // The chosen factory receives the full list, itself included.
                selectedDispatcher = factory.createDispatcher(factories);
            } catch (Throwable e) {
                // hintOnError may return null, and then the message carries no hint.
                String hint = factory.hintOnError();
                throw new IllegalStateException("Module with the Main dispatcher had failed to initialize" + (hint == null ? "" : ". " + hint), e);
            }
        }
        // Null here covers both an empty factory list and a factory whose createDispatcher
        // returned null.
        if (selectedDispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        MAIN_DISPATCHER = selectedDispatcher;
    }
}
