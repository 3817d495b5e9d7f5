/*
 * The in-memory CommCell of the CommServe stand-in: records of several kinds (clients, groups,
 * domains, arrays, ...) read from a plain data file, one record a line:
 *   kind|field=value|field=value
 * Lines starting with # are comments.
 */
package telnerex.stub.commserve;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommCellData {

	private final List<Map<String, String>> records = new ArrayList<>();
	/** The user preferences that the console saved last (XML), or null. */
	String userPreferences;
	private int lastJobId = 1000;

	static CommCellData load(URL file) throws IOException {
		CommCellData data = new CommCellData();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.isBlank() || line.startsWith("#"))
					continue;
				String[] parts = line.split("\\|");
				Map<String, String> record = new LinkedHashMap<>();
				record.put("kind", parts[0].trim());
				for (int i = 1; i < parts.length; i++) {
					int eq = parts[i].indexOf('=');
					record.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
				}
				data.records.add(record);
			}
		}
		return data;
	}

	/** The records of one kind, in file order. */
	List<Map<String, String>> records(String kind) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> r : records)
			if (kind.equals(r.get("kind")))
				list.add(r);
		return list;
	}

	/** The record of a kind whose field has the value, or null. */
	Map<String, String> find(String kind, String field, Object value) {
		for (Map<String, String> r : records(kind))
			if (String.valueOf(value).equals(r.get(field)))
				return r;
		return null;
	}

	/** Adds a record of the kind with the next free id and returns it. */
	Map<String, String> add(String kind, Map<String, String> fields) {
		int id = 0;
		for (Map<String, String> r : records(kind))
			id = Math.max(id, Integer.parseInt(r.getOrDefault("id", "0")));
		Map<String, String> record = new LinkedHashMap<>();
		record.put("kind", kind);
		record.put("id", String.valueOf(id + 1));
		record.putAll(fields);
		records.add(record);
		return record;
	}

	boolean remove(Map<String, String> record) {
		return records.remove(record);
	}

	/** Starts a job: job ids count up. */
	int nextJobId() {
		return ++lastJobId;
	}
}
