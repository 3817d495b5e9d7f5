package telnerex.bizdata;

/** A client computer of the CommCell. */
public interface IClient {

	/** Whether the client is a pseudo client that stands for an Oracle RAC. */
	boolean isClientMarkedPsuedoRac();

	/** Whether the client is a pseudo client that stands for a DB2 DPF instance. */
	boolean isClientMarkedPsuedoDPF();
}
