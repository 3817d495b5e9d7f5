package telnerex.components;

import java.util.HashMap;
import java.util.Map;

import telnerex.cte.common.xml.AppGroupDef;

/** The package groups the console knows, by name. */
public class AppTypesUtil {

	private static final Map<String, AppGroupDef> GROUPS = new HashMap<String, AppGroupDef>();

	static {
		add(new AppGroupDef("PACKAGEGRP_WEB_CONSOLE", 260));
		add(new AppGroupDef("PACKAGEGRP_MA", 51));
	}

	private static void add(AppGroupDef group) {
		GROUPS.put(group.getName(), group);
	}

	/** The group of that name, or null for an unknown name. */
	public static AppGroupDef getPackageGroup(String groupName) {
		return GROUPS.get(groupName);
	}
}
