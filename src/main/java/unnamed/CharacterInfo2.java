package unnamed;

public final class CharacterInfo2 {

  public String name;
  public CharacterAppearance appearance;
  public String job;
  public String title;
  public String guildName;
  public String map;
  public AccountInfo account;
  /** Where the cart sprites lie (under data\sprite): folder and base file name. */
  public final Paths paths = new Paths();

  public static final class Paths {
    public String folder = "이팩트";
    public String fileName = "손수레";
  }

  public CharacterInfo2() {
    this.appearance = new CharacterAppearance();
    this.account = new AccountInfo();
  }
}
