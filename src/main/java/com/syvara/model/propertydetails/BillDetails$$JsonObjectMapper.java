/*
 * Reads and writes one {"name": ..., "value": ...} object as BillDetails. parse advances to the
 * object, and for each key moves onto the value and calls parseField. serialize writes only the
 * keys whose fields are set, so a bill with both fields null becomes {}.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BillDetails$$JsonObjectMapper extends JsonMapper<BillDetails> {
  @Override
  public BillDetails parse(JsonParser jsonParser) throws IOException {
    BillDetails instance = new BillDetails();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // ExpensesDetails calls this once per array item. A non-object item makes it return null, and
    // that null is kept in the list.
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
  public void parseField(BillDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      // The value is read as text, so a numeric amount such as 12.5 is stored as "12.5" with its
      // JSON spelling.
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BillDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
