package com.brabeza.search;

import java.util.List;

import com.brabeza.DataEvent;
import com.brabeza.Resource;

/**
 * Listens to the document's data and records through the {@link ListenerRegistry}.
 */
public interface FilterListener {
	void onShow();

	void onHide();

	void onDataChanged(DataEvent event, List<DataEvent> items);

	void onRecordsChanged(List<Resource> items);
}
