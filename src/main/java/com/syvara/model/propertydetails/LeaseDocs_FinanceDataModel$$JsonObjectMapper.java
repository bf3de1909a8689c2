/*
 * Maps a two-key {"id", "name"} object to LeaseDocs_FinanceDataModel and back. parse moves to the
 * opening brace and hands each key's value to parseField, which ignores other keys, and any nested
 * values are skipped. serialize writes only the fields that are non-null.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LeaseDocs_FinanceDataModel$$JsonObjectMapper extends JsonMapper<LeaseDocs_FinanceDataModel> {
  @Override
  public LeaseDocs_FinanceDataModel parse(JsonParser jsonParser) throws IOException {
    LeaseDocs_FinanceDataModel instance = new LeaseDocs_FinanceDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a top-level array or a scalar, the whole value is skipped and null is returned.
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
  public void parseField(LeaseDocs_FinanceDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // The id is read as text, so a numeric id such as 42 becomes "42" and is later written back
      // as a string, not a number.
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd true the two fields are wrapped in braces; with false they are written
   * bare into an object the caller opened.
   */
  @Override
  public void serialize(LeaseDocs_FinanceDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
