package telnerex.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import telnerex.cte.component.dock.IContext;

/** The licences of one CommCell, one instance per context. */
public class LicenseType {

	private static final Map<IContext, LicenseType> INSTANCES = new ConcurrentHashMap<>();

	private LicenseType() {
	}

	public static LicenseType instance(IContext context) {
		return INSTANCES.computeIfAbsent(context, c -> new LicenseType());
	}

	/** Whether the CommCell holds the NetApp snap management licence; it does not. */
	public boolean isNetAppSnapManagementLicensed() {
		return false;
	}
}
