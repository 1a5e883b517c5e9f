package unnamed;

/** The pet part of a unit. */
public final class PetComponent {
}
