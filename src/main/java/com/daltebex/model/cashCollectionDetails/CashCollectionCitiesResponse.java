/*
 * Maps an XML reply that lists collection-point cities, using the Simple XML framework. The outer
 * response holds a result element, which holds collection_point_cities. Each city child of that
 * element becomes one string in a list, in document order.
 */
package com.daltebex.model.cashCollectionDetails;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class CashCollectionCitiesResponse extends BaseResponse {

	@Element (name = "result", required = false)
	Result result = new Result ();

	public Result getResult() {
		return result;
	}
	
	@Root(name = "result", strict = false)
	public static class Result extends ValidationErrorResponse {

		@Element (name = "collection_point_cities", required = false)
		CollectionCities collectionPointCities = new CollectionCities ();

		public CollectionCities getCollectionState () {
			return collectionPointCities;
		}
		
		@Root(name = "collection_point_cities", strict = false)
		public static class CollectionCities {

			/**
			 * The list is inline, so city elements sit directly under collection_point_cities with
			 * no wrapper element. When no city elements appear, the list stays null because it has
			 * no initializer.
			 */
			@ElementList(entry = "city", inline = true, required = false)
			ArrayList<String> cities;

			public ArrayList<String> getCitylist() {
				return cities;
			}
		}
	}
}
