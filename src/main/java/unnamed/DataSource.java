package unnamed;

/**
 * A request for a downloadable font: the provider's authority and package, and the query.
 */
public final class DataSource {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;

    public DataSource(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
    }
}
