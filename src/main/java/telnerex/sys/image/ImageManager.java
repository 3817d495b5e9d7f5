package telnerex.sys.image;

/** Icons by name; no art ships with the console, so every name gives a blank placeholder icon. */
public class ImageManager {
}
