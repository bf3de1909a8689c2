/*
 * Converts PropertyExpensesModel to and from JSON: parse walks the top-level object, parseField
 * fills status, error, message and data, and serialize writes them back. Unlike
 * PropertyDetailsModel, data here is a single object, and it is handed to the
 * PropertyExpensesDataModel mapper in both directions.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PropertyExpensesModel$$JsonObjectMapper extends JsonMapper<PropertyExpensesModel> {
  /**
   * Obtained once when the class loads, for the nested data object.
   */
  private static final JsonMapper<PropertyExpensesDataModel> COM_SYVARA_MODEL_PROPERTYDETAILS_PROPERTYEXPENSESDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(PropertyExpensesDataModel.class);

  @Override
  public PropertyExpensesModel parse(JsonParser jsonParser) throws IOException {
    PropertyExpensesModel instance = new PropertyExpensesModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested data object the parser already sits on its closing brace, so this only
      // skips the values of unhandled keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PropertyExpensesModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The nested mapper parses from the current START_OBJECT; a JSON null or other non-object
      // value makes it return null, which is stored.
      instance.setData(COM_SYVARA_MODEL_PROPERTYDETAILS_PROPERTYEXPENSESDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(PropertyExpensesModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      // Passing true makes the nested mapper write its own braces after the field name.
      COM_SYVARA_MODEL_PROPERTYDETAILS_PROPERTYEXPENSESDATAMODEL__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // Written even when no error was parsed, since the int defaults to 0.
    jsonGenerator.writeNumberField("error", object.getError());
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    jsonGenerator.writeBooleanField("status", object.isStatus());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
