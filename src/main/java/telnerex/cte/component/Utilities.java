package telnerex.cte.component;

/** Small Swing helpers. */
public class Utilities {
}
