/*
 * Immutable holder of four address fields, set once in the constructor and read through getters;
 * no field is checked, so any of them may be null.
 */
package unnamed;

/**
 * A postal address as the purchase screens show it.
 */
public final class PostalAddress {

	private final String line1;
	private final String line2;
	private final String town;
	private final String postcode;

	public PostalAddress(String line1, String line2, String town, String postcode)
	{
		this.line1 = line1;
		this.line2 = line2;
		this.town = town;
		this.postcode = postcode;
	}

	public final String getLine1()
	{
		return line1;
	}

	public final String getLine2()
	{
		return line2;
	}

	public final String getTown()
	{
		return town;
	}

	public final String getPostcode()
	{
		return postcode;
	}
}
