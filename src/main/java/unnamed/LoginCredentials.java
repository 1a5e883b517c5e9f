/*
 * Plain mutable holder for username, password, server id and token.
 */
package unnamed;

public final class LoginCredentials {
    public String username;
    public String password;
    public int serverId;
    public String token;
}
