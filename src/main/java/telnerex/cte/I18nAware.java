package telnerex.cte;

/** A string-bank constant that gives its localised text. */
public interface I18nAware {
	String getI18n();
}
