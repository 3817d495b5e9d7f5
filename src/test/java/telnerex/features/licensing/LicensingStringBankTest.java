package telnerex.features.licensing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The texts of LicensingStringBank; the test bundle of the enum holds the key LicenseManagement only. */
public class LicensingStringBankTest {

	@Test
	public void givesTheConstantsText() {
		assertEquals("Activate License", LicensingStringBank.Activate_License.getI18n());
		assertEquals("a constant without text gives its name", "Register", LicensingStringBank.Register.getI18n());
	}

	@Test
	public void givesTheBundlesTextWhereTheBundleHoldsTheKey() {
		assertEquals("Licence administration", LicensingStringBank.LicenseManagement.getI18n());
	}
}
