package telnerex.stub;

import telnerex.frame.BaseFrame;
import telnerex.stub.commserve.CommServe;
import telnerex.sys.RuntimeContext;

/** Starts the CommServe stand-in once per test JVM on a free loopback port and opens the console's session on it. */
public class CommServeFixture {

	private static CommServe commServe;

	public static synchronized CommServe start() throws Exception {
		if (commServe == null) {
			commServe = new CommServe(0);
			commServe.start();
			System.setProperty("telnerex.commserve", commServe.getURL());
			BaseFrame.startSession(RuntimeContext.instance().getMasterCSContext());
		}
		return commServe;
	}
}
