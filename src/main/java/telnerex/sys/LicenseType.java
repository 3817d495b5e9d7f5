package telnerex.sys;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CVGui.LicenseCheckReq;
import telnerex.net.XMLServerObject;

/** The licences of one CommCell, one instance per context. */
public class LicenseType {

	private static final Map<IContext, LicenseType> INSTANCES = new ConcurrentHashMap<>();

	private final IContext context;

	private LicenseType(IContext context) {
		this.context = context;
	}

	public static LicenseType instance(IContext context) {
		return INSTANCES.computeIfAbsent(context, LicenseType::new);
	}

	/** Whether the CommCell holds the snap management licence, as the CommServe answers; false when it cannot be asked. */
	public boolean isNetAppSnapManagementLicensed() {
		LicenseCheckReq req = new LicenseCheckReq();
		req.setFeature("SnapManagement");
		try {
			return ((GenericResp) XMLServerObject.getInstance(context).requestServer(req)).getErrorCode() == 0;
		} catch (RemoteException e) {
			return false;
		}
	}
}
