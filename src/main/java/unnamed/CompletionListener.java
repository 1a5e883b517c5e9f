package unnamed;

/** defines the complete action. */
public interface CompletionListener {
   void onComplete();
}
