/*
 * Empty subclass of IteratorSequenceKt that adds no members or behavior.
 */
package unnamed;

public class DefaultPlaceholder extends IteratorSequenceKt {}
