package telnerex.cte.component;

/** Row helpers for containers laid out with GridBagLayout. */
public class LayoutUtils {
}
