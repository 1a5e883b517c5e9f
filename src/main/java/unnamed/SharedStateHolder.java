/*
 * Lazily created, process-wide holder for one ObservableValue that reports whether shared state is
 * set. getInstance uses double-checked locking on a volatile field, so only one holder is created
 * across threads.
 */
package unnamed;

public final class SharedStateHolder {
   public SharedStateHolder() {
      // Both fields start out pointing at the same ObservableValue.
      this.state = this.value = new ObservableValue();
   }

   public static SharedStateHolder getInstance() {
      if (instance != null) {
         return instance;
      }

      synchronized (SharedStateHolder.class) {
         if (instance == null) {
            instance = new SharedStateHolder();
         }
      }

      return instance;
   }

   public final boolean isActive() {
      var current = this.state;
      if (current == null) {
         new ViewHelper().getChangingConfigurations();
         return false;
      }

      // The answer comes from the held value; a null value reports false.
      return current.isSet();
   }

   public ObservableValue state;
   public static volatile SharedStateHolder instance;
   public ObservableValue value;
}
