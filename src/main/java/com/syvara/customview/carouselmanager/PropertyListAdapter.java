/*
 * Gives the carousel its card count and the property list behind the cards.
 */
package com.syvara.customview.carouselmanager;

import com.syvara.model.propertydetails.PropertyDetailsDataModel;

import java.util.ArrayList;

public interface PropertyListAdapter {
    int getCount();
    ArrayList<PropertyDetailsDataModel> getArrayPropertyDetails();
}
