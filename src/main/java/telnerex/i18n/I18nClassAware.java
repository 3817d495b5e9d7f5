package telnerex.i18n;

/** Gives the localised title for a class, named by its simple name. */
public interface I18nClassAware {
	String getI18n(String className);
}
