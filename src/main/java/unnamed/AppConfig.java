package unnamed;

public class AppConfig {
    /** Folder under external storage that saved pictures go to. */
    public static final String folderName = "TShirtPhotoFrame";
}
