package telnerex.features.security.activedir;

import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityStringBank;

/** Moves a domain's values between the domain and the fields of its dialog. */
public class ExternalDomainViewHelper {

	final IContext context;
	private final ExternalDomainDialog dialog;
	private final ExternalDomain domain;

	public ExternalDomainViewHelper(IContext context, ExternalDomainDialog dialog, ExternalDomain domain) {
		this.context = context;
		this.dialog = dialog;
		this.domain = domain;
	}

	/** Fills the dialog's fields from the domain. */
	void showDomain() {
		dialog.netBiosName.setText(domain.getNetBiosName());
		dialog.domainName.setText(domain.getDomainName());
	}

	/** Writes the dialog's fields into the domain. */
	void readDomain() {
		domain.setNetBiosName(dialog.netBiosName.getText().trim());
		domain.setDomainName(dialog.domainName.getText().trim());
	}

	/** The title of the first required field the domain leaves empty, or null when all are filled. */
	String emptyRequiredField() {
		if (domain.getNetBiosName().isEmpty())
			return SecurityStringBank.NetBIOS_Name.getI18n();
		return domain.getDomainName().isEmpty() ? SecurityStringBank.Domain_Name.getI18n() : null;
	}
}
