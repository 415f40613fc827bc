package unnamed;

/**
 * A list row that only carries a section title.
 */
public interface HeaderEntity extends ViewEntity {
    String getHeaderName();
}
