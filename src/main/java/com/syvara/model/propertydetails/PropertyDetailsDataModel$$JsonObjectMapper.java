/*
 * Maps one flat JSON object of property details onto PropertyDetailsDataModel and back with
 * Jackson's streaming parser and generator. parse loops over the object's keys, moves to each
 * value and lets parseField pick the setter by exact key name; serialize reads the getters and
 * writes the same keys. Of the 25 keys, city_id, latitude and longitude are numeric and the rest
 * are text. That split decides how a value is coerced on input and whether it can be left out on
 * output.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PropertyDetailsDataModel$$JsonObjectMapper extends JsonMapper<PropertyDetailsDataModel> {

  @Override
  public PropertyDetailsDataModel parse(JsonParser jsonParser) throws IOException {
    PropertyDetailsDataModel instance = new PropertyDetailsDataModel();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // on an object, as when called for an array element, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A root that is not an object, including JSON null, produces null rather than an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Drops any nested object or array that parseField did not read, since every key here is
      // read as a scalar; without this the loop would treat the nested tokens as fields of this
      // object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Key names must match exactly, including case, and unknown keys fall through every branch and
   * leave the model untouched. Text fields use getValueAsString(null), which returns the literal
   * text of any scalar, so "rent": 1500 is stored as "1500"; it returns null for a JSON null or a
   * nested object.
   */
  @Override
  public void parseField(PropertyDetailsDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      instance.setAddress(jsonParser.getValueAsString(null));
    }
    else if ("address_optional".equals(fieldName)) {
      instance.setAddress_optional(jsonParser.getValueAsString(null));
    }
    else if ("agent_name".equals(fieldName)) {
      instance.setAgent_name(jsonParser.getValueAsString(null));
    }
    else if ("benchmark_rent".equals(fieldName)) {
      instance.setBenchmark_rent(jsonParser.getValueAsString(null));
    }
    else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    }
    else if ("city_id".equals(fieldName)) {
      // getValueAsInt yields 0 for null or unparseable input and parses a numeric string, so
      // "city_id": "7" stores 7.
      instance.setCity_id(jsonParser.getValueAsInt());
    }
    else if ("colour".equals(fieldName)) {
      instance.setColour(jsonParser.getValueAsString(null));
    }
    else if ("country".equals(fieldName)) {
      instance.setCountry(jsonParser.getValueAsString(null));
    }
    else if ("current_value".equals(fieldName)) {
      instance.setCurrent_value(jsonParser.getValueAsString(null));
    }
    else if ("growth_rate".equals(fieldName)) {
      instance.setGrowth_rate(jsonParser.getValueAsString(null));
    }
    else if ("latitude".equals(fieldName)) {
      // getValueAsDouble falls back to 0.0, so a null latitude is stored the same as a real 0.0.
      instance.setLatitude(jsonParser.getValueAsDouble());
    }
    else if ("lease_expiring".equals(fieldName)) {
      instance.setLease_expiring(jsonParser.getValueAsString(null));
    }
    else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsDouble());
    }
    else if ("pincode".equals(fieldName)) {
      instance.setPincode(jsonParser.getValueAsString(null));
    }
    else if ("points_to_date".equals(fieldName)) {
      instance.setPoints_to_date(jsonParser.getValueAsString(null));
    }
    else if ("property_id".equals(fieldName)) {
      instance.setProperty_id(jsonParser.getValueAsString(null));
    }
    else if ("property_pub_id".equals(fieldName)) {
      instance.setProperty_pub_id(jsonParser.getValueAsString(null));
    }
    else if ("rent".equals(fieldName)) {
      instance.setRent(jsonParser.getValueAsString(null));
    }
    else if ("service_type_id".equals(fieldName)) {
      instance.setService_type_id(jsonParser.getValueAsString(null));
    }
    else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.getValueAsString(null));
    }
    else if ("tenant".equals(fieldName)) {
      instance.setTenant(jsonParser.getValueAsString(null));
    }
    else if ("tenant_email".equals(fieldName)) {
      instance.setTenant_email(jsonParser.getValueAsString(null));
    }
    else if ("tenant_id".equals(fieldName)) {
      instance.setTenant_id(jsonParser.getValueAsString(null));
    }
    else if ("tenant_mobile".equals(fieldName)) {
      instance.setTenant_mobile(jsonParser.getValueAsString(null));
    }
    else if ("tenant_notice".equals(fieldName)) {
      instance.setTenant_notice(jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, for a caller that has already opened
   * the enclosing object.
   */
  @Override
  public void serialize(PropertyDetailsDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each text field is written only when non-null, so a key that was absent or null on input is
    // absent on output.
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("address", object.getAddress());
    }
    if (object.getAddress_optional() != null) {
      jsonGenerator.writeStringField("address_optional", object.getAddress_optional());
    }
    if (object.getAgent_name() != null) {
      jsonGenerator.writeStringField("agent_name", object.getAgent_name());
    }
    if (object.getBenchmark_rent() != null) {
      jsonGenerator.writeStringField("benchmark_rent", object.getBenchmark_rent());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    // Numeric fields are written unconditionally, so a city_id that was never set comes out as 0.
    jsonGenerator.writeNumberField("city_id", object.getCity_id());
    if (object.getColour() != null) {
      jsonGenerator.writeStringField("colour", object.getColour());
    }
    if (object.getCountry() != null) {
      jsonGenerator.writeStringField("country", object.getCountry());
    }
    if (object.getCurrent_value() != null) {
      jsonGenerator.writeStringField("current_value", object.getCurrent_value());
    }
    if (object.getGrowth_rate() != null) {
      jsonGenerator.writeStringField("growth_rate", object.getGrowth_rate());
    }
    // Written as a JSON number, so a latitude read from the string "12.5" comes back out as 12.5
    // without quotes.
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    if (object.getLease_expiring() != null) {
      jsonGenerator.writeStringField("lease_expiring", object.getLease_expiring());
    }
    jsonGenerator.writeNumberField("longitude", object.getLongitude());
    if (object.getPincode() != null) {
      jsonGenerator.writeStringField("pincode", object.getPincode());
    }
    if (object.getPoints_to_date() != null) {
      jsonGenerator.writeStringField("points_to_date", object.getPoints_to_date());
    }
    if (object.getProperty_id() != null) {
      jsonGenerator.writeStringField("property_id", object.getProperty_id());
    }
    if (object.getProperty_pub_id() != null) {
      jsonGenerator.writeStringField("property_pub_id", object.getProperty_pub_id());
    }
    if (object.getRent() != null) {
      jsonGenerator.writeStringField("rent", object.getRent());
    }
    if (object.getService_type_id() != null) {
      jsonGenerator.writeStringField("service_type_id", object.getService_type_id());
    }
    if (object.getState() != null) {
      jsonGenerator.writeStringField("state", object.getState());
    }
    if (object.getTenant() != null) {
      jsonGenerator.writeStringField("tenant", object.getTenant());
    }
    if (object.getTenant_email() != null) {
      jsonGenerator.writeStringField("tenant_email", object.getTenant_email());
    }
    if (object.getTenant_id() != null) {
      jsonGenerator.writeStringField("tenant_id", object.getTenant_id());
    }
    if (object.getTenant_mobile() != null) {
      jsonGenerator.writeStringField("tenant_mobile", object.getTenant_mobile());
    }
    if (object.getTenant_notice() != null) {
      jsonGenerator.writeStringField("tenant_notice", object.getTenant_notice());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
