/*
 * Maps an XML reply that lists collection-point states, using the Simple XML framework. The reply
 * runs from result to collection_point_states, and each state child is collected in order into a
 * list of strings.
 */
package com.daltebex.model.cashCollectionDetails;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class CashCollectionStatesResponse extends BaseResponse {

	@Element (name = "result", required = false)
	Result result = new Result ();

	public Result getResult() {
		return result;
	}
	
	@Root(name = "result", strict = false)
	public static class Result extends ValidationErrorResponse {

		@Element (name = "collection_point_states", required = false)
		CollectionStates collectionStates = new CollectionStates ();

		public CollectionStates getCollectionState () {
			return collectionStates;
		}
		
		@Root(name = "collection_point_states", strict = false)
		public static class CollectionStates {

			/**
			 * The list is inline, so state elements sit directly under collection_point_states.
			 * With no entries the list stays null, since nothing initializes it.
			 */
			@ElementList(entry = "state", inline = true, required = false)
			ArrayList<String> states;

			public ArrayList<String> getStatelist() {
				return states;
			}
		}
	}
}
