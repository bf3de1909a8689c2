/*
 * Converts JSON to and from NeighbourhoodModel, the zipcode neighbourhood response. parse loops
 * over the top-level object, and parseField sets error, message and status directly while handing
 * the nested data object to the shared NeighbourhoodDataModel mapper. serialize mirrors this: it
 * writes data through the same mapper and then the three plain fields.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NeighbourhoodModel$$JsonObjectMapper extends JsonMapper<NeighbourhoodModel> {
  /**
   * Looked up from LoganSquare once, when this class loads, and reused for every parse and
   * serialize of data.
   */
  private static final JsonMapper<NeighbourhoodDataModel> COM_SYVARA_MODEL_ZIPCODE_NEIGHBOURHOODDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(NeighbourhoodDataModel.class);

  @Override
  public NeighbourhoodModel parse(JsonParser jsonParser) throws IOException {
    NeighbourhoodModel instance = new NeighbourhoodModel();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NeighbourhoodModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The nested mapper starts from the current token, which is already the value's
      // START_OBJECT. A non-object data value, such as null, makes it return null, so data is set
      // to null.
      instance.setData(COM_SYVARA_MODEL_ZIPCODE_NEIGHBOURHOODDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(NeighbourhoodModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      // Passing true makes the nested mapper write its own braces after the field name written
      // above.
      COM_SYVARA_MODEL_ZIPCODE_NEIGHBOURHOODDATAMODEL__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // error and status are primitives and are written even when unset, as 0 and false.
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
