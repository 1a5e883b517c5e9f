package unnamed;

public final class CharacterInfo2 {

  public String name;
  public CharacterAppearance appearance;
  public String job;
  public String title;
  public String guildName;
  public String map;
  public AccountInfo account;

  public CharacterInfo2() {
    this.appearance = new CharacterAppearance();
    this.account = new AccountInfo();
  }
}
