package telnerex.msgs;

/** Messages and enums exchanged with the CommServe: plain beans, encoded as XML on the wire. */
public class CVGui {
}
