package unnamed;

/**
 * An entity that a result cell can show.
 */
public interface ViewEntity {
}
