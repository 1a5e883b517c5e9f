package unnamed;

/** A quest's display data: its title, icon, image and texts (description, summary). */
public final class QuestInfo {
    public String title;
    public String iconName;
    public String imageName;
    public String[] texts = new String[2];
}
