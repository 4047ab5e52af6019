/*
 * Maps an XML reply that lists cash collection points. Simple XML walks from result to
 * collection_points, then fills one CollectionPoint for each collection_point child from its named
 * child elements. Because strict=false is set on every root, unknown elements are skipped instead
 * of failing the read.
 */
package com.daltebex.model.cashCollectionDetails;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class CashCollectionPointsResponse extends BaseResponse {

	/**
	 * Holds the parsed result, and is initialized so that getResult returns an object on an
	 * instance that has not been parsed.
	 */
	@Element (name = "result", required = false)
	Result result = new Result ();

	public Result getResult() {
		return result;
	}
	
	@Root(name = "result", strict = false)
	public static class Result extends ValidationErrorResponse {

		/**
		 * Starts as an empty holder, so getCollectionPoint returns an object on a newly built
		 * Result. A collection_points element replaces it when present.
		 */
		@Element (name = "collection_points", required = false)
		CollectionPoints collectionPoints = new CollectionPoints ();
		
		public CollectionPoints getCollectionPoint () {
			return collectionPoints;
		}
		
		@Root(name = "collection_points", strict = false)
		public static class CollectionPoints {
	 
			/**
			 * Entries appear directly under collection_points. If there are none, the list remains
			 * null, so callers must check it before iterating.
			 */
			@ElementList(entry = "collection_point", inline = true, required = false)
			ArrayList<CollectionPoint> collectionPoints;
	 
			public ArrayList<CollectionPoint> getCollectionPoints() {
				return collectionPoints;
			}
		}

		@Root(name = "collection_point", strict = false)
		public static class CollectionPoint {

			@Element (name = "address", required = false)
			String address;
			
			@Element (name = "bank", required = false)
			String bank;
			
			@Element (name = "city", required = false)
			String city;
			
			@Element (name = "code", required = false)
			String code;
			
			/**
			 * The int fields (collection_id, country_id, delivery_bank, rate_markup) read 0 when
			 * their element is absent. Their text must parse as an integer for the read to
			 * succeed.
			 */
			@Element (name = "collection_id", required = false)
			int collectionId;
			
			/**
			 * Filled from the name element, and both getCollectionName and getName return it.
			 */
			@Element (name = "name", required = false)
			String collectionName;
			
			@Element (name = "collection_pin_prefix", required = false)
			String collectionPinPrefix;
			
			@Element (name = "contact_person", required = false)
			String contactPerson;
			
			@Element (name = "country_id", required = false)
			int countryId;
			
			@Element (name = "delivery_bank", required = false)
			int deliveryBank;
			
			@Element (name = "email", required = false)
			String email;
			
			@Element (name = "fax", required = false)
			String fax;
			
			@Element (name = "rate_markup", required = false)
			int rateMarkup;
			
			@Element (name = "state", required = false)
			String state;
			
			@Element (name = "telephone", required = false)
			String telephone;
			
			@Element (name = "working_hours", required = false)
			String workingHours;

			public String getAddress() {
				return address;
			}

			public String getBank() {
				return bank;
			}

			public String getCity() {
				return city;
			}

			public String getCode() {
				return code;
			}

			public int getCollectionId() {
				return collectionId;
			}

			public String getCollectionName() {
				return collectionName;
			}

			public String getCollectionPinPrefix() {
				return collectionPinPrefix;
			}

			public String getContactPerson() {
				return contactPerson;
			}

			public int getCountryId() {
				return countryId;
			}

			public int getDeliveryBank() {
				return deliveryBank;
			}

			public String getEmail() {
				return email;
			}

			public String getFax() {
				return fax;
			}

			public String getName() {
				return collectionName;
			}

			public int getRateMarkup() {
				return rateMarkup;
			}

			public String getState() {
				return state;
			}

			public String getTelephone() {
				return telephone;
			}

			public String getWorkingHours() {
				return workingHours;
			}

			/**
			 * This is the only setter in the class, and the value set here is what both getName
			 * and getCollectionName then return.
			 */
			public void setCollectionName(String collectionName) {
			    this.collectionName = collectionName;
			}
		}
	}
	
}
