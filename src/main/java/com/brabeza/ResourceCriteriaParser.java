package com.brabeza;

import java.util.LinkedList;

/**
 * Builds the criteria for a group of resources.
 */
public class ResourceCriteriaParser {
	/**
	 * Returns one equals-criterion for each resource of the group.
	 * @param group group name
	 * @param settings settings of the document that names the resources
	 * @return criteria
	 */
	public static LinkedList<Criterion> parse(String group, AppSettings settings) {
		LinkedList<Criterion> list = new LinkedList<Criterion>();
		for (Resource resource : settings.getResources())
			if (resource.getGroup().equals(group))
				list.add(new Criterion(0, Condition.EQUALS, resource.getName(), null, true));
		return list;
	}
}
