package telnerex.sys.image;

/** Icons by name; no art ships with the console, so every name gives a blank placeholder icon. */
public class ImageManager {

	private static final ImageManager INSTANCE = new ImageManager();

	public static ImageManager getInstance() {
		return INSTANCE;
	}

	/** A blank 16x16 placeholder icon for any name (the name is its description). */
	public javax.swing.ImageIcon getIcon(String name) {
		return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB), name);
	}
}
