package unnamed;

public final class AccountInfo {
	public String user;
	public String pass;
	public String key;
}
