/*
 * Converts between JSON objects and PreferencePropertiesListDataModel for LoganSquare using
 * Jackson streaming. parse reads one object key by key and passes each value to parseField, which
 * sets one of six string properties by exact name. serialize writes back only the properties that
 * are not null, so an empty instance becomes {}.
 */
package com.syvara.model.preferences;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PreferencePropertiesListDataModel$$JsonObjectMapper extends JsonMapper<PreferencePropertiesListDataModel> {

  @Override
  public PreferencePropertiesListDataModel parse(JsonParser jsonParser) throws IOException {
    PreferencePropertiesListDataModel instance = new PreferencePropertiesListDataModel();
    // Advances onto the first token when the parser has not been moved yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null or a number, is skipped and yields null instead
    // of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested content left after parseField, such as an object under an unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PreferencePropertiesListDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every property, the ids included, is read with getValueAsString, so "property_id": 42 is
    // stored as "42" and later written back as the string "42".
    if ("address".equals(fieldName)) {
      instance.setAddress(jsonParser.getValueAsString(null));
    }
    else if ("colour".equals(fieldName)) {
      instance.setColour(jsonParser.getValueAsString(null));
    }
    else if ("home_screen_currency".equals(fieldName)) {
      instance.setHome_screen_currency(jsonParser.getValueAsString(null));
    }
    else if ("property_id".equals(fieldName)) {
      instance.setProperty_id(jsonParser.getValueAsString(null));
    }
    else if ("property_pub_id".equals(fieldName)) {
      instance.setProperty_pub_id(jsonParser.getValueAsString(null));
    }
    else if ("report_output_format".equals(fieldName)) {
      instance.setReport_output_format(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PreferencePropertiesListDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is null-checked, so missing values are left out instead of written as JSON null.
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("address", object.getAddress());
    }
    if (object.getColour() != null) {
      jsonGenerator.writeStringField("colour", object.getColour());
    }
    if (object.getHome_screen_currency() != null) {
      jsonGenerator.writeStringField("home_screen_currency", object.getHome_screen_currency());
    }
    if (object.getProperty_id() != null) {
      jsonGenerator.writeStringField("property_id", object.getProperty_id());
    }
    if (object.getProperty_pub_id() != null) {
      jsonGenerator.writeStringField("property_pub_id", object.getProperty_pub_id());
    }
    if (object.getReport_output_format() != null) {
      jsonGenerator.writeStringField("report_output_format", object.getReport_output_format());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
